/*
 * Defers one of several UI actions so it can be posted and run later: the constructor stores a
 * case number plus a target and a payload, and run() branches on that number, casting target and
 * payload to the types that branch expects. Several branches read measured values such as view
 * position, line count or line bounds, so they only give meaningful results once the views
 * involved have been laid out. A mismatched case and argument pair fails with ClassCastException
 * when run() executes, not at construction.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.application.services.partner.R
import com.microsoft.clarity.f.PostedAction
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippetView
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetBase
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.webview.PaytmUPIJsInterface

/**
 * Runnable shared by several snippets; [caseId] selects which deferred action runs.
 */
class DispatchRunnable(
    val caseId: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Fixes the case to 5; the view goes into target and the fragment into payload, matching how
     * branch 5 casts them back.
     */
    constructor(fragment: NoneEligibleFragment, view: View) : this(5, view, fragment)

    override fun run() {
        when (caseId) {
            0 -> {
                val view = target as View
                val zTabSnippetType5 = payload as ZTabSnippetType5
                // Right edge of the view in parent coordinates, e.g. x 900 plus width 300 gives
                // 1200, which exceeds a 1080 screen width, so mode 0 is chosen; 1000 would pick
                // mode 1.
                val right = view.x + view.width.toFloat()
                val context = zTabSnippetType5.context
                // Fixed tabs when the last tab fits on screen, scrollable otherwise
                zTabSnippetType5.setTabMode(if (!(right > ViewUtils2.getScreenWidth(context))) 1 else 0)
            }
            1 -> {
                val textFieldSnippetView = target as TextFieldSnippetView
                val data = payload as TextFieldData
                // Length stays 0 when the input field or its edit text is missing, so the counter
                // is still updated, with 0, instead of being skipped.
                var length = 0
                val inputField = textFieldSnippetView.inputField
                if (inputField != null) {
                    val editText: TextView? = inputField.editText
                    if (editText != null) {
                        length = editText.length()
                    }
                }
                // A null maximum is passed through unchanged to updateCounter.
                val maxTextLength: Int? = data.maxTextLength
                textFieldSnippetView.updateCounter(textFieldSnippetView.counterView, length, maxTextLength)
            }
            2 -> {
                target as TextFieldSnippetType3View
            }
            3 -> {
                val textSnippet = target as TextSnippetType15
                val data = payload as ButtonData
                val button = textSnippet.button
                // Spans are collected on a copy of the current text and applied in one setText
                // call after the loop; each line's range comes from button.layout, which must
                // already exist.
                val builder = SpannableStringBuilder(button.text)
                val lineCount = button.lineCount
                // Draw a dashed underline under every laid-out line of the button text
                for (line in 0 until lineCount) {
                    val lineStart = button.layout.getLineStart(line)
                    val lineEnd = button.layout.getLineEnd(line)
                    val context = textSnippet.context
                    val underlineData = data.underlineData
                    // Falls back to the default color whenever getColor yields null, such as when
                    // no underline data is set.
                    val color: Int = ViewUtils2.getColor(context, underlineData?.color)
                        ?: ViewUtils2.getDefaultColor(textSnippet.context)
                    // Dash width, gap and stroke each fall back to 0 when resources are null.
                    val dashWidth = textSnippet.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0.0f
                    val resources = textSnippet.resources
                    val dashGap: Float
                    if (resources != null) {
                        data.underlineData
                        dashGap = resources.getDimension(R.dimen.sushi_spacing_between)
                    } else {
                        dashGap = 0.0f
                    }
                    val strokeResources = textSnippet.resources
                    val strokeWidth: Float
                    if (strokeResources != null) {
                        data.underlineData
                        strokeWidth = strokeResources.getDimension(R.dimen.border_stroke_width)
                    } else {
                        strokeWidth = 0.0f
                    }
                    val offset = ViewUtils2.getUnderlineOffset(textSnippet.context, data.underlineData)
                    val config = DashedUnderlineConfig(color, dashWidth, dashGap, strokeWidth, offset)
                    // One span per laid-out line, so the dashes follow wrapped text line by line
                    // instead of one range across the whole string.
                    builder.setSpan(DashedUnderlineSpan("", config), lineStart, lineEnd, 33)
                }
                button.setText(builder, TextView.BufferType.SPANNABLE)
                // Only the bottom padding changes, to a small spacing dimension; start, top and
                // end keep their current values.
                button.setPadding(
                    button.paddingStart,
                    button.paddingTop,
                    button.paddingEnd,
                    textSnippet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }
            4 -> {
                val viewPagerSnippet = target as ViewPagerSnippetBase
                val data = payload as BaseViewPagerSnippetData<*>
                // Posts a further action to the container view's queue instead of acting here, so
                // that work runs after this runnable returns.
                viewPagerSnippet.containerView.post(PostedAction(16, viewPagerSnippet, data))
            }
            // Cases 5 and 6 delegate to static helpers; any case other than 0 to 6 falls into the
            // last branch and is handled as a JS message call.
            5 -> NoneEligibleFragment.onViewLaidOut(payload as NoneEligibleFragment?, target as View?)
            6 -> RetryV2BottomSheetFragment.updateBottomSheetHeight(target as RetryV2BottomSheetFragment?, payload as Double?)
            else -> PaytmUPIJsInterface.handleJsMessage(target as PaytmUPIJsInterface?, payload as String?)
        }
    }
}
