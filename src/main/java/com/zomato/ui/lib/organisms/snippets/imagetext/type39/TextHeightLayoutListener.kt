/*
 * After each layout pass, sets a spacer's height so that text shorter than two lines still
 * reserves part of the height of the missing lines, plus a fixed extra amount.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.view.ViewTreeObserver

class TextHeightLayoutListener(private val owner: ImageTextType39View, private val extraHeight: Int ): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        owner.textView.let { tv ->
            val oneLineHeight = tv.lineHeight

            // With lineHeight 40, one line gives 40*1*0.7 = 28, and zero lines give 56. Two or
            // more lines give a value of zero or less, which is clamped to 0, so only extraHeight
            // remains.
            val height = (oneLineHeight * (2 - tv.lineCount) * 0.7).toInt().coerceAtLeast(0)
            val heightTarget = owner.heightTarget
            heightTarget.layoutParams = heightTarget.layoutParams.apply {
                this.height = height + extraHeight
            }
        }
    }
}
