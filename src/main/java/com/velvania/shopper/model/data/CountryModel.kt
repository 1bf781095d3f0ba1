package com.velvania.shopper.model.data

/** A delivery country: code (e.g. "TR") and its title in the requested language. */
class CountryModel(val code: String? = null, val title: String? = null)
