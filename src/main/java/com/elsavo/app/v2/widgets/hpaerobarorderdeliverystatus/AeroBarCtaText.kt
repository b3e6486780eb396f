package com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus

import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setGradientBackground

/**
 * [HPIconTextView.setData] in the aero bar's CTA form: [strokeColor] is the border, a [gradient] of
 * two colours or more replaces the flat [bgColor], [iconUrl] is the start image and [rightIconUrl]
 * the end one. Paddings are in dp.
 */
internal fun HPIconTextView.setData(
    text: CharSequence?,
    textColor: String? = null,
    bgColor: String? = null,
    strokeColor: String? = null,
    gradient: List<String>? = null,
    iconUrl: String? = null,
    rightIconUrl: String? = null,
    paddingHorizontal: Number? = null,
    paddingVertical: Number? = null,
    paddingStart: Number? = null,
    paddingEnd: Number? = null,
    isShowIcon: Boolean? = null,
) {
    setData(
        text,
        textColor = textColor,
        bgColor = bgColor,
        borderColor = strokeColor,
        iconUrl = iconUrl,
        rightImage = rightIconUrl,
        paddingHorizontal = paddingHorizontal,
        paddingVertical = paddingVertical,
        paddingStart = paddingStart,
        paddingEnd = paddingEnd,
        isShowIcon = isShowIcon,
    )
    if (gradient != null && gradient.size >= 2) {
        setGradientBackground(gradient = gradient, strokeColor = strokeColor, strokeWidth = resources.displayMetrics.density.toInt())
    }
}
