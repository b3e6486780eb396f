/*
 * Renders a card from a V2ImageTextSnippetDataType74 with a top area (either one image loaded
 * through Glide or a stacked image row, plus a title, subtitles and a tag), an optional overlay
 * image with a colored title strip, and a bottom text area. setData is the one entry point. It
 * stores the data in currentData, which the card's click listener later passes to the interaction
 * callback. The single-image path loads asynchronously through an ImageOverlayTarget held in
 * imageTarget, so each rebind clears the previous request before starting another. Each bind sets
 * again the visibility of the two top image views, the overlay image, the tag container and the
 * separator, since an earlier bind may have changed them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyImageFilter
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindSeparatorConfig
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.loadImage as loadAndBindImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.setTextData as setTextAndApplyDefaultConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper

/**
 * The card is its own click target, and interaction can be swapped at any time because it is read
 * only when a click happens.
 */
class ImageTextV2Type74View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextV2Type74Interaction? = null
) : CardView(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType74> {
    companion object {
        const val DEFAULT_ZERO: Int = 0

    }

    /**
     * The horizontal padding applied to the top tag on each bind, resolved once at construction.
     */
    private val macroSpacing: Int = getDimenPixels(R.dimen.sushi_spacing_macro, context)

    private val topSeparator: ZSeparator
    private val topTitle: ZTextView
    private val topSubtitle: ZTextView
    private val topSubtitle2: ZTextView
    private val topTagContainer: LinearLayout
    private val topTag: ZTag
    private val topStartImage: ZRoundedImageView
    private val imageView: AppCompatImageView
    private val stackedImageView: ZMultipleStackedImageView
    private val overlayImage: ZRoundedImageView
    private val overlayTitle: ZTextView
    private val bottomTitle: ZTextView
    private val bottomSubtitle: ZTextView
    private val bottomSubtitle2: ZTextView

    init {
        // Inflation must come before the lookups below, because each findViewById searches the
        // children that this call adds.
        inflate(context, R.layout.layout_image_text_v2_type_74, this)

        topSeparator = findViewById(R.id.topContainerBottomSeparator)
        topTitle = findViewById(R.id.top_title)
        topSubtitle = findViewById(R.id.top_subtitle)
        topSubtitle2 = findViewById(R.id.top_subtitle2)
        topTagContainer = findViewById(R.id.top_tag_container)
        topTag = findViewById(R.id.top_tag)
        topStartImage = findViewById(R.id.top_start_image)
        imageView = findViewById(R.id.image_view)
        stackedImageView = findViewById(R.id.stackedImageView)
        overlayImage = findViewById(R.id.overlayImage)
        overlayTitle = findViewById(R.id.overlayTitle)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomSubtitle2 = findViewById(R.id.bottom_subtitle2)

        radius = resources.getDimension(R.dimen.sushi_spacing_extra)
        clipChildren = false
        clipToPadding = false

        setOnClickListener {
            // A tap before the first non-null setData is ignored, because there is no data to
            // report yet.
            val clickedData = currentData ?: return@setOnClickListener
            interaction?.onZV2ImageTextSnippetType74Clicked(this, clickedData)
        }
    }

    /**
     * Hands the top separator config to bindSeparatorConfig with sushi_grey_200 as its color
     * argument.
     */
    private fun setupSeparator(separator: SnippetConfigSeparator) {
        bindSeparatorConfig(
            separator = topSeparator,
            data = separator,
            color = R.color.sushi_grey_200,
        )
    }

    /**
     * Takes a dimension resource id rather than a pixel value and converts it to pixels before
     * handing it to CardView's float elevation.
     */
    fun setCardElevation(elevation: Int) {
        cardElevation = getDimenPixels(elevation, context).toFloat()
    }

    /**
     * Written only by setData and read only by the click listener.
     */
    private var currentData: V2ImageTextSnippetDataType74? = null

    /**
     * Holds the Glide target of the last single-image load so the next bind can clear it, which
     * stops an older load from overwriting a newer image.
     */
    private var imageTarget: ImageOverlayTarget? = null

    override fun setData(data: V2ImageTextSnippetDataType74?) {
        // A null bind is a no-op, so the previous data and visible state stay as they were.
        data ?: return
        this.currentData = data

        setCardBackgroundColor(
            resolveColorData(context, data.bgColor)
                ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )

        // TOP CONTAINER
        val topContainerData = data.topContainer

        // The single-image path needs exactly one image with a non-empty resolved URL. Zero
        // images, two or more images, an empty URL or a missing top container all go to the
        // stacked view.
        when {
            topContainerData?.images?.size == 1 &&
                    !getSafely(0, topContainerData.images)?.resolveThemedData()?.url.isNullOrEmpty() ->
                {
                val imageData = getSafely(0, topContainerData.images)?.resolveThemedData()
                stackedImageView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                // The load is posted to run later. If the context is not an Activity, nothing is
                // loaded and imageView keeps whatever it showed before.
                post {
                    val activity = context as? Activity ?: return@post
                    // Clearing the old target cancels its request and calls its onLoadCleared,
                    // which resets imageView to the placeholder.
                    imageTarget?.let { Glide.with(activity).clear(it) }
                    imageTarget = Glide.with(activity).load(imageData?.url).into(
                        ImageOverlayTarget(
                            activity = activity,
                            snippetView = this,
                            imageData = imageData,
                        )
                    )
                }
            }
            else -> {
                imageView.visibility = View.GONE
                stackedImageView.visibility = View.VISIBLE
                stackedImageView.setData(topContainerData)
            }
        }

        // A blank URL such as "  " also hides the overlay image, not just a null or empty one.
        if (data.overlayContainer?.imageData?.url.isNullOrBlank()) {
            overlayImage.visibility = View.GONE
        } else {
            overlayImage.loadImage(data.overlayContainer?.imageData)
            overlayImage.visibility = View.VISIBLE
        }

        topStartImage.loadAndBindImageOrHide(topContainerData?.topStartImage, null)
        // A one-line title keeps a fixed text size. Any other value, including a null titleData,
        // turns on uniform autosizing so a long title can shrink to fit.
        if (topContainerData?.titleData?.maxLines == 1) { // a one-line title (max_lines 1)
            TextViewCompat.setAutoSizeTextTypeWithDefaults(topTitle, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(topTitle, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        topTitle.setTextAndApplyDefaultConfig(ZTextData.create(37, topContainerData?.titleData))
        topSubtitle.setTextAndApplyDefaultConfig(
            ZTextData.create(13, topContainerData?.subtitleData, colorRes = R.color.sushi_grey_600)
        )
        topSubtitle2.setTextAndApplyDefaultConfig(
            ZTextData.create(
                23,
                topContainerData?.subtitle2Data,
                colorRes = R.color.sushi_orange_400,
                maxLines = 1,
            )
        )

        // With a tag, the container is shown and the tag gets macroSpacing on the left and right
        // while keeping its own top and bottom padding. Without a tag, the whole container is
        // removed from layout.
        topContainerData?.tag?.let {
            topTagContainer.visibility = View.VISIBLE
            ZTag.bindTagWithStyle(topTag, it, defaultTagSize = 3)
            topTag.setPadding(
                macroSpacing,
                topTag.paddingTop,
                macroSpacing,
                topTag.paddingBottom,
            )
        } ?: run {
            topTagContainer.visibility = View.GONE
        }

        // BOTTOM CONTAINER
        val bottomContainerData = data.bottomContainer
        // The title is bound only when its text is non-empty. Otherwise it becomes INVISIBLE,
        // still taking its space, when shouldShowBottomContainer is true, and GONE when it is
        // false.
        data.bottomContainer?.titleData?.takeIf { it.text.isNullOrEmpty().not() }?.let {
            bottomTitle.setTextAndApplyDefaultConfig(
                ZTextData.create(13, bottomContainerData?.titleData, colorRes = R.color.sushi_grey_600)
            )
        } ?: run {
            bottomTitle.visibility = if (data.shouldShowBottomContainer) View.INVISIBLE else View.GONE
        }
        bottomSubtitle.setTextAndApplyDefaultConfig(ZTextData.create(23, bottomContainerData?.subtitleData))
        bottomSubtitle2.setTextAndApplyDefaultConfig(
            ZTextData.create(11, bottomContainerData?.subtitle2Data, colorRes = R.color.sushi_grey_900)
        )

        // OVERLAY
        val overlayTitleData = data.overlayContainer?.bottomContainer?.titleData
        overlayTitle.setTextAndApplyDefaultConfig(
            ZTextData.create(21, overlayTitleData, colorRes = R.color.sushi_white)
        )
        // An overlay title strip with no resolvable bgColor falls back to sushi_blue_900 behind
        // its white text.
        val overlayTitleBgColor = resolveColorData(context, data.overlayContainer?.bottomContainer?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_blue_900)
        overlayTitle.setBackgroundColor(overlayTitleBgColor)

        // SEPARATOR
        topContainerData?.bottomSeparator?.let {
            // The separator follows the same rule as the bottom title: it is shown when
            // configured, and otherwise it is INVISIBLE or GONE depending on
            // shouldShowBottomContainer.
            topSeparator.visibility = View.VISIBLE
            setupSeparator(it)
        } ?: run {
            topSeparator.visibility = if (data.shouldShowBottomContainer) View.INVISIBLE else View.GONE
        }

        // Resets the card's margins to a sushi_spacing_mini top margin and zero on the other sides
        // on every bind.
        setMargins(
            this,
            0,
            getDimenPixels(R.dimen.sushi_spacing_mini, context),
            0,
            0,
        )
    }

    /**
     * A Glide target that sizes imageView from the image data before showing the loaded drawable,
     * instead of letting Glide set the drawable directly.
     */
    private class ImageOverlayTarget(
        private val imageData: ImageData?,
        private val activity: Activity,
        private val snippetView: ImageTextV2Type74View,
    ) : CustomTarget<Drawable>() {

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // The same size_56 dimension serves as both the width limit and the height limit, so
            // the size that computeImageSize returns is bounded by a square.
            val maxImageWidth = getDimenPixels(R.dimen.size_56, activity)
            val maxImageHeight = getDimenPixels(R.dimen.size_56, activity)

            val (targetImageWidth, targetImageHeight) = TagViewHelper.computeImageSize(
                image = imageData,
                maxWidth = maxImageWidth,
                maxHeight = maxImageHeight,
            )

            // The computed size is written into the existing layout params, so the view keeps its
            // other layout settings.
            snippetView.imageView.layoutParams.apply {
                width = targetImageWidth
                height = targetImageHeight
            }

            snippetView.imageView.apply {
                setImageDrawable(resource)
                // The filter is applied after the drawable is set, so it acts on the newly loaded
                // image.
                applyImageFilter(this, imageData?.filter)
            }
        }

        /**
         * Clear drops the loaded drawable for the placeholder. Failure is a no-op, so the view keeps
         * whichever drawable it already showed.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            snippetView.imageView.setImageDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Do nothing
        }
    }
}
