package com.velvania.shopper.model

/** One of the shop's stores. */
class StoreBranchItem(val name: String? = null, val address: String? = null, val phone: String? = null)
