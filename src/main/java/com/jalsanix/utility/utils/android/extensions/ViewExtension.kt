/*
 * Sets a view's visibility through three shortcuts; each replaces whatever visibility the view had
 * before.
 */
package com.jalsanix.utility.utils.android.extensions

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and gives up its space in the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view but keeps its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}
