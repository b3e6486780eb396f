package com.application.services.uikit.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Sets the view's vertical bias inside a ConstraintLayout parent. A null bias, or a view whose
 * parent is not a ConstraintLayout, is left as it is.
 */
fun View.setVerticalBias(bias: Float?) {
    bias ?: return
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    if (params.verticalBias != bias) {
        params.verticalBias = bias
        layoutParams = params
    }
}
