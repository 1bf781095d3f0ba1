package com.velvania.shopper.model

/**
 * One text per app language. Positional order: tr, en, ba, ar, ru, de, ka, fr, fa, es.
 */
data class Translation<T>(
    val tr: T? = null,
    val en: T? = null,
    val ba: T? = null,
    val ar: T? = null,
    val ru: T? = null,
    val de: T? = null,
    val ka: T? = null,
    val fr: T? = null,
    val fa: T? = null,
    val es: T? = null
)
