/*
 * A card view that inflates a fixed layout, looks up its child views once, and binds a
 * ZV2ImageTextSnippetDataType16 through setData, which calls one private setter per region of the
 * card: main image and titles, bottom container, subtitles, top-left badges, image tags, stepper,
 * rating, info containers, toggle button, top title, prefix image and overlay. Each setter shows
 * or hides its views from the matching fields and falls back to defaults when a field is null. Two
 * pieces of state are shared between setters: snippetData, set first in setData and later read by
 * the overlay and toggle-button code, and cornerRadius, which is recomputed during the bind before
 * the top-title setter reads it. The order of calls in setData matters for these fields and for
 * the top info container's visibility, which the toggle-button setter checks. An impression event
 * is sent at most once per data item, guarded by the item's isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindStaticText
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyCornerRadius
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewGravity as applyGravity
import com.zomato.ui.atomiclib.utils.ViewUtils2.setIconData as applyIconData
import com.zomato.ui.atomiclib.utils.applyImageDimensions
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyImageFilter
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithStroke as applyStrokedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyTextData
import com.zomato.ui.atomiclib.utils.applyTextWithIcon
import com.zomato.ui.atomiclib.utils.ViewUtils2.applyTextData as applyZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionPixelOffset as dimensionPixelOffset
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGravityForAlignment as getAlignmentGravity
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize as getFontSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.getGradientOrientation
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageData
import com.zomato.ui.atomiclib.utils.loadImageWithVisibility
import com.zomato.ui.atomiclib.utils.parseColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMargins as updateMargins
import com.zomato.ui.atomiclib.utils.updateMarginsRes
import com.zomato.ui.atomiclib.utils.ViewUtils2.updatePaddingRes
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.addVerticalSubtitleViews
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2.sizeRoundedImage as setImageSizeFromRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The interaction passed here is later cast to SnippetInteraction and handed to the toggle-button
 * helper; with null or a non-matching type, the helper gets null.
 */
class ImageTextSnippetType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType16Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType16> {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Last item passed to setData. setOverlay reads its image filter, and the toggle helper
     * receives it as selectableIndexHolder, so it must be assigned before those run.
     */
    var snippetData: ZV2ImageTextSnippetDataType16? = null

