/*
 * Every member is a getter, so each read resolves the colour again from the application context.
 * Each read of a Drawable or ColorStateList builds a new instance. Several of the colours simply
 * return appMainColor.
 */
package com.velvania.shopper.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.velvania.aniyuzuk.R
import com.velvania.shopper.VelvaniaApplication

/** The app's colours, and the backgrounds drawn in them. */
object ColorsAndBackgrounds {

    /**
     * Resolved on each use, so the application context must exist before any member is read.
     */
    private val context get() = VelvaniaApplication.getContext()

    val appMainColor: Int get() = ContextCompat.getColor(context, R.color.app_main_color)

    val actionBarColor: Int get() = appMainColor

    val actionBarButtonColor: Int get() = Color.WHITE

    val detailAddtoCartColor: Int get() = appMainColor

    val detailVariantSelectColor: Int get() = appMainColor

    val detailDiscountActiveBackground: Drawable
        get() = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.discount_color))
            cornerRadius = dp(4)
        }

    val drawBorderForVariantWithAppMainColor: Drawable get() = border(appMainColor)

    // Selected: the main colour; in stock: dark grey; sold out: light grey.
    val drawBorderForActiveVariant: Drawable get() = border(Color.DKGRAY)

    val drawBorderForPassiveVariant: Drawable get() = border(Color.LTGRAY)

    /** Checked boxes in the main colour. */
    val cartCampaignCheckboxBackground: ColorStateList
        get() = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()), intArrayOf(appMainColor, Color.GRAY))

    private fun border(color: Int): Drawable = GradientDrawable().apply {
        setStroke(dp(2).toInt(), color)
        cornerRadius = dp(4)
    }

    /**
     * Example: at density 2.0, dp(4) gives 8 px, and the border's stroke dp(2) gives 4 px.
     */
    private fun dp(value: Int): Float = value * context.resources.displayMetrics.density
}
