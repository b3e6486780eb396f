package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.customviews.TwoTextHorizontalView
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.bindTextView

/** Shows the row's two texts in the view, as the list renderer (TwoTextHorizontalVR) binds them. */
fun TwoTextHorizontalView.bind(data: TwoTextHorizontalData) {
    binding.twoTextHorizontalLeftText.bindTextView(data.leftText)
    binding.twoTextHorizontalRightText.bindTextView(data.rightText)
}
