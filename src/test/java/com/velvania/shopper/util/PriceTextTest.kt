/*
 * Under Turkish resources, a price of 1045.34 with 18.0 VAT must show as "1.233,50 ₺", which
 * matches 1045.34 × 1.18 = 1233.5012 rounded to two places, with dot grouping and a decimal comma.
 * The expected texts show that false picks the symbol and true the code "TRY".
 */
package com.velvania.shopper.util

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class PriceTextTest {

    @Test
    fun priceWithVatInTheLocalesFormatWithSymbolOrCode() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        setPriceText(textView, addVat(1045.34, 18.0), "TRY", false)
        assertEquals("1.233,50 ₺", textView.text.toString())
        assertEquals("1.233,50 TRY", preparePriceText(1233.5, "TRY", true, textView.context))
    }
}
