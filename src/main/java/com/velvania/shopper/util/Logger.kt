package com.velvania.shopper.util

import android.util.Log

/**
 * App log: d debug, e errors, c service-call traces.
 */
object Logger {
    fun d(tag: String, message: String?) {
        // toString turns a null message into "null", so Log always gets a string.
        Log.d(tag, message.toString())
    }

    fun e(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }

    fun c(tag: String, message: String?) {
        // Call traces are logged at info level.
        Log.i(tag, message.toString())
    }
}
