package com.zomato.ui.lib.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * [text] with each occurrence of [query] (ignoring case) bold in [color]; null when there is no text.
 */
fun buildHighlight(color: Int, text: String?, query: String?): SpannableString? {
    if (text == null) return null
    val spannable = SpannableString(text)
    if (query.isNullOrBlank()) return spannable
    var start = text.indexOf(query, ignoreCase = true)
    while (start >= 0) {
        val end = start + query.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = text.indexOf(query, end, ignoreCase = true)
    }
    return spannable
}

/**
 * The overlay [icon] in [iconView] over its circle [overlay]; both are hidden without an icon.
 */
fun loadIcon(overlay: View?, iconView: ZIconFontTextView?, icon: IconData?) {
    ViewUtils2.setIconData(iconView, icon, View.GONE, null)
    overlay?.visibility = if (icon?.code.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Sizes [imageView] to [imageData]'s dp width and height (else [defaultSize] px square), rounds it by
 * [circleRadius] px for a circle image and [cornerRadius] px otherwise, and pads it by [padding] px.
 */
fun setImageDimensions(
    imageData: ImageData2?,
    imageView: ZRoundedImageView,
    circleRadius: Float,
    cornerRadius: Float,
    defaultSize: Float,
    padding: Float,
) {
    val width = imageData?.width?.takeIf { it > 0 }?.let { ViewUtils2.dpToPx(it) } ?: defaultSize.toInt()
    val height = imageData?.height?.takeIf { it > 0 }?.let { ViewUtils2.dpToPx(it) } ?: defaultSize.toInt()
    imageView.layoutParams?.let {
        it.width = width
        it.height = height
        imageView.layoutParams = it
    }
    imageView.cornerRadius = if (imageData?.type == ImageShape.CIRCLE) circleRadius else cornerRadius
    imageView.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
}

/**
 * Readies [view] for [imageData] or its animation: sized to the image's dp width and height (else
 * the dimension [defaultSizeRes] square) and padded by [padding] px on every side.
 */
fun loadAnimation(view: View, imageData: ImageData2?, padding: Float, defaultSizeRes: Int) {
    val defaultSize = view.resources.getDimensionPixelSize(defaultSizeRes)
    val width = imageData?.width?.takeIf { it > 0 }?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
    val height = imageData?.height?.takeIf { it > 0 }?.let { ViewUtils2.dpToPx(it) } ?: defaultSize
    view.layoutParams?.let {
        it.width = width
        it.height = height
        view.layoutParams = it
    }
    view.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
}

/**
 * Sizes this image from [imageData] at [aspectRatio], [defaultHeight] (a dimension resource) high
 * when the data gives no size, as SnippetViewUtils.setImageSize does.
 */
fun ZRoundedImageView?.setImageSize(imageData: ImageData2?, aspectRatio: Float, defaultHeight: Int) =
    SnippetViewUtils.setImageSize(this, imageData, aspectRatio, defaultHeight)
