package com.elsavo.app.v2.widgets.hpdeliveryslot

import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * [HPIconTextView.applyIconText] with a start icon: [primaryText] with the image at
 * [primaryLeftIconUrl] (sized [primaryLeftIconWidth] x [primaryLeftIconHeight] px) when
 * [showPrimaryLeft]; the view shows only when [showLabel].
 */
fun HPIconTextView.applyIconText(
    primaryText: CharSequence?,
    primaryLeftIconUrl: String?,
    primaryLeftIconWidth: Int?,
    primaryLeftIconHeight: Int?,
    showPrimaryLeft: Boolean,
    showLabel: Boolean
) = setData(
    text = primaryText,
    startIcon = primaryLeftIconUrl,
    width = primaryLeftIconWidth,
    height = primaryLeftIconHeight,
    showIcon = showPrimaryLeft,
    isVisible = showLabel
)
