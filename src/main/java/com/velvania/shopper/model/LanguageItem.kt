package com.velvania.shopper.model

/**
 * A language the store offers; lists of them sort by name.
 */
data class LanguageItem(val id: String = "", val name: String = "") : Comparable<LanguageItem> {
    /**
     * Case-sensitive order: String.compareTo puts capital letters before lower-case ones.
     */
    override fun compareTo(other: LanguageItem): Int = name.compareTo(other.name)
}
