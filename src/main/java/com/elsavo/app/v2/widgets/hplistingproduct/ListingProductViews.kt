package com.elsavo.app.v2.widgets.hplistingproduct

import android.view.View
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/*
 * What HPListingProductView calls on its views, under the forms it uses.
 */

/** A [bgColor] background with the given corner radii (px) and a solid [borderWidth] px border. */
fun View.setRoundedBorderBackground(bgColor: Int, cornerRadii: FloatArray, borderColor: Int, borderWidth: Int) =
    ViewUtils2.setRoundedBorderBackground(this, bgColor, cornerRadii, borderColor, borderWidth, null, null)

/**
 * A tag: [text] in [textColor] on [bgColor] (or the [gradientColor] gradient) with a [borderColor]
 * stroke and the given corner radii; one line when [isSingleLineText].
 */
fun HPIconTextView.bind(
    text: CharSequence?,
    textColor: String?,
    bgColor: String?,
    borderColor: String?,
    gradientColor: List<String>?,
    topLeftRadius: Float,
    topRightRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float,
    isSingleLineText: Boolean,
) {
    setData(text, textColor, bgColor, borderColor, gradientColor, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
    setSingleLine(isSingleLineText)
}

/** [text] in the hex colour [colorData]. */
fun HPIconTextView.bind(text: CharSequence?, colorData: String?) = setData(text = text, textColor = colorData)

/** The static text's colour. */
fun com.zomato.ui.atomiclib.atom.staticviews.StaticTextView.setTextColor(color: Int) {
    textColor = color
}

/**
 * A button: [text] in the hex [colorData] with the [imageURL] icon, on [bgColor] with a
 * [borderWidth] px [borderColor] stroke and the given corner radii; one line when
 * [isSingleLineText]; shown only when [isVisible].
 */
fun HPIconTextView.bind(
    text: CharSequence?,
    colorData: String?,
    imageURL: String?,
    bgColor: String?,
    borderColor: String?,
    borderWidth: Int,
    topLeftRadius: Float,
    topRightRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float,
    isVisible: Boolean,
    isSingleLineText: Boolean,
) = bind(
    text = text, textColorHex = colorData, imageURL = imageURL, bgColor = bgColor, borderColor = borderColor,
    borderWidth = borderWidth, topLeftRadius = topLeftRadius, topRightRadius = topRightRadius,
    bottomLeftRadius = bottomLeftRadius, bottomRightRadius = bottomRightRadius, isVisible = isVisible,
    isSingleLineText = isSingleLineText
)
