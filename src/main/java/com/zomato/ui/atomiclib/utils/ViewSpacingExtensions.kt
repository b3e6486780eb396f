package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes

/**
 * Puts the space of the dimension resource [topSpacingResId] above this view, as its top margin.
 * A view without margin layout params gets wrap-content ones, so this also works before the view
 * is added to its parent.
 */
fun View.setViewSpacing(@DimenRes topSpacingResId: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.topMargin = resources.getDimensionPixelOffset(topSpacingResId)
    layoutParams = params
}
