/*
 * A horizontal row of a rounded image followed by a text view, filled by the companion bind
 * function from a TextData2 model. The init block inflates the layout into this view and looks up
 * both children, so bind can rely on imageView and titleView. bind hides the row for a null model.
 * Otherwise it works out the image size from the model's width, height and aspect ratio, falling
 * back to defaultImageSize or the dimen_10 size. It then binds the image and text and sets the
 * text's drawable padding and margins.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder.bindText
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getDimenPixels as resolvePixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels as resolveSize

class HorizontalSubtitleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageView: ZRoundedImageView
    private val titleView: StaticTextView

    init {
        // inflate with this as root attaches the layout's children directly to this LinearLayout,
        // which is why findViewById on this finds them.
        inflate(context, R.layout.horizontal_subtitle_view, this)
        imageView = findViewById(R.id.leftImage)
        titleView = findViewById(R.id.horizontal_subtitle_title)
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * spanDimen is a dimension resource id resolved with resolvePixels, spanColor becomes the
         * text colour, and isTopAligned chooses between top and centre-vertical gravity for the
         * row.
         */
        fun bind(view: HorizontalSubtitleView, widgetData: TextData2?, defaultTextType: Int,
                 titleSize: Int, spanDimen: Int? = null, spanColor: Int, defaultImageSize: Int? = null, isTopAligned : Boolean = false) {
            view.apply {
                if (widgetData == null) {
                    visibility = View.GONE
                    return@apply
                }
                // Visibility is set back to VISIBLE on each non-null bind because an earlier bind
                // with null data may have hidden the row.
                visibility = View.VISIBLE
                // The current image size is the starting value, so the first branch keeps it when
                // no other value applies.
                var imageWidth = imageView.layoutParams.width
                var imageHeight = imageView.layoutParams.height
                // With both width and height given, each one is passed through resolveSize and the
                // aspect ratio is ignored.
                if (widgetData.imageData?.width != null && widgetData.imageData?.height != null) {
                    imageWidth = widgetData.imageData?.width?.let {
                        it.resolveSize()
                    } ?: defaultImageSize ?: imageWidth
                    imageHeight = widgetData.imageData?.height?.let {
                        it.resolveSize()
                    } ?: defaultImageSize ?: imageHeight
                } else if ((widgetData.imageData?.width == null || widgetData.imageData?.width == context.resources.getDimensionPixelSize(R.dimen.dimen_10))
                    && (widgetData.imageData?.aspectRatio == null || widgetData.imageData?.aspectRatio == 1f)) {
                    if ((widgetData.imageData?.height == null || widgetData.imageData?.height == context.resources.getDimensionPixelSize(R.dimen.dimen_10))
                        && (widgetData.imageData?.aspectRatio == null || widgetData.imageData?.aspectRatio == 1f)) {
                        if (widgetData.imageData?.width == null && widgetData.imageData?.height == null && widgetData.imageData?.aspectRatio != null && widgetData.imageData?.aspectRatio != 1f) {
                            imageHeight = defaultImageSize ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                            imageWidth = ((widgetData.imageData?.aspectRatio ?: 1f) * imageHeight).toInt()
                        } else {
                            // Square image of the default size
                            imageHeight = defaultImageSize ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                            imageWidth = defaultImageSize ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                        }
                    } else {
                        imageHeight = widgetData.imageData?.height?.let {
                            it.resolveSize()
                        } ?: defaultImageSize ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                        imageWidth = ((widgetData.imageData?.aspectRatio ?: 1f) * imageHeight).toInt()
                    }
                } else {
                    imageWidth = widgetData.imageData?.width?.let {
                        it.resolveSize()
                    } ?: defaultImageSize ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                    imageHeight = (imageWidth.toFloat() / (widgetData.imageData?.aspectRatio ?: 1f)).toInt()
                }
                // Assigning layout params requests a new layout, so it is skipped when the size is
                // unchanged; the new params carry no margins or weight from the inflated ones.
                if(imageWidth != imageView.layoutParams.width || imageHeight != imageView.layoutParams.height) {
                    imageView.layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
                }
                ViewUtils.setImageData(imageView, widgetData.imageData, null)
                gravity = if(isTopAligned) Gravity.TOP  else Gravity.CENTER_VERTICAL
                // The model is wrapped into TextData3 with the given default text type, font size
                // and colour before it is bound.
                bindText(titleView, TextData3.TextDataFactory.fromTextModel(defaultTextType = defaultTextType,
                    textModel = widgetData, fontSize = titleSize, textColor = spanColor))
                titleView.apply {
                    spanDimen?.let { compoundDrawablePadding = it.resolvePixels(context) }
                    (layoutParams as? LinearLayout.LayoutParams).also { params ->
                        params?.let {
                            // With an image, the gap before the text is spanDimen, or
                            // sushi_spacing_micro when spanDimen is null; without one, it is the
                            // smaller sushi_spacing_femto.
                            it.marginStart = if (widgetData.imageData != null) spanDimen?.resolvePixels(view.context)
                                    ?: R.dimen.sushi_spacing_micro.resolvePixels(view.context) else view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                            it.marginEnd = view.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                        }
                        // The params are assigned back so that the margin changes take effect.
                        layoutParams = params
                    }
                }
            }
        }
    }


}
