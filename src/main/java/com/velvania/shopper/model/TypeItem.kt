package com.velvania.shopper.model

/** A filter of a basket showcase (only passed along by the basket). */
class TypeItem
