package com.velvania.shopper.bus

/** An event carrying the request header map. */
class BusEvent(val headerMap: HashMap<String, *>)
