package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import android.widget.TextView
import com.application.services.partner.order.databinding.RiderFeedbackBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/*
 * RiderFeedbackBinding types most fields as View (one binding for two layouts); in the LinearLayout variant that
 * RiderRowViewRenderer binds, subtitleText is a SushiTextView and noContentView a ZButton.
 */

fun View.setTextColor(color: Int) {
    (this as TextView).setTextColor(color)
}

fun View.setTextFontWeight(weight: Int) {
    (this as SushiTextView).setTextFontWeight(weight)
}

fun View.setButtonColor(color: Int) {
    (this as SushiButton).setButtonColor(color)
}

fun View.setButtonType(type: Int) {
    (this as SushiButton).setButtonType(type)
}

fun View.setCompoundDrawablesRelativeWithIntrinsicBounds(start: Int, top: Int, end: Int, bottom: Int) {
    (this as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/** The option's selection state (isSelected). */
val RiderRateQuestionOptionModel.selected: Boolean
    get() = isSelected

/** The feedback block's background: the LinearLayout variant's root, which bind() also stores as footerView. */
val RiderFeedbackBinding.viewFeedbackBackground: View
    get() = footerView
