package com.elsavo.app.v2.widgets.hptextimagetype4

import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * The bottom row's icon text ([layout]): [leftIconText] in [leftIconColor] on [leftIconBgColor], the image
 * [leftIconImageUrl] ([leftIconWidth] x [leftIconHeight] px) before it, with the given corner radii (dp);
 * hidden unless [isLeftIconDataAvailable]. [isLeftSetRadiusVisibility] is not used by this view.
 */
@Suppress("UNUSED_PARAMETER")
fun HPIconTextView.Companion.applyData(
    layout: HPIconTextView,
    leftIconText: CharSequence? = null,
    leftIconColor: String? = null,
    leftIconImageUrl: String? = null,
    leftIconBgColor: String? = null,
    leftIconWidth: Int? = null,
    leftIconHeight: Int? = null,
    isLeftIconDataAvailable: Boolean? = null,
    cornerRadiusTopLeft: Float? = null,
    cornerRadiusTopRight: Float? = null,
    cornerRadiusBottomLeft: Float? = null,
    cornerRadiusBottomRight: Float? = null,
    isLeftSetRadiusVisibility: Boolean = false,
) = layout.setData(
    text = leftIconText,
    textColor = leftIconColor,
    bgColor = leftIconBgColor,
    startIcon = leftIconImageUrl,
    iconWidth = leftIconWidth,
    iconHeight = leftIconHeight,
    topLeftRadius = cornerRadiusTopLeft ?: 0f,
    topRightRadius = cornerRadiusTopRight ?: 0f,
    bottomLeftRadius = cornerRadiusBottomLeft ?: 0f,
    bottomRightRadius = cornerRadiusBottomRight ?: 0f,
    isVisible = isLeftIconDataAvailable,
)

/** The text of the model [text] at text type [type]. */
fun com.zomato.ui.atomiclib.data.text.TextData3.TextDataFactory.fromTextModel(
    type: Int,
    text: com.zomato.ui.atomiclib.data.text.TextData2?
): com.zomato.ui.atomiclib.data.text.TextData3 = fromTextModel(type = type, data = text)
