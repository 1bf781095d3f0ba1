/*
 * Shortcuts for visibility. gone also gives up the view's layout space.
 */
package com.velvania.shopper.util.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
