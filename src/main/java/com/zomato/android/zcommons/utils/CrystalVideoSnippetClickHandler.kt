package com.zomato.android.zcommons.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The clickable span that NitroTextView lays over each key found in its text: drawn in the given
 * colour, it runs the given action on a tap. (Not the ui.lib type-19 snippet click handler of the
 * same name.)
 */
class CrystalVideoSnippetClickHandler(private val color: Int, private val action: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
