/*
 * Builds a vertical card view in code: a stacked-image block on top, then a title line and a
 * subtitle line. The constructor creates all child views once. setData only rebinds their content:
 * it loads the image or resets it, binds both texts, and stores the data last. A click on the card
 * reads that stored data at click time and forwards it to the listener only when the data has a
 * click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

class ImageTextType4Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_INT,
    defStyleRes: Int = DEFAULT_INT,
    var interaction: ImageTextType4Listener? = null,
) : LinearLayout(ctx, attrs, defStyle, defStyleRes), DataBindable<ImageTextSnippetDataType4> {
    /**
     * The photo view sits inside imageContainer, which sits on top of the stack-background view.
     */
    private val imageView = ZRoundedImageView(context)

    /**
     * The container is padded on every side by sushi_spacing_pico, the same width as its stroke in
     * setImageView, so the grey outline shows around the photo.
     */
    private val imageContainer = FrameLayout(context)

    private val titleView = StaticTextView(context)

    private val subtitleView = StaticTextView(context)

    /**
     * The only writer is setData. The click listener reads it, so the card acts on whatever data
     * was bound most recently.
     */
    var data: ImageTextSnippetDataType4? = null
        private set

    init {
        orientation = VERTICAL
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        // Does nothing while no data is bound or the bound data has no clickAction. Otherwise the
        // whole data object goes to the listener, not just the action.
        setOnClickListener { data?.clickAction?.let { interaction?.onImageTextType4Click(data) } }

        // Image
        val stackContainer = FrameLayout(context)
        // The start and end margins inset the stack background horizontally, so the image
        // container drawn over it is wider than the layer behind.
        val containerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            marginStart = padding
            marginEnd = padding
        }
        // A square view whose background is the stack-top drawable. It is added to stackContainer
        // before imageContainer, so the FrameLayout draws it underneath.
        val stack = ZRoundedImageView(context).apply {
            background = ContextCompat.getDrawable(context, R.drawable.ic_image_stack_top)
            setAspectRatio(1f)
        }
        stackContainer.addView(stack, containerParams)

        // The top margin pushes the image container down by z_spacing_10, leaving the top of the
        // stack drawable visible above it.
        val imageELParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
        }

        imageContainer.setPadding(imageContainer.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        imageView.setAspectRatio(0.88f)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.cornerRadius = imageView.resources.getDimension(R.dimen.corner_radius_base)
        // The elevation is set on stackContainer, so the shadow belongs to the whole stack rather
        // than to the photo alone.
        stackContainer.elevation = stackContainer.resources.getDimension(R.dimen.elevation_medium)
        val imageContainerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageContainer.addView(imageView, imageContainerParams)
        stackContainer.addView(imageContainer, imageELParams)
        addView(stackContainer)

        // Title
        val elParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These initial sizes, 14 and 12, match the fontType values that setData passes when it
        // binds the texts.
        StaticViewBinder.applyTextStyle(titleView, 14)
        titleView.textColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, titleView.context)
        // The title gets only top padding and the subtitle only bottom padding, so the two lines
        // sit together between spaced edges.
        titleView.setPadding(0, padding, 0, 0)
        addView(titleView, elParams)

        // Subtitle
        subtitleView.textColor = ThemeUtils.getColorFromAttr(android.R.attr.textColorSecondary, subtitleView.context)
        StaticViewBinder.applyTextStyle(subtitleView, 12)
        subtitleView.setPadding(0, 0, 0, padding)
        addView(subtitleView, elParams)
    }

    /**
     * Returns immediately on null, so the container and the photo keep their previous state.
     * Otherwise it styles the container with the image's resolved background color, base corner
     * radius and a grey stroke before it starts the load.
     */
    private fun setImageView(resolvedImage: ResolvedImageData?) {
        resolvedImage ?: return
        imageContainer.apply {
            ViewUtils2.setRoundedRectBackground(
                this,
                bgColor = resolvedImage.resolveBackgroundColor(context),
                cornerRadius = this.resources.getDimension(R.dimen.corner_radius_base),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }
        val placeHolderDrawable = ViewUtils2.createPlaceholderDrawable(null, imageView, false)
        // Any dimension type other than SimpleImageDimension becomes null here, which sends the
        // load to the unsized branch.
        val dimens = resolvedImage.imageDimensionInterface as? SimpleImageDimension
        val crossfadeConfig = resolvedImage.crossFadeConfig

        // The sized branch reads width and height through dimens!!, so it throws if dimens is null
        // at this point.
        if (ViewUtils2.isValidDimension(dimens)) {
            ZImageLoader.loadUrlWithImageSize(
                imageView,
                null,
                resolvedImage.url,
                null,
                -2147483647,
                -2147483647,
                placeHolderDrawable,
                null,
                ZImageLoader.ImageSize(dimens!!.width, dimens.height),
                crossfadeConfig?.toCrossFadeConfig()
            )
        } else {
            ZImageLoader.loadUrlWithPlaceholder(
                imageView,
                null,
                resolvedImage.url,
                0,
                null,
                -2147483647,
                -2147483647,
                placeHolderDrawable,
                null,
                crossfadeConfig?.toCrossFadeConfig(),
                true
            )
        }
    }

    override fun setData(snippetData: ImageTextSnippetDataType4?) {
        // With no image, the container background is reset and imageView is cleared.
        if (snippetData?.imageData != null) {
            // The image is resolved with the theme's colorBackground attribute, the same attribute
            // the no-image branch uses as the container color.
            val image = snippetData.imageData.let {
                ResolvedImageData.create(it, android.R.attr.colorBackground)
            }
            setImageView(image)
        } else {
            // Clears the drawable so that a previously bound photo does not stay visible when this
            // view is bound to data without an image.
            imageView.setImageDrawable(null)
            ViewUtils2.setRoundedRectBackground(
                imageContainer,
                bgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, context),
                cornerRadius = this.resources.getDimension(R.dimen.corner_radius_base),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }

        // Both text bindings run even when snippetData is null. In that case fromTextModel
        // receives a null textModel.
        StaticViewBinder.bindText(
            titleView, TextData3.factory.fromTextModel(
                fontType = 14,
                textModel = snippetData?.titleData,
                color = R.attr.color_text_default
            )
        )

        StaticViewBinder.bindText(
            subtitleView, TextData3.factory.fromTextModel(
                fontType = 12,
                textModel = snippetData?.subtitleData,
                color = R.attr.color_text_secondary
            )
        )

        // Storing the data last means the click listener never sees new data before the views show
        // it. Passing null here disables clicks.
        this.data = snippetData
    }

    companion object {
        /**
         * Passed as the default style attribute and default style resource when callers give none.
         */
        const val DEFAULT_INT = 0
    }
}
