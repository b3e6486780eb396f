package com.zomato.ui.lib.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * View helpers shared by the snippets, forwarding to [ViewUtils2].
 */
object SnippetViewUtils {

    /**
     * Loads [imageData] into [view] and rounds its corners by the image's shape: [radius1],
     * [radius2] and [radius3] for shapes 1 to 3, [defaultRadius] for any other.
     */
    @JvmStatic
    fun loadRoundedImage(
        imageData: ImageData2?,
        view: ZRoundedImageView,
        defaultRadius: Float,
        radius1: Float,
        radius2: Float,
        radius3: Float,
    ) {
        ViewUtils2.loadImage(view, imageData)
        ViewUtils2.setCornerRadiusByShape(imageData, view, defaultRadius, radius1, radius2, radius3)
    }

    /**
     * Sizes [view] from [imageData]'s height (else [defaultHeight]) at its aspect ratio, else
     * [aspectRatio].
     */
    @JvmStatic
    fun setImageSize(view: ZRoundedImageView?, imageData: ImageData2?, aspectRatio: Float, @DimenRes defaultHeight: Int) =
        ViewUtils2.sizeRoundedImage(view, imageData, aspectRatio, defaultHeight)

    /**
     * Sizes [imageView] from [imageData] (width, height and aspect ratio, less its border); the
     * dimension resources [defaultWidth] and [defaultHeight] stand in for what the data lacks.
     */
    @JvmStatic
    fun resizeImageToData(imageView: ImageView?, imageData: ImageData2?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) =
        ViewUtils2.applyImageSize(imageView, imageData, defaultWidth, defaultHeight)

    /**
     * Shows a ripple of [rippleColorRes] on touch over [view]'s current background.
     */
    @JvmStatic
    fun setRippleBackground(view: View?, @ColorRes rippleColorRes: Int) {
        view ?: return
        val color = ContextCompat.getColor(view.context, rippleColorRes)
        view.background = ViewUtils2.createRippleDrawable(color, null, null, null)
    }

    /**
     * Removes the background (and with it the ripple) of [view].
     */
    @JvmStatic
    fun clearRippleBackground(view: View?) {
        view?.background = null
    }

    /**
     * Binds [textData] (with its prefix and suffix icons) to [textView] in the text style [type].
     */
    @JvmStatic
    fun setTextWithIcon(textView: ZTextView?, textData: TextData2?, type: Int) =
        ViewUtils2.setTextData(textView, TextData3.create(type, textData))

    @JvmStatic
    fun setRoundedImageLayout(
        container: View?,
        imageView: ZRoundedImageView?,
        imageData: ImageData2?,
        imageSize: Int,
        shouldShowSaturation: Boolean,
    ) = ImageUtils.setRoundedImageLayout(container, imageView, imageData, imageSize, shouldShowSaturation)

    /** [setRoundedImageLayout] under the name the v2 type-64 overlay image calls. */
    @JvmStatic
    fun setupOverlayImage(
        container: View?,
        imageView: ZRoundedImageView?,
        imageData: ImageData2?,
        imageSize: Int,
        shouldShowSaturation: Boolean,
    ) = setRoundedImageLayout(container, imageView, imageData, imageSize, shouldShowSaturation)

    /**
     * Sizes [imageView] from [imageData]'s aspect ratio, else [aspectRatio], at the size of the
     * dimension resource [defaultImageSize].
     */
    @JvmStatic
    fun setImageDimensions(imageView: ImageView?, imageData: ImageData2?, aspectRatio: Float, @DimenRes defaultImageSize: Int) =
        ViewUtils2.setImageDimensions(imageView, imageData, aspectRatio, defaultImageSize)

    /**
     * Sizes [imageView] to [imageData]'s dp width and height, else [defaultWidth] by
     * [defaultHeight] px (layout values such as -2, wrap content, allowed); with a positive
     * [aspectRatio] and no height in the data the height follows the width. [adjustViewBounds] is
     * set on the view.
     */
    @JvmStatic
    fun setImageDimensions(
        imageView: ImageView?,
        imageData: ImageData2?,
        defaultWidth: Int,
        defaultHeight: Int,
        aspectRatio: Float,
        adjustViewBounds: Boolean,
    ) {
        imageView ?: return
        val width = imageData?.width?.let { ViewUtils2.dpToPx(it) } ?: defaultWidth
        val height = imageData?.height?.let { ViewUtils2.dpToPx(it) }
            ?: if (aspectRatio > 0f && width > 0) (width / aspectRatio).toInt() else defaultHeight
        imageView.adjustViewBounds = adjustViewBounds
        imageView.layoutParams = (imageView.layoutParams ?: android.view.ViewGroup.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
    }

    /**
     * Vertical subtitles into [verticalSubtitleView] (see [VerticalSubtitleUtils]): [zType] is the
     * rows' text type, [leftMargin] the view's start and end padding in px.
     */
    @JvmStatic
    fun setupVerticalSubtitles(
        context: android.content.Context,
        verticalSubtitles: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>,
        parentLayout: android.widget.LinearLayout,
        zType: Int,
        textColor: Int,
        @DimenRes spacingBetweenIconAndText: Int? = null,
        @DimenRes bigLabelBottomMargin: Int? = null,
        titleMaxLines: Int = 2,
        verticalSubtitleView: VerticalSubtitleView? = null,
        leftMargin: Int? = null,
    ) = VerticalSubtitleUtils.bindVerticalSubtitles(
        context, verticalSubtitles, parentLayout, zType, textColor, spacingBetweenIconAndText,
        bigLabelBottomMargin, titleMaxLines, verticalSubtitleView, availableWidth = leftMargin
    )

    /**
     * Sizes [view] to fit a [desiredWidthDimenId] by [desiredHeightDimenId] box at [animationData]'s
     * aspect ratio (its aspect_ratio, else width/height, else the box's own ratio).
     */
    @JvmStatic
    fun resizeAnimationView(
        view: View?,
        animationData: com.zomato.ui.atomiclib.data.image.AnimationData?,
        @DimenRes desiredWidthDimenId: Int,
        @DimenRes desiredHeightDimenId: Int
    ) {
        view ?: return
        val boxWidth = view.resources.getDimensionPixelSize(desiredWidthDimenId)
        val boxHeight = view.resources.getDimensionPixelSize(desiredHeightDimenId)
        if (boxWidth <= 0 || boxHeight <= 0) return
        val dataWidth = animationData?.width
        val dataHeight = animationData?.height
        val ratio = animationData?.aspectRatio?.takeIf { it > 0f }
            ?: if (dataWidth != null && dataHeight != null && dataWidth > 0 && dataHeight > 0) dataWidth.toFloat() / dataHeight
            else boxWidth.toFloat() / boxHeight
        var width = boxWidth
        var height = (boxWidth / ratio).toInt()
        if (height > boxHeight) {
            height = boxHeight
            width = (boxHeight * ratio).toInt()
        }
        val params = view.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }
}

/** Extension form of [SnippetViewUtils.resizeAnimationView]. */
fun View.resizeAnimationView(
    animationData: com.zomato.ui.atomiclib.data.image.AnimationData?,
    @DimenRes desiredWidthDimenId: Int,
    @DimenRes desiredHeightDimenId: Int
) = SnippetViewUtils.resizeAnimationView(this, animationData, desiredWidthDimenId, desiredHeightDimenId)
