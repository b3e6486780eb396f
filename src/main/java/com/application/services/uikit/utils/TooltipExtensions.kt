package com.application.services.uikit.utils

import android.view.View

/** Shows [tooltipText] as a tooltip over this view (ColorUtils.showTooltip). */
fun View.applyTooltip(tooltipText: CharSequence) {
    ColorUtils.showTooltip(this, tooltipText)
}
