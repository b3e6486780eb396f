/*
 * Draws one ImageTextSnippetData as a tappable row with an image, a title, two subtitles and a
 * right icon, all inflated once in init. setData stores the item, then sizes and loads the image,
 * applies the corner radius and background, and fills the texts and the icon. The stored data is
 * read again when the row is clicked, so the Interaction callback always receives the most
 * recently bound item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.bindSnippet

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetData> {

    private val imageView: ZRoundedImageView
    private val rightIcon: ZIconFontTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val titleView: ZTextView
    /**
     * This is the fallback image height when the image data gives no height.
     */
    private val imageSize =
        ViewUtils.dimenToPixels(R.dimen.size50, context)
    /**
     * This is used only as the uniform icon padding when the icon has a background colour.
     */
    private val spacing =
        ViewUtils.dimenToPixels(R.dimen.sushi_spacing_micro, context)
    /**
     * The click listener reads this field, so it must be set before anything else in setData.
     */
    var data: ImageTextSnippetData? = null
        private set
    /**
     * Height comes from imageData.height, or imageSize if that is missing. Width comes from the
     * explicit width, otherwise height times aspectRatio, otherwise WRAP_CONTENT. For example,
     * with no width, aspectRatio 1.5 and a height that converts to 100 px, the width is 150 px.
     */
    private fun setupImageParams(imageData: ImageData?) {
        val height = imageData?.height?.let { ViewUtils.toPixelSize(it) } ?: imageSize

        imageView.layoutParams.height = height

        val imageWidth = imageData?.width
        val width = when {
            imageWidth != null -> ViewUtils.toPixelSize(imageWidth)
            imageData?.aspectRatio != null -> (height * (imageData.aspectRatio ?: 1f)).toInt()
            else -> LayoutParams.WRAP_CONTENT
        }

        imageView.layoutParams.width = width

        // With wrap-content width, adjustViewBounds lets the image keep its own proportions. With
        // a fixed width, the data's scaleMode is applied, and CENTER_CROP is used when scaleMode
        // is absent.
        if (width == LayoutParams.WRAP_CONTENT) {
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            imageView.adjustViewBounds = false
            ViewUtils.applyScaleMode(imageView, imageData?.scaleMode, ImageView.ScaleType.CENTER_CROP)
        }
    }

    init {
        // The layout must be inflated before the findViewById calls below, or those lookups find
        // nothing.
        inflate(context, R.layout.layout_image_text_snippet_type_45, this)
        imageView = findViewById(R.id.image)
        rightIcon = findViewById(R.id.right_icon)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)

        // This gives the row a pressed-state animation loaded from the scale_animator resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener {
            // The click does nothing while no item is bound.
            data?.let { interaction?.onInteraction(it) }
        }
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
    }

    /**
     * A null item clears data and returns early, so the views keep whatever they showed before.
     */
    override fun setData(item: ImageTextSnippetData?) {
        data = item
        if (item == null) {
            return
        }
        bindSnippet(item)
        setupImageParams(item.imageData)
        ViewUtils.setImageData(imageView, item.imageData, null)
        // The image border radius, or 0 when it is missing, is used for both the image and its
        // background so that their corners match.
        val corner = item.imageData?.border?.cornerRadius?.let { ViewUtils.toPixelsFloat(it) } ?: 0f
        imageView.setCornerRadius(corner)
        ViewUtils.applyBackground(
            corner,
            ViewUtils.resolveColor(context, item.imageData?.bgColor) ?: ThemeUtils.getColor(context, R.color.color_transparent),
            imageView
        )
        // Title and subtitles receive different style sizes and colours. The subtitles share a
        // grey colour, and the title uses the default text colour attribute.
        ViewUtils.setTextData(
            titleView,
            StyledTextData.create(24, data?.titleData, textColorAttr = R.attr.color_text_default)
        )
        ViewUtils.setTextData(
            subtitle1View,
            StyledTextData.create(22, data?.subtitleData, textColorRes = R.color.sushi_grey_500)
        )

        ViewUtils.setTextData(
            subtitle2View,
            StyledTextData.create(22, data?.subtitle2Data, textColorRes = R.color.sushi_grey_500)
        )
        ViewUtils.setIconData(rightIcon, data?.iconData)
        // The icon background uses iconData.bgColor, or transparent when it is missing, with a
        // transparent border of width 0.
        ViewUtils.setIconColors(
            rightIcon,
            ViewUtils.resolveColor(context, item.iconData?.bgColor)
                ?: context.getColor(R.color.color_transparent),
            context.getColor(R.color.color_transparent),
            0
        )
        // The icon is padded only when it has a background colour.
        rightIcon.setPadding(if(item.iconData?.bgColor != null) spacing else 0, if(item.iconData?.bgColor != null) spacing else 0, if(item.iconData?.bgColor != null) spacing else 0, if(item.iconData?.bgColor != null) spacing else 0)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * This is called from the row's click listener with the currently bound item.
     */
    interface Interaction {
        fun onInteraction(data: ImageTextSnippetData)
    }
}
