package com.elsavo.app.hpuikit.utilities

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The link of [setLinkText]: drawn in the given colour and calling back on a tap.
 */
class ColorClickableSpan(private val onClick: () -> Unit, private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
