/*
 * Renders a card-style snippet with a title, subtitles, a rating, a button, a left image, a row of
 * small top icons and a carousel of up to three images. The init block inflates the layout, caches
 * its child views, styles the shimmer placeholders and the card, and wires click listeners. Those
 * listeners read the data field at click time. setData stores the item and rebinds every section
 * from it. The attach and detach callbacks start or stop the shimmer placeholders from that stored
 * item, so setData must run before attach for its startShimmer flag to take effect.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.application.services.partner.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.bindRoundedImage
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class V4ImageTextSnippetType18View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: V4ImageTextType18Interaction? = null,
) : ConstraintLayout(ctx, attributeSet, defStyle),
    DataBindable<V4ImageTextSnippetDataType18>, AttachAwareViewRenderer {
    private val title: StaticTextView
    private val subtitle1: StaticTextView
    private val verticalSubtitles: VerticalSubtitleView
    private val subtitle2: StaticTextView
    private val button: ZButton
    private val leftImage: ZRoundedImageView
    private val ratingSnippetItem: RatingSnippetItem
    private val image1: ZRoundedImageView
    private val image2: ZRoundedImageView
    private val image3: ZRoundedImageView
    private val topIconsContainer: LinearLayout

    private val imageContainer: ConstraintLayout
    private val overlayText: StaticTextView
    private val textContentContainer: ConstraintLayout
    /**
     * Written only by setData. It stays null until the first bind, and the click callbacks forward
     * whatever it holds when they fire.
     */
    var data: V4ImageTextSnippetDataType18? = null
        private set
    val interaction: V4ImageTextType18Interaction? = interaction

    /**
     * Runs before any setData call, so data is still null everywhere in this block and the card
     * colours depend only on the fallback tokens; setData applies the card style again with the
     * item's own colours.
     */
    init {
        val grey200Color = ViewUtils.resolveColor(
            context,
            ColorToken.COLOR_BASE_GREY_200,
        )

        View.inflate(context, R.layout.layout_v4_image_text_snippet_type_18, this)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        verticalSubtitles = findViewById(R.id.vertical_subtitles)
        subtitle2 = findViewById(R.id.subtitle2)
        button = findViewById(R.id.button)
        ratingSnippetItem = findViewById(R.id.ratingSnippet)
        leftImage = findViewById(R.id.left_image)
        image1 = findViewById(R.id.image1)
        image2 = findViewById(R.id.image2)
        image3 = findViewById(R.id.image3)
        topIconsContainer = findViewById(R.id.top_icons_container)
        imageContainer = findViewById(R.id.imageContainer)
        overlayText = findViewById(R.id.overlayText)
        textContentContainer = findViewById(R.id.textContentContainer)

        // The image shimmer gets a 16 dimen radius and the rating shimmer a 4 dimen radius, both
        // using the same grey 200 colour.
        findViewById<ShimmerFrameLayout>(R.id.shimmerImage).apply {
            ViewUtils.applyShimmerStyle(
                context.resources.getDimension(R.dimen.dimen_16),
                context.resources.getDimension(R.dimen.dimen_16),
                grey200Color,
                this,
            )
        }
        findViewById<ShimmerFrameLayout>(R.id.shimmerRatingSnippet).apply {
            ViewUtils.applyShimmerStyle(
                context.resources.getDimension(R.dimen.dimen_4),
                context.resources.getDimension(R.dimen.dimen_4),
                grey200Color,
                this,
            )
        }
        // Apply card style with background color and stroke
        val backgroundColor =
            ViewUtils.resolveColorData(
                context,
                data?.snippetBGColor,
            ) ?: ViewUtils.resolveColor(getContext(), ColorToken.COLOR_SURFACE_PRIMARY)
        val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
        val borderColor = context?.let {
            ViewUtils.resolveColorData(it, data?.border?.colors?.let { colors -> getOrNull(0, colors) })
        } ?: ViewUtils.resolveColor(getContext(), ColorToken.COLOR_BORDER_MODERATE)
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        ViewUtils.applyCardStyle(this, backgroundColor, cornerRadius, borderColor, strokeWidth)

        // Apply ripple style
        ViewUtils.applyRippleStyle(
            this,
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            ViewUtils.resolveColor(getContext(), ColorToken.COLOR_BASE_TRANSPARENT),
            ViewUtils.resolveColor(getContext(), ColorToken.COLOR_BASE_GREY_400),
        )
        // Turning off padding clipping lets children draw into this card's padding area.
        clipToPadding = false
        // The lambda reads data when the click happens, so a click before the first bind passes
        // null to the interaction.
        setOnClickListener {
            interaction?.onV4ImageTextSnippetType18Clicked(data)
        }
        // The button supplier is also a lambda, so it always sees the currently bound button
        // rather than the one present during init.
        ViewUtils.bindButtonClick(
            this.button,
            { data?.button },
            {
                interaction?.onV4ImageTextSnippetType18ButtonClicked(data)
            },
        )
    }

    /**
     * Mutates the bound button model in place, filling a missing type with "solid" before
     * ZButton.bindButtonData reads it.
     */
    private fun updateButton() {
        data?.button?.apply {
            type = data?.button?.type ?: "solid"
        }
        // A stroke width is set only when the button model carries a border colour; otherwise it
        // is reset to 0 so a recycled view does not keep an earlier outline.
        if ((data?.button?.borderColor != null)) {
            button.strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_outline_button_stroke_width)
        } else {
            button.strokeWidth = 0
        }
        ZButton.bindButtonData(button, data?.button)
    }

    /**
     * A missing item or a null startShimmer counts as false, which stops and hides the
     * placeholders.
     */
    override fun onAttachToWindow() {
        val shouldStartShimmer = data?.startShimmer ?: false
        setShimmerState(this, shouldStartShimmer)
        // setShimmerState only walks direct children, so the text container's shimmers need their
        // own call.
        setShimmerState(textContentContainer, shouldStartShimmer)
    }

    /**
     * Detaching always stops and hides the placeholders in both containers, whatever the data
     * says.
     */
    override fun onDetachFromWindow() {
        setShimmerState(this, false)
        setShimmerState(textContentContainer, false)
    }

    companion object {
        const val DEFAULT_INT = 0

        // Starts or stops every direct ShimmerFrameLayout child and shows it only while shimmering
        @JvmStatic
        fun setShimmerState(
            view: ViewGroup,
            startState: Boolean,
        ) {
            // Walks only direct children, not nested ones. A null child inside the count range is
            // treated as an index error.
            var childIndex = 0
            while (childIndex < view.childCount) {
                val childView = view.getChildAt(childIndex) ?: throw IndexOutOfBoundsException()
                if (childView is ShimmerFrameLayout) {
                    if (startState) childView.startShimmer() else childView.stopShimmer()
                    childView.isVisible = startState
                }
                childIndex++
            }
        }
    }

    /**
     * A null item clears data but skips the whole binding block, so the views keep showing the
     * previous item's content.
     */
    override fun setData(item: V4ImageTextSnippetDataType18?) {
        this.data = item
        data?.let { data ->
            ViewUtils.applyCardStyle(
                this,
                ViewUtils.resolveColorData(context, data.snippetBGColor)
                    ?: ViewUtils.resolveColor(context, ColorToken.COLOR_SURFACE_PRIMARY),
                resources.getDimension(R.dimen.sushi_spacing_extra),
                ViewUtils.resolveColorData(context, data.border?.colors?.let { colors -> getOrNull(0, colors) })
                    ?: ViewUtils.resolveColor(context, ColorToken.COLOR_BORDER_MODERATE),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            )
            // The rounded binding uses the left image's aspect ratio, or 1 when it has none,
            // together with the 18 dimen value; ViewUtils.bindImage is then called on the same
            // view.
            bindRoundedImage(
                leftImage,
                data.leftImage,
                data.leftImage?.aspectRatio ?: 1f,
                R.dimen.dimen_18,
            )
            ViewUtils.bindImage(leftImage, data.leftImage, data.leftImage?.aspectRatio)
            StaticViewBinder.bindText(
                title,
                TextData.fromTextModel(35, data.title),
            )
            val subtitle1TextData = TextData.fromTextModel(13, data.subtitle1)

            StaticViewBinder.bindText(subtitle1, subtitle1TextData)
            val verticalSubtitlesData = data.verticalSubtitles
            // Subtitles are bound only when the list is present. Otherwise the view is set to
            // GONE.
            if (verticalSubtitlesData != null) {
                verticalSubtitles.bindSubtitles(
                    verticalSubtitlesData,
                    13,
                    R.attr.color_text_quaternary,
                    null,
                    null,
                    Int.MIN_VALUE,
                    null,
                    null,
                    false,
                )
            } else {
                verticalSubtitles.visibility = View.GONE
            }

            ratingSnippetItem.setRatingSnippetItemWithVisibility(data.ratingSnippet)
            // A missing maxTextContainerHeight falls back to WRAP_CONTENT, so the text block sizes
            // to its content.
            textContentContainer.updateLayoutParams {
                height = data.maxTextContainerHeight ?: LayoutParams.WRAP_CONTENT
            }
            StaticViewBinder.bindText(
                subtitle2,
                TextData.fromTextModel(34, data.subtitle2),
            )
            // Runs after this.data has been assigned, because updateButton reads the field rather
            // than the local item.
            updateButton()
            val imageCarouselData = data.imageContainer
            // The carousel is hidden when the container model is missing or its image list is null
            // or empty.
            if (imageCarouselData == null) {
                imageContainer.isVisible = false
            } else {
                val images = imageCarouselData.images
                if (images.isNullOrEmpty()) {
                    imageContainer.isVisible = false
                } else {
                    imageContainer.isVisible = true
                    val aspectRatio = imageCarouselData.aspectRatio ?: 1.5f
                    val totalWidth = data.imageContainerWidth

                    // Height comes from the given width and aspect ratio, truncated to an Int. For
                    // example, a width of 300 with no aspect ratio uses 1.5, which gives 300 / 1.5
                    // = 200. Without a width, the fallback size is 294dp wide by 180dp tall.
                    val containerHeight = if (totalWidth != null) {
                        (totalWidth / aspectRatio).toInt()
                    } else {
                        ViewUtils.dpToPx(180, context)
                    }
                    // Outline clipping makes the three images follow the container's own outline
                    // shape.
                    imageContainer.clipToOutline = true
                    val containerWidth =
                        totalWidth ?: ViewUtils.dpToPx(294, context)
                    ViewUtils.setViewSize(
                        imageContainer,
                        containerWidth,
                        containerHeight,
                    )

                    // Only the first three images are shown. Missing slots receive null from
                    // getOrNull, and any images past the third are ignored.
                    ViewUtils.bindImage(image1, getOrNull(0, images), null)
                    ViewUtils.bindImage(image2, getOrNull(1, images), null)
                    ViewUtils.bindImage(image3, getOrNull(2, images), null)

                    // The overlay text is taken only from the third image and is forced to white.
                    StaticViewBinder.bindText(
                        overlayText,
                        TextData.fromTextModel(
                            13,
                            getOrNull(2, images)?.overlayTextData,
                            textColorAttr = R.attr.color_base_white,
                        ),
                    )
                    // When the third image has overlay text, a black layer is placed over it at
                    // alpha round(255 × 0.6) = 153, within the 0 to 255 range. Otherwise any old
                    // foreground is cleared.
                    if (getOrNull(2, imageCarouselData.images)
                            ?.overlayTextData != null
                    ) {
                        val overlayColor =
                            ViewUtils.resolveColor(
                                getContext(),
                                ColorToken.COLOR_BASE_BLACK,
                            )
                        val overlayDrawable = ColorDrawable(overlayColor)
                        val alpha = (255 * 0.6f).roundToInt()
                        overlayDrawable.alpha = alpha.coerceIn(0, 255)
                        image3.foreground = overlayDrawable
                    } else {
                        image3.foreground = null
                    }

                    imageContainer.apply {
                        // The set is cloned from the container's current constraints, so only
                        // image1's width percentage changes: 100% for one image, 50% for two and
                        // 67% for three. With four or more images no case matches, and image1
                        // keeps the percentage already on the layout.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(imageContainer)
                        when (images.size) {
                            1 -> {
                                constraintSet.constrainPercentWidth(R.id.image1, 1f)
                            }

                            2 -> {
                                constraintSet.constrainPercentWidth(R.id.image1, 0.5f)
                            }

                            3 -> {
                                constraintSet.constrainPercentWidth(R.id.image1, 0.67f)
                            }
                        }
                        constraintSet.applyTo(imageContainer)
                    }
                }
            }
            // Existing icon views are collected before removeAllViews so they can be reused by
            // position instead of being recreated on every bind.
            val existingViews =
                topIconsContainer
                    .children
                    .toList()
                    .filterIsInstance<ZRoundedImageView>()

            topIconsContainer.removeAllViews()

            // Each icon at index i reuses the i-th old view when there is one; otherwise a new
            // view is created. Old views beyond the new list's length are dropped.
            data.topLeftImages?.forEachIndexed { index, item ->
                val imageView = getOrNull(index, existingViews)
                    ?: ZRoundedImageView(context)
                // Width and height default to 16dp each. For example, an item with width 24 and no
                // height becomes 24dp by 16dp, followed by a 4dp end margin.
                val imageViewParams = LinearLayout.LayoutParams(
                    ViewUtils.dpToPx(item?.width ?: 16, imageView.context),
                    ViewUtils.dpToPx(item?.height ?: 16, imageView.context),
                ).apply {
                    marginEnd = ViewUtils.dpToPx(4, imageView.context)
                }
                imageView.layoutParams = imageViewParams
                ViewUtils.bindImage(imageView, item, null)

                topIconsContainer.addView(imageView)
            }
        }
    }
}
