package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3

/**
 * Sets this view's margins from dimension resources; a side left null keeps its margin.
 */
fun View.applySpacing(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setMarginsDefaults(this, start, top, end, bottom)

/**
 * The [text] parsed as markdown once, for [setTextDataWithSequence]; null without a text.
 */
fun nitroHelper(context: Context, text: String?): CharSequence? =
    text?.let { ViewUtils2.parseMarkdownTextDefaults(context, it) }

/**
 * Shows [textData] in this view with [sequence] (its text parsed beforehand) as the text when
 * there is one; without any text the view is left at [emptyVisibility].
 */
fun ZTextView.setTextDataWithSequence(textData: TextData3?, emptyVisibility: Int, sequence: CharSequence?) {
    setTextData(textData, emptyVisibility)
    if (!sequence.isNullOrEmpty()) {
        text = sequence
        visibility = View.VISIBLE
    }
}

/**
 * Fills this view with [bgColor] at [cornerRadius] px corners, inside a 1 px border of
 * [strokeColor] when one is given.
 */
fun View.setBackgroundShape(bgColor: Int, strokeColor: Int?, cornerRadius: Int) =
    ViewUtils2.setSolidBackground(this, bgColor, cornerRadius.toFloat(), strokeColor ?: bgColor, if (strokeColor != null) 1 else 0)

/**
 * Shows [textData], its text and its colour, in this view.
 */
fun ZTextView?.setTextAndColorData(textData: TextData3?) = ViewUtils2.setTextData(this, textData)

/**
 * Shows [textData] in this view in at most [maxLines] lines.
 */
fun ZTextView.setZTextData(textData: TextData3?, maxLines: Int) {
    ViewUtils2.setTextData(this, textData)
    this.maxLines = maxLines
}

/**
 * Sizes this image from [imageData]'s width and height, else at the dimension resources
 * [defaultWidth] and [defaultHeight].
 */
fun android.widget.ImageView.setImageDimens(
    imageData: com.zomato.ui.atomiclib.data.image.ImageData2?,
    @DimenRes defaultWidth: Int,
    @DimenRes defaultHeight: Int
) {
    val params = layoutParams ?: return
    params.width = imageData?.width?.let { ViewUtils2.dpIntToPixels(it) } ?: resources.getDimensionPixelSize(defaultWidth)
    params.height = imageData?.height?.let { ViewUtils2.dpIntToPixels(it) } ?: resources.getDimensionPixelSize(defaultHeight)
    layoutParams = params
}

/**
 * Shows [iconData] in this icon view, or hides the view without it.
 */
fun com.zomato.ui.atomiclib.atom.ZIconFontTextView.setupIcon(iconData: com.zomato.ui.atomiclib.data.IconData?) =
    ViewUtils2.setIconData(this, iconData)

/**
 * Applies the margins and padding of [layoutConfigData] (dimension resources) to this view.
 */
fun View.updateLayoutConfigData(layoutConfigData: com.zomato.ui.atomiclib.data.config.LayoutConfigData?) =
    ViewUtils2.applyLayoutConfig(this, layoutConfigData)
