package com.zomato.ui.lib.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.view.View
import androidx.annotation.DimenRes
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.setImageDimens
import com.zomato.ui.lib.data.BackgroundStyleData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * Appends the vertical subtitle rows to this builder, one row a line: the texts of a row's
 * horizontal subtitles joined by [separator], at [textSize] px, in [color] (else each text's own
 * colour, else the default text colour).
 */
fun SpannableStringBuilder.appendSubtitles(
    context: Context,
    subtitles: List<VerticalSubtitleListingData>?,
    textSize: Float,
    color: Int? = null,
    separator: String = " "
): SpannableStringBuilder {
    subtitles?.forEachIndexed { row, subtitleRow ->
        if (row > 0) append("\n")
        subtitleRow.horizontalSubtitles?.filter { !it.text.isNullOrEmpty() }?.forEachIndexed { index, textData ->
            if (index > 0) append(separator)
            val start = length
            append(ViewUtils2.parseMarkdownTextDefaults(context, textData.text))
            val textColor = color
                ?: ViewUtils2.resolveColorData(context, textData.color)
                ?: ThemeUtils.getColorFromAttr(R.attr.color_text_default, context)
            setSpan(ForegroundColorSpan(textColor), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(textSize.toInt()), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return this
}

/**
 * [appendSubtitles] on [builder], each text in its own colour.
 */
fun appendSubtitles(
    builder: SpannableStringBuilder,
    context: Context,
    subtitles: List<VerticalSubtitleListingData>?,
    textSize: Float
): SpannableStringBuilder = builder.appendSubtitles(context, subtitles, textSize)

/**
 * Sizes [imageView] from [imageData]'s aspect ratio, else [aspectRatio], at the height of
 * [dimenRes].
 */
fun resizeImageByRatio(imageView: ImageView?, imageData: ImageData2?, aspectRatio: Float, @DimenRes dimenRes: Int) =
    ViewUtils2.resizeImageByRatio(imageView, imageData, aspectRatio, dimenRes)

/**
 * Shows [container] with [imageView] sized and loaded from [imageData], or hides it without a url.
 */
fun setImageContainer(imageView: ImageView?, container: View?, imageData: ImageData2?, @DimenRes size: Int) =
    ViewUtils2.setImageContainer(imageView, container, imageData, size)

/**
 * Paints this container from [containerData] (see [setSnippetBackground]); null clears the style.
 */
fun View.setContainerStyle(containerData: BackgroundStyleData?) = setSnippetBackground(containerData)

/**
 * Sizes this image from [imageData]'s width and height, else at the dimension resources
 * [defaultWidth] and [defaultHeight], and loads it.
 */
fun ImageView.loadImageWithSize(imageData: ImageData2?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) {
    setImageDimens(imageData, defaultWidth, defaultHeight)
    ViewUtils2.loadImage(this, imageData)
}
