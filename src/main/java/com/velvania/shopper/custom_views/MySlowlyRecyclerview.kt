/*
 * Halves both fling velocities before RecyclerView handles them. Integer division truncates toward
 * zero, so 2501 becomes 1250 and -3 becomes -1.
 */
package com.velvania.shopper.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView whose flings go at half speed. */
class MySlowlyRecyclerview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    override fun fling(velocityX: Int, velocityY: Int): Boolean = super.fling(velocityX / 2, velocityY / 2)
}
