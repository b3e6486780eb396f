/*
 * Builds a vertical card with a large image and a centered overlay icon, then a title and a
 * subtitle, and binds ImageTextSnippetDataType18 onto it. The constructor creates the child views
 * once and adds them in a fixed order: a FrameLayout holding the image and overlay, then the
 * title, then the subtitle. setData runs on every bind. It reports the first impression, applies
 * or resets card styling, loads both images, sets the text, and finally stores the item in
 * snippetData. Root clicks and overlay clicks go to separate listener objects, and each is given
 * this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemInteractable
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener
import com.zomato.ui.lib.utils.LibViewUtils

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defMode: Int = 0,
    var interaction: ImageTextType18Interaction? = null
) : LinearLayout(ctx, attrs, defStyle, defMode),
    DataBindable<ImageTextSnippetDataType18>,
    ItemInteractable {

    private val imageView = ZRoundedImageView(context)
    private val overlayImageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    var snippetData: ImageTextSnippetDataType18? = null
    override var itemSpacing: ItemSpacing? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    init {
        val spacingMini = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

        orientation = LinearLayout.VERTICAL
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(HeaderClickListener(this, 5))
        overlayImageView.setOnClickListener(ImageTextClickListener(this, 6))
        // Children are clipped to the view's outline, which by default follows its background.
        clipToOutline = true

        val imageContainer = FrameLayout(context)
        // Margin params for the image container; the container is added without them
        val imageContainerParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        imageContainerParams.marginStart = spacingMini
        imageContainerParams.marginEnd = spacingMini

        // image View

        val imageParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Setup layout for image view
        imageView.setAspectRatio(0.75f)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // This radius only holds until the first bind, because setData overwrites it every time.
        imageView.setCornerRadius(
            imageView.resources.getDimension(R.dimen.corner_radius_base)
        )

        // Overlay Params
        val overlayParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Setup layout for overlay image view
        overlayImageView.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The overlay is kept square here, and setData later sizes it through sizeRoundedImage
        // with ratio 1 and the size_36 dimension.
        overlayImageView.setAspectRatio(1f)
        overlayImageView.scaleType = ImageView.ScaleType.CENTER_CROP

        imageContainer.elevation = imageContainer.resources.getDimension(R.dimen.elevation_medium)
        imageContainer.addView(imageView, imageParams)
        imageContainer.addView(overlayImageView, overlayParams)
        addView(imageContainer)

        val containerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The type numbers here match the ones passed to fromTextModel in setData.
        titleView.setTextViewType(14)
        titleView.setTextColor(ThemeUtils.getColorFromAttr(R.attr.color_text_default, titleView.context))
        titleView.setPadding(0,spacingMini,0,0)
        addView(titleView, containerParams)

        subtitleView.setTextColor(
            ThemeUtils.getColorFromAttr(android.R.attr.textColorSecondary, subtitleView.context)
        )

        subtitleView.setTextViewType(12)
        subtitleView.setPadding(0, 0, 0, spacingMini)

        addView(subtitleView, containerParams)
    }

    /**
     * A null item still runs through every step, passing null data to each helper and leaving the
     * view disabled.
     */
    override fun setData(item: ImageTextSnippetDataType18?) {
        // isTracked is set before the callback, so the impression fires once per data object, even
        // when a recycled view binds the same item again.
        if (item != null && !item.isTracked) {
            item.isTracked = true
            interaction?.onImageTextType18Impression(item)
        }
        // A disabled view does not deliver clicks to its listener, so the root only responds to
        // clicks when the item has a click action.
        isEnabled = item?.clickAction != null

        ViewUtils2.setLayoutConfig(this, item?.layoutConfigData)

        // The let block runs in both cases. The null branch resets elevation and removes the
        // background, so a recycled view keeps no earlier card styling.
        item?.cardUIData.let {
            if (it != null) {
                elevation = it.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
                // If bgColor resolves to null, white is used. A missing card radius or elevation
                // falls back to the femto spacing dimension.
                val resolvedBgColor = ViewUtils2.resolveColor(context, item?.bgColor)
                ViewUtils2.setRoundedBackground(
                    it.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto),
                    resolvedBgColor ?: ContextCompat.getColor(context, R.color.sushi_white),
                    this
                )
            }

            if (it == null) {
                elevation = resources.getDimension(R.dimen.sushi_spacing_femto)
                background = null
            }
        }

        val resolvedImage = ResolvedImageData.create(
            item?.imageData,
            android.R.attr.colorBackground
        )

        ViewUtils2.loadImage(
            imageView,
            resolvedImage
        )

        // CENTER_CROP is passed as the fallback scale type alongside the image's scaleMode.
        ViewUtils2.setImageScaleType(
            imageView,
            item?.imageData?.scaleMode,
            ImageView.ScaleType.CENTER_CROP
        )

        // This value is the image corner radius. getInteger returns cornerRadius in dp, so 12
        // becomes dpToPx(12) pixels, while null keeps the corner_radius_base dimension used in
        // init.
        val borderWidth = item?.getInteger()?.let {
            ViewUtils2.dpToPx(it).toFloat()
        } ?: imageView.resources.getDimension(R.dimen.corner_radius_base)

        imageView.setCornerRadius(borderWidth)

        // The overlay is loaded first, then sized with ratio 1 and the size_36 dimension, and
        // finally centered inside the image container through its layout gravity.
        ViewUtils2.setImage(overlayImageView, item?.overlayImage, null)
        LibViewUtils.sizeRoundedImage(
            overlayImageView,
            item?.overlayImage,
            1f,
            R.dimen.size_36
        )
        ViewUtils2.setLayoutGravity(android.view.Gravity.CENTER,overlayImageView)

        // The title's alignment sets its text gravity. titleLayoutConfigData applies to the title
        // only, separately from the root's layoutConfigData.
        titleView.gravity = ViewUtils2.alignmentToGravity(item?.titleData?.alignment)
        ViewUtils2.setLayoutConfig(titleView, item?.titleLayoutConfigData)

        ViewUtils2.setTextData(
            titleView,
            TextData3.factory.fromTextModel(
                14, item?.titleData,
                colorResId = R.attr.color_text_default
            )
        )

        // Here the subtitle gets color_text_secondary, while init used the platform
        // textColorSecondary attribute.
        ViewUtils2.setTextData(
            subtitleView,
            TextData3.factory.fromTextModel(
                12, item?.subtitleData,
                colorResId = R.attr.color_text_secondary
            )
        )

        // This assignment comes last, so snippetData holds the bound item, or null after a null
        // bind.
        snippetData = item
    }
}
