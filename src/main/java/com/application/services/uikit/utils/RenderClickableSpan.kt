package com.application.services.uikit.utils

import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that applies its renderer when tapped.
 */
class RenderClickableSpan(private val renderer: StateRenderer) : ClickableSpan() {
    override fun onClick(widget: View) {
        renderer.apply()
    }
}
