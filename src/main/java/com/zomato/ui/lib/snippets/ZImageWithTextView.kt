package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindImageWithDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels

/**
 * Horizontal row with the image at the start and the text after it. The image defaults to a
 * dimen_14 square.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ZImageWithTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val text = StaticTextView(context)
    private val image: ZRoundedImageView = ZRoundedImageView(context)

    private val imagePadding: Int =
        resources.getDimensionPixelOffset(R.dimen.size_3)

    private val textDrawablePadding: Int =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    private val imageSize: Int = resources.getDimensionPixelOffset(R.dimen.dimen_14)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // The WRAP_CONTENT values are overwritten at once, so the image starts as an imageSize
        // square.
        image.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            height = imageSize
            width = imageSize
        }
        addView(image)
        addView(text)
    }

    fun bindData(
        data: TextData3?,
        imageData: ImageData2?,
        defaultMargin: Int? = null,
        textStyle: Int = Int.MIN_VALUE,
    ) {
        with(image) {
            // A null or empty url hides the image and drops the text's start padding, so no gap is
            // left where the image was.
            val shouldHideImage = imageData?.url.isNullOrEmpty()
            if (shouldHideImage) {
                setVisibility(View.GONE)
                text.setPadding(0, 0, 0, 0)
            } else {
                setVisibility(View.VISIBLE)
                text.setPadding(imagePadding, 0, 0, 0)
                setCornerRadius(0f)
                setImageSize(imageData)
                bindImageWithDefaults(this, imageData, 1f)
            }
        }

        // A non-null defaultMargin overrides the femto drawable padding.
        text.compoundDrawablePadding = defaultMargin ?: textDrawablePadding
        text.bindText(data)
        // Int.MIN_VALUE (the default) keeps the style the text data brings.
        if (textStyle != Int.MIN_VALUE) StaticViewBinder.applyTextStyle(text, textStyle)

        // Read after bindText, so the row collapses to GONE when neither child ends up visible.
        visibility =
            if (image.visibility == VISIBLE || text.visibility == VISIBLE) VISIBLE else GONE
    }

    /**
     * Shows [data] with no image; [ellipsize] (when given) is where the text is cut when the data
     * names no place of its own.
     */
    fun setTextData(data: TextData3?, ellipsize: android.text.TextUtils.TruncateAt?) {
        ellipsize?.let { text.ellipsizeFromAttr = it }
        bindData(data, null)
    }

    fun setImageSize(imageData: ImageData2?) {
        // Both dimensions are needed; otherwise the size from an earlier bind, or the initial
        // square, is kept.
        if (imageData?.height == null || imageData.width == null) return
        val lp = if (image.layoutParams is LayoutParams) {
            (image.layoutParams as LayoutParams)
        } else {
            null
        }
        lp?.let {
            val height = imageData.height?.let { dpIntToPixels(it) } ?: imageSize
            val width = imageData.width?.let { dpIntToPixels(it) } ?: imageSize
            // Writes into the current params in place only when the pixel size differs.
            if (height != lp.height || width != lp.width) {
                lp.height = height
                lp.width = width
            }
        }

    }

    /**
     * [bindData] with [defaultMargin] as the gap between the image and the text.
     */
    fun setup(data: TextData3?, imageData: ImageData2?, defaultMargin: Int? = null) =
        bindData(data, imageData, defaultMargin)

    companion object {
        /**
         * [bindData] on [view], in the static form the snippets call: [space] is the gap between
         * the image and the text (the drawable padding), [textStyle] the text's style.
         */
        @JvmStatic
        fun bind(
            view: ZImageWithTextView?,
            item: TextData3?,
            space: Int? = null,
            imageData: ImageData2? = null,
            textStyle: Int = Int.MIN_VALUE,
        ) {
            view?.bindData(item, imageData, space, textStyle)
        }

        /** [bind] with just the text and the image before it. */
        @JvmStatic
        fun setTextAndImage(view: ZImageWithTextView?, item: TextData3?, imageData: ImageData2?) =
            bind(view, item, imageData = imageData)

        /** [bind] with the text, the image before it and the gap between them. */
        @JvmStatic
        fun setTextWithImage(view: ZImageWithTextView?, item: TextData3?, imageData: ImageData2?, space: Int?) =
            bind(view, item, space, imageData)
    }
}
