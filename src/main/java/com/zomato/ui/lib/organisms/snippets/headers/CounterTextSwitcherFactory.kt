/*
 * Builds each child view that the TextSwitcher rotates through. Each child is a vertically centred
 * text view that starts out showing the counter's from value in the counter's colour and font.
 * Each call also sets the optional ticker view to the counter's prefix text with the same styling.
 * The ticker is therefore restyled every time the switcher asks for a new child, not just once.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.setTextData

class CounterTextSwitcherFactory(
    val owner: AnimatedImageTextSnippet,
    val counterData: TextSwitcherCounterData?,
    val tickerView: ZTextView?
) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        val context = owner.context
        val textView = ZTextView(context)

        // FrameLayout params fit here because TextSwitcher is a FrameLayout subclass. Matching the
        // parent's height lets CENTER_VERTICAL line the digits up within the switcher.
        textView.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        textView.gravity = Gravity.CENTER_VERTICAL

        // If counterData or its from value is null, Kotlin's nullable toString produces the text
        // "null".
        val toStringFrom = counterData?.fromCounterValue.toString()

        textView.setTextData(
            StyledTextData.fromTextModel(
                44,
                TextData(
                    toStringFrom, counterData?.colorData,
                    font = counterData?.font
                )
            )
        )

        if (tickerView != null) {
            val prefixText = counterData?.prefixText

            tickerView.setTextData(
                StyledTextData.fromTextModel(
                    44,
                    TextData(
                        prefixText, counterData?.colorData,
                        font = counterData?.font
                    )
                )
            )
        }

        return textView
    }
}