    /**
     * Width-to-height ratio applied to every top-left image, both the two fixed views and the
     * views built for three or more images.
     */
    private val topImageAspectRatio = 2.5f
    /**
     * Horizontal offset in dp, used when the first top-left image gives none. Being negative, it
     * produces a positive shift of dpToPx(4) in setRootContainerMargin.
     */
    private val defaultImageOffset = -4
    /**
     * Text size for the bottom container icon when the icon data carries no size.
     */
    private val defaultIconSize = 12.0f
    private val verticalSubtitleMaxLines = 1
    /**
     * Cleared at the start of every bind, so no text carries over from a previously bound item.
     */
    private val spannableBuilder = SpannableStringBuilder()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the layout must
     * be inflated here, ahead of the findViewById fields below; otherwise every lookup would run
     * against an empty view.
     */
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_16, this)
    }

    /**
     * Fields typed as nullable are only reached through safe calls in this class, so binding still
     * works when those views are absent from the layout.
     */
    private val priceStepperContainer: LinearLayout? = findViewById(R.id.price_stepper_container)
    private val restaurantNameView: ZTextView? = findViewById(R.id.restaurant_name)
    private val subtitle2View: ZTextView? = findViewById(R.id.subtitle2)
    private val subtitle3View: ZTextView? = findViewById(R.id.subtitle3)
    private val subtitle4View: ZTextView? = findViewById(R.id.subtitle4)
    private val subtitle5View: ZTextView? = findViewById(R.id.subtitle5)
    private val subtitle5ImageView: ZRoundedImageView = findViewById(R.id.subtitle5_image)
    private val stepperView: ZStepper? = findViewById(R.id.stepper)
    private val separatorView: ZSeparator? = findViewById(R.id.seperator)
    private val multiTagView: ZMultiTagView = findViewById(R.id.multitag_view)
    private val bottomContainer: LinearLayout = findViewById(R.id.bottomContainer)
    private val bottomContainerIcon: ZIconFontTextView = findViewById(R.id.bottomContainerIcon)
    private val bottomContainerTitle: ZTextView = findViewById(R.id.bottomContainerTitle)
    private val bottomContainerSeparator: GenericSeparatorView = findViewById(R.id.bottomContainerTopSeparator)
    private val bottomRightTag: ZTag = findViewById(R.id.bottom_right_tag)
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val imageTagContainer: LinearLayout = findViewById(R.id.imageTagContainer)
    private val infoContainerImage: ZRoundedImageView = findViewById(R.id.info_container_image)
    private val imageTagView: ZImageTagView = findViewById(R.id.image_tag)
    private val infoContainerTitle: ZTextView = findViewById(R.id.info_container_title)
    private val infoContainer: LinearLayout = findViewById(R.id.info_container)
    private val topInfoContainerTitle: ZTextView = findViewById(R.id.top_info_container_title)
    private val topInfoContainer: FrameLayout = findViewById(R.id.top_info_container)
    /**
     * Public so that the toggle-button helper and outside code can reach the animation view and
     * the action button.
     */
    val lottieView: ZLottieAnimationView = findViewById(R.id.lottieAnimationView)
    private val ratingView: RatingSnippetItem = findViewById(R.id.ratingSnippet)
    val rightActionButton: ZButton = findViewById(R.id.rightAction)
    private val rightActionContainer: FrameLayout = findViewById(R.id.rightActionContainer)
    private val rightActionLottieContainer: FrameLayout = findViewById(R.id.rightActionLottieContainer)
    private val rootContainer: LinearLayout = findViewById(R.id.root_container)
    private val imageFrameLayout: FrameLayout = findViewById(R.id.image_frame_layout)
    private val topImageOne: ZRoundedImageView = findViewById(R.id.topImage1)
    private val topImageTwo: ZRoundedImageView = findViewById(R.id.topImage2)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val subtitleImageView: ZRoundedImageView = findViewById(R.id.subtitle_image)
    private val textContainer: LinearLayout = findViewById(R.id.textContainer)
    private val topLeftImageContainer: LinearLayout = findViewById(R.id.topLeftImageContainer)
    private val verticalSubtitleView: VerticalSubtitleView = findViewById(R.id.verticalSubtitleView)
    private val verticalSubtitlesContainer: LinearLayout = findViewById(R.id.verticalSubtitlesLL)
    private val bottomSubtitlesContainer: LinearLayout = findViewById(R.id.llImageBottomSubtitles)
    private val topTextTitle: StaticTextView = findViewById(R.id.top_text_title)
    private val prefixImageView: ZRoundedImageView = findViewById(R.id.image1)
    private val bottomLeftTag: ZTag = findViewById(R.id.bottom_left_tag)
    private val overlayImageView: ZRoundedImageView = findViewById(R.id.overlay_image)

    /**
     * Starts at the sushi_corner_radius dimension. Each bind overwrites it in
     * setMultiTagSubtitleImageRadius, and setTopTitle then reads it for the image frame corners
     * and the title gradient.
     */
    internal var cornerRadius: Float
    private val bottomContainerIconSize: Float
    private val bottomLeftImageSize: Int

    /**
     * Sets the one-time styling that does not depend on bound data: sizes, root background,
     * padding, elevation, click handling, press animation and stepper callbacks.
     */
    init {
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
        bottomContainerIconSize = resources.getDimensionPixelOffset(R.dimen.dimen_11).toFloat()
        bottomLeftImageSize = resources.getDimensionPixelOffset(R.dimen.dimen_16)
        rootContainer.applyRoundedBackground(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        // Together with the bottom padding below, lets children draw into the padding area instead
        // of being clipped at the padding edge.
        clipToPadding = false
        setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
        // Raises the top-left images and the multi-tag row above the main image so they draw on
        // top of it.
        topLeftImageContainer.elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
        multiTagView.elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
        imageView.setAspectRatio(1.45f)
        // Taps anywhere on the card go through SnippetClickListener, built with this view.
        setOnClickListener(SnippetClickListener(this, 26))
        // Animates the root container's scale through the card's state changes, such as being
        // pressed.
        rootContainer.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        applyStrokedBackground(rightActionContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        // Stepper events are forwarded through a listener that holds a reference to this view.
        stepperView?.setStepperInterface(ImageTextSnippetType16StepperListener(this))
    }

    /**
     * Wraps only the bottom-left image in a TagSnippetData and binds it at a square size of
     * bottomLeftImageSize pixels. When the image is null, the tag view is bound with a null image.
     */
    private fun setBottomLeftImage(data: ZV2ImageTextSnippetDataType16?) {
        val tagData = TagSnippetData(image = data?.bottomLeftImage)
        val size = bottomLeftImageSize
        imageTagView.bind(tagData, size, size)
    }

    /**
     * Hides the tag when gridItemData is null. Otherwise it binds with a transparent default
     * background, and the text size comes from the title font if one is given, or null if not.
     */
    private fun setBottomLeftTag(data: ZV2ImageTextSnippetDataType16) {
        val tagData = data.gridItemData
        val tag = bottomLeftTag
        if (tagData == null) {
            tag.visibility = View.GONE
            return
        }
        tag.setTagData(tagData, defaultBgColor = R.color.color_transparent)
        tag.setTextSize(data.gridItemData?.title?.font?.let { getFontSize(it) })
    }

    /**
     * Alpha is 1 minus the tag's transparency. For example, a transparency of 0.3 gives alpha 0.7,
     * and a missing value gives full opacity 1.0.
     */
    private fun setBottomRightTag(data: ZV2ImageTextSnippetDataType16) {
        val tag = bottomRightTag
        tag.setTagData(data.bottomRightTag, defaultTextColor = R.color.sushi_black)
        tag.alpha = 1.0f - (data.bottomRightTag?.transparency?.toFloat() ?: 0.0f)
    }

    /**
     * The container is shown if at least one of its three sources (right tag, left image, grid
     * item) is present. Each child setter then handles its own missing field.
     */
    private fun setBottomTagsContainer(data: ZV2ImageTextSnippetDataType16?) {
        if (data == null || (data.bottomRightTag == null && data.bottomLeftImage == null && data.gridItemData == null)) {
            imageTagContainer.visibility = View.GONE
        } else {
            imageTagContainer.visibility = View.VISIBLE
            setBottomLeftTag(data)
            setBottomRightTag(data)
            setBottomLeftImage(data)
        }
    }

    /**
     * Int.MIN_VALUE means no height was given and maps to WRAP_CONTENT. Any other value is used as
     * an exact pixel height; for example, 300 fixes the text container at 300 px.
     */
    private fun setContainerHeight(data: ZV2ImageTextSnippetDataType16) {
        var height = data.maxContainerHeight
        if (height == Int.MIN_VALUE) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val layoutParams = textContainer.layoutParams
        // Returning early when the height is unchanged avoids reassigning the same layout params
        // on every bind.
        if (layoutParams.height == height) {
            return
        }
        layoutParams.height = height
        textContainer.layoutParams = layoutParams
    }

    /**
     * Binds the strip at the bottom of the card: its separator, its title (plain, or with a prefix
     * or suffix icon), its icon and its background. It also sets the vertical gap between the
     * strip and the card above it.
     */
    private fun setDataToBottomContainer(data: ZV2ImageTextSnippetDataType16) {
        val separator = data.bottomContainer?.separator
        if (separator != null) {
            bottomContainerSeparator.visibility = View.VISIBLE
            bottomContainerSeparator.setData(separator)
            // Insets the separator's inner line from both sides by sushi_spacing_mini.
            bottomContainerSeparator.findViewById<View>(R.id.line_separator)
                ?.updateMarginsRes(start = R.dimen.sushi_spacing_mini, end = R.dimen.sushi_spacing_mini)
        } else {
            bottomContainerSeparator.visibility = View.GONE
        }
        val bottomContainerData = data.bottomContainer
        // Only the presence of titleData decides whether the strip is shown. An icon or background
        // color alone does not make it visible.
        if (bottomContainerData?.titleData == null) {
            bottomContainer.visibility = View.GONE
        } else {
            bottomContainer.visibility = View.VISIBLE
        }
        bottomContainerTitle.compoundDrawablePadding = dimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
        if (bottomContainerData != null) {
            val titleData = bottomContainerData.titleData
            val prefixIcon = titleData?.prefixIcon?.code
            val suffixIcon = titleData?.suffixIcon?.code
            // The icon-drawing path is taken when either the prefix or the suffix icon has a
            // non-empty code. Otherwise the title is bound as ordinary text data.
            if (!prefixIcon.isNullOrEmpty() || !suffixIcon.isNullOrEmpty()) {
                // Falls back to sushi_black when there is no title data to take a color from.
                val textColor = if (titleData != null) {
                    titleData.getTextColor(bottomContainerTitle.context)
                } else {
                    ContextCompat.getColor(context, R.color.sushi_black)
                }
                // The prefix icon takes precedence when it exists. Its count, or the suffix icon's
                // count, defaults to 1 when missing.
                val iconType = if (prefixIcon != null) {
                    titleData?.prefixIcon?.count ?: 1
                } else {
                    titleData?.suffixIcon?.count ?: 1
                }
                val iconColor = if (prefixIcon != null) {
                    titleData?.getPrefixIconColor(context)
                } else {
                    titleData?.getSuffixIconColor(context)
                }
                // The first argument is true only when a prefix icon code is present. The icon
                // code falls back from prefix to suffix, and then to an empty string.
                bottomContainerTitle.applyTextWithIcon(
                    !prefixIcon.isNullOrEmpty(),
                    prefixIcon ?: suffixIcon ?: "",
                    titleData?.text?.toString() ?: "",
                    dimensionPixelOffset(R.dimen.sushi_textsize_100, context).toFloat(),
                    textColor,
                    bottomContainerIconSize,
                    iconColor,
                    iconType,
                    titleData?.maxLines
                )
            } else {
                bottomContainerTitle.applyTextData(bottomContainerData.titleData)
            }
        }
        val iconData = bottomContainerData?.iconData
        // Runs even when bottomContainerData is null, so the icon view is always rebound with the
        // current icon data or with null.
        bottomContainerIcon.applyIconData(iconData)
        bottomContainerIcon.textSize = bottomContainerData?.iconData?.size?.toFloat() ?: defaultIconSize
        val bgColor = bottomContainerData?.bgColor
        // A missing color clears the background rather than keeping one from a previously bound
        // item.
        if (bgColor != null) {
            bottomContainer.setBackgroundColor(bgColor.getColor(context))
        } else {
            bottomContainer.background = null
        }
        // The gap sits above the separator when it is shown, otherwise above the container itself.
        if (bottomContainerSeparator.visibility == View.VISIBLE) {
            bottomContainerSeparator.updateMarginsRes(top = R.dimen.sushi_spacing_micro)
            bottomContainer.updateMarginsRes(top = R.dimen.sushi_spacing_femto)
        } else {
            bottomContainerSeparator.updateMarginsRes(top = R.dimen.sushi_spacing_femto)
            bottomContainer.updateMarginsRes(top = R.dimen.sushi_spacing_micro)
        }
    }

    /**
     * Binds the multi-tag row and the subtitle prefix image, and recomputes cornerRadius. setData
     * calls this before setTopTitle and before the outline provider is created, so both use the
     * new radius.
     */
    private fun setMultiTagSubtitleImageRadius(data: ZV2ImageTextSnippetDataType16) {
        multiTagView.setMultiTagDataWithVisibility(data.multiTagData)
        val subtitleImage = data.subtitleImageData
        com.zomato.ui.atomiclib.utils.ViewUtils2.setImage(subtitleImageView, subtitleImage, null)
        val layoutParams = subtitleView.layoutParams as? LinearLayout.LayoutParams
        if (layoutParams != null) {
            // The subtitle text is indented by sushi_spacing_micro only when an image sits in
            // front of it, and reset to 0 when there is none.
            layoutParams.marginStart = if (subtitleImage != null) {
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            } else {
                0
            }
        }
        subtitleView.layoutParams = layoutParams
        val radius = data.cornerRadius
        // A radius from the data is read as dp and converted; for example, 8 becomes dpToPx(8).
        // Without it, the sushi_corner_radius dimension is used again.
        cornerRadius = if (radius != null) {
            dpToPx(radius).toFloat()
        } else {
            resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        }
    }

    /**
     * With overlay data, the main image is tinted with the overlay background color (0 when the
     * color cannot be parsed) and the overlay image is loaded. Without it, the main image's own
     * filter from snippetData is restored or the tint is cleared, and the overlay is hidden.
     */
    private fun setOverlay(data: V2ImageTextSnippetType16OverlayContainerData?) {
        val overlay = overlayImageView
        val image = imageView
        if (data != null) {
            val color = parseColorData(context, data.bgColor)
            image.setColorFilter(color ?: 0)
            overlay.loadImage(data.image, null)
        } else {
            val imageFilter = snippetData?.imageData?.imageFilter
            if (imageFilter != null) {
                applyImageFilter(image, imageFilter)
            } else {
                image.setColorFilter(null)
            }
            overlay.visibility = View.GONE
        }
    }

    /**
     * With no prefix image, the root background gets the size_4 radius and the prefix view is
     * hidden. Otherwise, the radius becomes sushi_spacing_pico and the image is sized at a 0.75
     * ratio against size_72.
     */
    private fun setPrefixImage(image: ResolvedImageData?) {
        if (image == null) {
            rootContainer.applyRoundedBackground(resources.getDimension(R.dimen.size_4), null, null)
            prefixImageView.visibility = View.GONE
            return
        }
        rootContainer.applyRoundedBackground(resources.getDimension(R.dimen.sushi_spacing_pico), null, null)
        setImageSizeFromRatio(prefixImageView, image, 0.75f, R.dimen.size_72)
        prefixImageView.loadImageWithVisibility(image)
    }

    /**
     * An empty rating list is treated the same as null, so the rating row is shown only when it
     * has at least one item.
     */
    private fun setRatingItem(data: ZV2ImageTextSnippetDataType16) {
        val ratingItems = data.ratingData?.takeIf { it.isNotEmpty() }
        if (ratingItems != null) {
            ratingView.visibility = View.VISIBLE
            ratingView.bindRatingSnippetItems(data.ratingSize, ratingItems)
        } else {
            ratingView.visibility = View.GONE
        }
    }

    /**
     * Shows the toggle button and its animation container only when rightToggleButton is set. The
     * type decides the animation size and top margin.
     */
    private fun setRightToggleButton(data: ZV2ImageTextSnippetDataType16) {
        val toggleData = data.rightToggleButton
        if (toggleData != null) {
            rightActionContainer.visibility = View.VISIBLE
            rightActionLottieContainer.visibility = View.VISIBLE
            val isBookmark = toggleData.type == "bookmark"
            val defaultTopMargin = R.dimen.sushi_spacing_macro
            val lottieSize: Int
            // Types "bookmark" and "collection" get a size_45 animation with a femto top margin.
            // Every other type gets size_28 with a macro top margin.
            if (!isBookmark && toggleData.type != "collection") {
                lottieSize = dimensionPixelOffset(R.dimen.size_28, context)
                rightActionLottieContainer.updateMarginsRes(top = R.dimen.sushi_spacing_macro)
            } else {
                lottieSize = dimensionPixelOffset(R.dimen.size_45, context)
                rightActionLottieContainer.updateMarginsRes(top = R.dimen.sushi_spacing_femto)
            }
            val layoutParams = lottieView.layoutParams
            layoutParams.width = lottieSize
            layoutParams.height = lottieSize
            lottieView.layoutParams = layoutParams
            rightActionButton.context?.let { dimensionPixelOffset(R.dimen.sushi_textsize_100, it) }
            // A missing toggle id is passed as an empty string.
            ToggleButtonHelper.bindToggleButton(
                rightActionButton,
                toggleData,
                interaction as? SnippetInteraction,
                toggleData.id ?: "",
                lottieView,
                rightActionContainer,
                selectableIndexHolder = snippetData
            )
            // Reads topInfoContainer's visibility, which setDataToContainer sets earlier in
            // setData. When the top info container is visible, the button is pushed down by
            // size_30 so it sits below it.
            rightActionContainer.updateMarginsRes(
                top = if (topInfoContainer.visibility == View.VISIBLE) R.dimen.size_30 else defaultTopMargin
            )
        } else {
            rightActionContainer.visibility = View.GONE
            rightActionLottieContainer.visibility = View.GONE
        }
    }

    /**
     * Computes a horizontal shift from the first top-left image's offset. For example, the default
     * -4 dp gives offsetPx = dpToPx(-4), which is negative, so offset = dpToPx(4). Positive
     * offsets leave offset at 0.
     */
    private fun setRootContainerMargin(data: ZV2ImageTextSnippetDataType16) {
        val firstImageOffset = data.topLeftImages?.firstOrNull()?.horizontalOffset
        val topLeftImages = data.topLeftImages
        var offset = 0
        if (!topLeftImages.isNullOrEmpty()) {
            val offsetPx = dpToPx(firstImageOffset ?: defaultImageOffset)
            if (offsetPx < 0) {
                offset = offsetPx * -1
            }
        }
        val baseSpacing = AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // The top-left image container gets -offset as its first margin, and sushi_spacing_base as
        // its second.
        topLeftImageContainer.updateMargins(-offset, baseSpacing)
        val prefixImage = data.prefixImage
        // With a prefix image, the shift becomes the negated sum of its startOffset in pixels and
        // the earlier offset. For example, startOffset 6 with offset dpToPx(4) gives -(dpToPx(6) +
        // dpToPx(4)). A null startOffset gives 0. Without a prefix image, the positive offset is
        // kept.
        if (prefixImage != null) {
            val startOffset = prefixImage.startOffset
            offset = -1 * (if (startOffset != null) dpToPx(startOffset) + offset else 0)
        }
        rootContainer.updateMargins(offset)
        multiTagView.updateMargins(offset, baseSpacing)
    }

    /**
     * The stepper is shown only when stepper data exists, with size type defaulting to 2. The
     * price/stepper row is then shown if the stepper or either of subtitle2 and subtitle3 ends up
     * visible.
     */
    private fun setStepperContainer(data: ZV2ImageTextSnippetDataType16) {
        val stepper = stepperView
        if (data.stepper != null) {
            stepper?.visibility = View.VISIBLE
            stepper?.setZStepperSizeType(data.stepper?.sizeType ?: 2)
        } else {
            stepper?.visibility = View.GONE
        }
        subtitle2View?.let { setSubtitleData(it, data) }
        subtitle3View?.let { setSubtitleData(it, data) }
        // Checked after the subtitle binds above, so it reflects the visibility those binds left
        // on the views.
        priceStepperContainer?.visibility = if (stepper?.visibility == View.VISIBLE ||
            subtitle2View?.visibility == View.VISIBLE ||
            subtitle3View?.visibility == View.VISIBLE
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setSubtitlesWithPrefixImages(data: ZV2ImageTextSnippetDataType16) {
        // The row is shown when subtitle4 or subtitle5 has non-empty text. If both are null or
        // empty, it is hidden.
        val visibility = if (data.subtitle4?.text.isNullOrEmpty() && data.subtitle5?.text.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        bottomSubtitlesContainer.visibility = visibility
        subtitle4View.applyTextData(data.subtitle4)
        subtitle5View.applyTextData(data.subtitle5)
        val subtitle5Image = data.subtitle5ImageData
        // Sizes the subtitle5 image at a 3.77 ratio against size_9 before loading it.
        subtitle5ImageView.applyImageDimensions(subtitle5Image, 3.77f, R.dimen.size_9)
        com.zomato.ui.atomiclib.utils.ViewUtils2.setImage(subtitle5ImageView, subtitle5Image, null)
        val view = subtitle5View
        if (view != null) {
            val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
                // Subtitle5 is indented by sushi_spacing_micro only when its image is present.
                layoutParams.marginStart = if (subtitle5Image != null) {
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                } else {
                    0
                }
            }
            view.layoutParams = layoutParams
        }
    }

    private fun setTitleSubtitleImage(data: ZV2ImageTextSnippetDataType16) {
        val imageData = data.imageData
        // Image data without a URL is reported to the UI kit provider, if one is set. The image is
        // still passed to setImage afterwards.
        if (imageData != null && imageData.url == null) {
            AtomicUiKit.provider?.onImageUrlMissing()
        }
        com.zomato.ui.atomiclib.utils.ViewUtils2.setImage(imageView, data.imageData, null)
        titleView.applyTextData(data.titleData)
        subtitleView.applyZTextData(data.subtitleData)
    }

    /**
     * The separator follows the top container's title: it is shown when a restaurant name is
     * present and hidden otherwise.
     */
    private fun setTopContainer(data: ZV2ImageTextSnippetDataType16) {
        val restaurantName = data.topContainer?.titleData
        if (restaurantName != null) {
            separatorView?.visibility = View.VISIBLE
        } else {
            separatorView?.visibility = View.GONE
        }
        restaurantNameView.applyTextData(data.topContainer?.titleData)
    }

    /**
     * An empty list is treated like null, which hides the whole top-left container along with both
     * fixed image views.
     */
    private fun setTopLeftImages(data: ZV2ImageTextSnippetDataType16) {
        val images = data.topLeftImages?.takeIf { it.isNotEmpty() }
        if (images != null) {
            topLeftImageContainer.visibility = View.VISIBLE
            val ratio = topImageAspectRatio
            // One or two images reuse the two fixed image views. getOrNull returns null for the
            // missing second index, so loadImage is given null for topImageTwo. Three or more
            // images replace the container's children with one new view per image, so the fixed
            // views are detached from the container until a later bind with one or two images.
            if (images.size <= 2) {
                // A null parent means an earlier bind with three or more images detached the fixed
                // views. Re-adding them in this order puts image one before image two.
                if (topImageOne.parent == null) {
                    topLeftImageContainer.removeAllViews()
                    topLeftImageContainer.addView(topImageOne)
                    topLeftImageContainer.addView(topImageTwo)
                }
                setImageSizeFromRatio(topImageOne, getOrNull(0, images), ratio, R.dimen.dimen_16)
                setImageSizeFromRatio(topImageTwo, getOrNull(1, images), ratio, R.dimen.dimen_16)
                topImageOne.loadImage(getOrNull(0, images), null)
                topImageTwo.loadImage(getOrNull(1, images), null)
            } else {
                topImageOne.visibility = View.GONE
                topImageTwo.visibility = View.GONE
                topLeftImageContainer.removeAllViews()
                // Iterates data.topLeftImages, which is the same non-empty list as images here,
                // building one rounded image view per entry.
                data.topLeftImages?.forEach { image ->
                    val view = ZRoundedImageView(context)
                    view.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    view.loadImage(image, null)
                    setImageSizeFromRatio(view, image, ratio, R.dimen.dimen_16)
                    topLeftImageContainer.addView(view)
                    // Set after addView, giving each image a size_3 gap below it.
                    view.updateMarginsRes(bottom = R.dimen.size_3)
                }
            }
        } else {
            topImageOne.visibility = View.GONE
            topImageTwo.visibility = View.GONE
            topLeftImageContainer.visibility = View.GONE
        }
    }

    /**
     * With no container, the title is hidden, the image frame loses its outline, and it gets only
     * a femto top margin. With one, the title gets padding (size_32 at the bottom), and the image
     * frame is pulled up by size_27 so it overlaps the title's padded lower part.
     */
    private fun setTopTitle(container: TopContainer?) {
        if (container == null) {
            imageFrameLayout.outlineProvider = null
            imageFrameLayout.updateMarginsRes(top = R.dimen.sushi_spacing_femto)
            topTextTitle.visibility = View.GONE
            return
        }
        updatePaddingRes(
            topTextTitle,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_base,
            R.dimen.size_32
        )
        applyCornerRadius(cornerRadius, 0, imageFrameLayout)
        imageFrameLayout.updateMargins(top = -AtomicUiKit.getDimensionPixelOffset(R.dimen.size_27))
        // The title is drawn in white and limited to one line.
        topTextTitle.bindStaticText(
            ZTextData.create(20, container.titleData, textColorRes = R.color.sushi_white, maxLines = 1)
        )
        val gradientColorData = container.gradientColorData
        if (gradientColorData != null) {
            // The orientation defaults to TOP_BOTTOM and the border color to white. The border
            // width is given in dp and converted, or 0 when absent.
            val orientation = getGradientOrientation(container.gradientColorData) ?: GradientDrawable.Orientation.TOP_BOTTOM
            val borderColor = parseColorData(context, container.borderColor)
                ?: ThemeUtils.getColor(context, R.color.sushi_white)
            val borderWidth = container.borderWidth
            setGradientBackground(
                topTextTitle,
                gradientColorData,
                cornerRadius,
                orientation,
                borderColor,
                if (borderWidth != null) floatDpToPx(borderWidth) else 0f
            )
        } else {
            // Without a gradient, the background is cleared so a previous item's gradient does not
            // stay.
            topTextTitle.background = null
        }
    }

    /**
     * Vertical subtitles are read only when the data also implements ClickableCard. Otherwise, or
     * when its list is null, both subtitle views are hidden.
     */
    private fun setVerticalSubtitles(data: ZV2ImageTextSnippetDataType16) {
        val verticalSubtitles = if (data is ClickableCard) data.verticalSubtitles else null
        if (verticalSubtitles != null) {
            addVerticalSubtitleViews(
                verticalSubtitlesContainer.context,
                verticalSubtitles,
                verticalSubtitlesContainer,
                23,
                R.attr.color_base_grey_800,
                R.dimen.sushi_spacing_micro,
                maxLines = verticalSubtitleMaxLines,
                verticalSubtitleView = verticalSubtitleView
            )
        } else {
            verticalSubtitlesContainer.visibility = View.GONE
            verticalSubtitleView.visibility = View.GONE
        }
    }

    /**
     * Used by setData for both the info container and the top info container. The group is hidden
     * when the container or its title is missing. The background is taken from the gradient first,
     * then from bgColor, and cleared if neither is set.
     */
    fun setDataToContainer(container: TopContainer?, group: ViewGroup, titleView: ZTextView) {
        val titleData = container?.titleData
        if (container == null || titleData == null) {
            group.visibility = View.GONE
            return
        }
        group.visibility = View.VISIBLE
        val gradientColorData = container.gradientColorData
        if (gradientColorData != null) {
            group.background = gradientColorData.getGradientDrawable(context)
        } else {
            val bgColor = parseColorData(context, container.bgColor)
            if (bgColor != null) {
                group.setBackgroundColor(bgColor)
            } else {
                group.background = null
            }
        }
        // Same transparency rule as the bottom-right tag: alpha is 1 minus bgColor's transparency,
        // so a missing value gives full opacity.
        group.alpha = 1.0f - (container.bgColor?.transparency?.toFloat() ?: 0.0f)
        infoContainerImage.loadImage(container.image, null)
        titleView.applyZTextData(ZTextData.create(32, titleData, textColorRes = R.color.sushi_white))
        titleView.compoundDrawablePadding = dimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
        // The title's gravity follows the alignment given in its text data.
        applyGravity(getAlignmentGravity(titleData.alignment), titleView)
    }

    /**
     * Matches the view by identity, writing subtitle2 or subtitle3 data only into the matching
     * view. Any other view is left untouched.
     */
    fun setSubtitleData(view: ZTextView, data: ZV2ImageTextSnippetDataType16) {
        if (view == subtitle2View) {
            view.applyTextData(data.subtitle2)
        }
        if (view == subtitle3View) {
            view.applyTextData(data.subtitle3)
        }
    }

    /**
     * A null item returns immediately, leaving the previous binding on screen. snippetData is
     * assigned first because setOverlay and setRightToggleButton read it later in this sequence.
     */
    override fun setData(item: ZV2ImageTextSnippetDataType16?) {
        if (item == null) {
            return
        }
        snippetData = item
        spannableBuilder.clear()
        setTitleSubtitleImage(item)
        setDataToBottomContainer(item)
        setSubtitlesWithPrefixImages(item)
        setVerticalSubtitles(item)
        setTopLeftImages(item)
        setBottomTagsContainer(item)
        setTopContainer(item)
        setStepperContainer(item)
        setRatingItem(item)
        setRootContainerMargin(item)
        // These two calls must run before setRightToggleButton, which reads topInfoContainer's
        // visibility to choose its top margin.
        setDataToContainer(item.infoContainer, infoContainer, infoContainerTitle)
        setDataToContainer(item.topInfoContainer, topInfoContainer, topInfoContainerTitle)
        setRightToggleButton(item)
        setMultiTagSubtitleImageRadius(item)
        // A new outline provider is built on each bind, after setMultiTagSubtitleImageRadius has
        // updated cornerRadius.
        rootContainer.outlineProvider = ImageTextSnippetType16OutlineProvider(this)
        setContainerHeight(item)
        setTopTitle(item.topContainer2)
        setPrefixImage(item.prefixImage)
        setOverlay(item.overlayContainer)
        // The impression fires only for an item not yet tracked. The flag is then set to true even
        // when no provider or tracking list was present, so a later rebind of the same item sends
        // nothing.
        if (!item.isTracked) {
            val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
            if (provider != null) {
                provider.getTracker()
                val trackingDataList = item.trackingDataList
                if (trackingDataList != null) {
                    // Runs on the Default dispatcher in GlobalScope, so the event is not tied to
                    // this view's lifecycle.
                    GlobalScope.launch(
                        Dispatchers.Default,
                        block = TapTrackingEvent(trackingDataList, "impression", null, null)
                    )
                }
            }
        }
        item.isTracked = true
    }

    /**
     * Callbacks for a card tap and a stepper increment. Because it extends SnippetInteraction, the
     * same object also serves the toggle-button helper.
     */
    interface ImageTextSnippetType16Interaction : SnippetInteraction {
        fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

        fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)
    }
}

// The top container's gradient ("gradient"/"bg_gradient", held in bgGradient) under the name the
// top title and info container bindings above read it by.
private val TopContainer.gradientColorData: com.zomato.ui.atomiclib.data.GradientColorData?
    get() = bgGradient
