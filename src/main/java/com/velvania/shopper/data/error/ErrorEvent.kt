package com.velvania.shopper.data.error

/** Tells a screen that loading its data failed. */
class ErrorEvent
