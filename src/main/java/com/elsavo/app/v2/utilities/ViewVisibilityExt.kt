package com.elsavo.app.v2.utilities

import android.view.View

/*
 * Shorthands for a view's visibility, as the order success widgets call them.
 */

fun View.visible() {
    visibility = View.VISIBLE
}

/** Hidden but still taking its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
