package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup

/**
 * Sizes this list item so that [itemsPerScreen] items share the screen width less [spanCount]
 * page side spacings (see [ViewUtils2.getItemWidth]); the height is left as it is.
 */
fun View.setItemWidth(itemsPerScreen: Float, spanCount: Int) {
    val width = ViewUtils2.getItemWidth(context, spanCount, itemsPerScreen)
    val params = layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    layoutParams = params
}
