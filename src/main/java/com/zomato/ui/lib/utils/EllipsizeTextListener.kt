/*
 * Shortens a ZTextView's text after layout so it fits a width budget, adds a suffix, then
 * unregisters itself so the work runs once. Text is measured with a Paint that uses the view's
 * text size, plus extraWidth, against the view width times widthRatio.
 */
package com.zomato.ui.lib.utils

import android.graphics.Paint
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView

class EllipsizeTextListener(
    private val textView: ZTextView,
    private val widthRatio: Int,
    private val extraWidth: Int,
    private val ellipsis: String
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        var text = textView.text.toString()
        val viewWidth = textView.width
        val paint = Paint().apply {
            textSize = textView.textSize
        }
        // Text that already fits gets the ellipsis appended once and the listener is removed.
        if (paint.measureText(text).toInt() + extraWidth <= viewWidth * widthRatio) {
            textView.text = text + ellipsis
            textView.removeOnLayoutChangeListener(this)
        } else {
            // Drops one trailing character at a time, trimming spaces, until the measured width
            // plus extraWidth fits the budget or the text is empty.
            while (text.isNotEmpty() && paint.measureText(text).toInt() + extraWidth
                > viewWidth * widthRatio) {
                text = text.substring(0, text.length - 1).trim()
            }
            // Cuts a further ellipsis.length + 10 characters to make room for "..." and the
            // suffix. For example, 40 characters with a 5-character suffix keep 25. When nothing
            // would remain, the shortened text is set without any suffix.
            val endIndex = text.length - ellipsis.length - 10
            if (endIndex > 0)
                text = text.substring(0, endIndex).trim() + "..." + ellipsis
            textView.text = text
            textView.removeOnLayoutChangeListener(this)
        }
    }
}
