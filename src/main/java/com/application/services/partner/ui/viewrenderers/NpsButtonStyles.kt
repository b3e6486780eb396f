package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.customviews.ZButton

/** Styles the button in the NPS tag form: [buttonSizeType] is its dimension, [backgroundColor] its colour. */
fun ZButton.configure(buttonSizeType: Int?, buttonType: Int?, backgroundColor: Int?) =
    configure(dimension = buttonSizeType, buttonType = buttonType, buttonColor = backgroundColor)

/** Applies [textColor] and [backgroundColor] to the button; a null leaves that colour as it is. */
fun ZButton.applyTheme(textColor: Int?, backgroundColor: Int?) {
    textColor?.let { setTextColor(it) }
    backgroundColor?.let { setButtonColor(it) }
}
