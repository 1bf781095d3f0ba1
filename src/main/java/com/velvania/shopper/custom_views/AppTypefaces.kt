/*
 * Loads the two fonts lazily and maps each of nine role getters to one of them, so all callers
 * share two Typeface instances.
 */
package com.velvania.shopper.custom_views

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.velvania.aniyuzuk.R
import com.velvania.shopper.VelvaniaApplication

/** The app's two fonts, by the role text plays: titles, buttons and prices bold, the rest regular. */
object AppTypefaces {

    @JvmStatic
    val regularTypeface: Typeface by lazy { ResourcesCompat.getFont(VelvaniaApplication.getContext(), R.font.app_regular)!! }

    @JvmStatic
    val boldTypeface: Typeface by lazy { ResourcesCompat.getFont(VelvaniaApplication.getContext(), R.font.app_bold)!! }

    /**
     * getTypeface, getDefault, getMedium, getInputFont and getSecondaryTypeface all return
     * regularTypeface; the four getters below return boldTypeface.
     */
    @JvmStatic
    fun getTypeface(): Typeface = regularTypeface

    @JvmStatic
    fun getDefault(): Typeface = regularTypeface

    @JvmStatic
    fun getMedium(): Typeface = regularTypeface

    @JvmStatic
    fun getInputFont(): Typeface = regularTypeface

    @JvmStatic
    fun getSecondaryTypeface(): Typeface = regularTypeface

    @JvmStatic
    fun getSemiBold(): Typeface = boldTypeface

    @JvmStatic
    fun getTitleFont(): Typeface = boldTypeface

    @JvmStatic
    fun getButtonFont(): Typeface = boldTypeface

    @JvmStatic
    fun getPrimaryTypeface(): Typeface = boldTypeface
}
