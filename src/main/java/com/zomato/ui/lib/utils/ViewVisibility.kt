package com.zomato.ui.lib.utils

import android.view.View

/**
 * Makes the view visible.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Removes the view from the layout (GONE), so it takes no space.
 */
fun View.hide() {
    visibility = View.GONE
}
