package com.elsavo.app.hpuikit.organism.popups

import android.view.View
import android.widget.TextView
import com.elsavo.app.hpuikit.utilities.setHtmlText

/**
 * Shows one text line of a popup from its argument: the text is read as HTML and the line made
 * visible (the popups hide the line themselves when the argument is absent).
 */
fun TextView.bindTextViews(text: String) {
    setHtmlText(text)
    visibility = View.VISIBLE
}
