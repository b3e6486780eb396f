/*
 * Binds a `V2ImageTextSnippetDataType23` into a card with an image, a title, seven subtitle slots,
 * several tag rows, two rating views, a stepper or button, and an optional bottom container.
 * `setData` is the entry point. It stores the data in `currentData`, derives the image size into
 * `currentImageWidth`/`currentImageHeight`, and then calls `expand` or `collapse`. Those two
 * resize the image border, rearrange `parentContainer` through `setConstraints` under a
 * bounds-and-fade transition, and load the picture through `loadImage`, which uses Glide and falls
 * back to `ZImageLoader`. Stepper callbacks and click listeners read `currentData` when they fire
 * and pass it to `interaction`, so they always report the most recently bound item.
 * `setStepperOrButton` and `setupBottomContainer` also read `currentData`, so they only work after
 * `setData` has assigned it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.bumptech.glide.Glide
import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.StarRatingViewData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.HeaderClickListener
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.zimageloader.ZImageLoader

import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.init.AtomicLibUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * A card view that keeps references to its inflated children and re-binds all of them from one
 * data object on each `setData` call.
 */
class ImageTextSnippetType23View : CardView, DataBindable<V2ImageTextSnippetDataType23?> {

    private val parentContainer: LinearLayout
    private val textContainer: LinearLayout
    private val image: ZRoundedImageView
    private val imageBorder: LinearLayout
    private val title: ZTextView
    private val stepper: ZStepper
    private val bottomSeparator: ZSeparator
    private val dietaryTag: ZImageTagView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTruncatedTextView
    private val ratingText: ZTextView
    private val ratingValue: ZMenuRating
    private val ratingItem: RatingSnippetItem
    private val subtitle5: ZTextView
    private val subtitle6: ZTextView
    private val subtitle7: ZTextView
    private val tertiaryPillTag: ZImageTagView
    private val bottomTag: ZImageTagView
    private val bottomRatingContainer: LinearLayout
    private val textTagsContainer: FlexboxLayout
    private val healthyTagsContainer: FlexboxLayout
    private val stepperButton: ZButton
    private val bottomContainer: LinearLayout
    private val bottomContainerSeparator: ZSeparator
    private val bottomTitle: ZTextView
    private val bottomTagContainer: LinearLayout
    private val tertiaryPillTagContainer: LinearLayout
    private val bottomTagButton: ZTextView
    private val bottomTagButtonIcon: ZIconFontTextView
    private val bottomRatingWithStar: RatingSnippetItem
    /**
     * Assigned first thing in `setData`, even when the value is null. It is read later by the
     * layout helpers, by `expand`/`collapse`, and by the stepper callbacks, so those see whatever
     * was bound last.
     */
    var currentData: V2ImageTextSnippetDataType23? = null
    /**
     * Nullable because the lookup result is kept as is. `setData` uses safe calls on it, so a
     * layout without this id only skips the spacing logic.
     */
    private val dummyView: View?

    val interaction: V2ImageTextType23Listener?
    val EXPANDED_IMAGE_HEIGHT: Int
    val EXPANDED_IMAGE_WIDTH: Int
    val COLLAPSED_IMAGE_HEIGHT: Int
    val COLLAPSED_IMAGE_WIDTH: Int
    val NEW_IMAGE_HEIGHT: Int
    val NEW_IMAGE_WIDTH: Int
    val MAX_IMAGE_WIDTH: Int
    val EXPANDED_IMAGE_MENU_HEIGHT: Int
    /**
     * The image's own layout-params object, captured once after inflation. `loadImage` mutates it
     * in place and sets it back on the image.
     */
    private val imageLayoutParams: ViewGroup.LayoutParams
    private val imageContainerHeight: Int
    private val imageContainerWidth: Int
    /**
     * Both start at the collapsed size. `setData` replaces them from the image data, and
     * `collapse` and `loadImage` then read them as the collapsed image dimensions.
     */
    private var currentImageHeight = 0
    private var currentImageWidth = 0
    /**
     * Filled in the constructor with a `ChangeBounds` and a `Fade` out. `expand` and `collapse`
     * run it on `parentContainer` whenever the layout mode switches.
     */
    private val contentTransition = TransitionSet()

    /**
     * Line limit passed to the description truncation in `setData` when the description is not
     * allowed to expand.
     */
    val MAX_LINES = 2

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: V2ImageTextType23Listener? = null
    ) : super(ctx, attrs, defStyleAttr) {
        // Optional receiver for stepper events. When it is null, the stepper callbacks do nothing.
        this.interaction = interaction
        val horizontalPadding =
            ViewUtils2.getDimenInPx(R.dimen.sushi_spacing_page_side, context)
        this.EXPANDED_IMAGE_HEIGHT =
            ViewUtils2.getDimenInPx(R.dimen.expanded_image_menu_item, context)
        // The full screen width minus the page side spacing on both sides. For example, a 1080 px
        // screen with 48 px spacing gives 1080 - 96 = 984 px.
        this.EXPANDED_IMAGE_WIDTH = ViewUtils2.getScreenWidth(context) - (horizontalPadding * 2)
        this.COLLAPSED_IMAGE_HEIGHT =
            ViewUtils2.getDimenInPx(R.dimen.v2_23_image_container_new_height, context)
        // The collapsed and new sizes read the same two dimension resources, so `COLLAPSED_*` and
        // `NEW_*` always hold equal values.
        this.COLLAPSED_IMAGE_WIDTH =
            ViewUtils2.getDimenInPx(R.dimen.v2_23_image_container_new_width, context)
        this.NEW_IMAGE_HEIGHT =
            ViewUtils2.getDimenInPx(R.dimen.v2_23_image_container_new_height, context)
        this.NEW_IMAGE_WIDTH =
            ViewUtils2.getDimenInPx(R.dimen.v2_23_image_container_new_width, context)
        // Computed the same way as `EXPANDED_IMAGE_WIDTH`, so the two widths are always equal.
        this.MAX_IMAGE_WIDTH = ViewUtils2.getScreenWidth(context) - (horizontalPadding * 2)
        // Reads the same resource as `EXPANDED_IMAGE_HEIGHT`.
        this.EXPANDED_IMAGE_MENU_HEIGHT =
            ViewUtils2.getDimenInPx(R.dimen.expanded_image_menu_item, context)
        this.imageContainerHeight =
            ViewUtils2.getDimenInPx(R.dimen.v2_23_image_container_new_height, context)
        this.imageContainerWidth =
            ViewUtils2.getDimenInPx(R.dimen.v2_23_image_container_new_width, context)
        // Default sizes, used until `setData` derives sizes from the image data.
        currentImageHeight = COLLAPSED_IMAGE_HEIGHT
        currentImageWidth = COLLAPSED_IMAGE_WIDTH
        // Inflation must happen before every `findViewById` below, otherwise each lookup would
        // find nothing.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_23, this)
        bottomRatingContainer =
            findViewById<LinearLayout>(R.id.bottom_rating_container)
        bottomSeparator =
            findViewById<ZSeparator>(R.id.bottom_separator)
        dietaryTag = findViewById<ZImageTagView>(R.id.dietary_tag)
        healthyTagsContainer =
            findViewById<FlexboxLayout>(R.id.healthy_tags_container)
        image = findViewById<ZRoundedImageView>(R.id.image)
        imageBorder = findViewById<LinearLayout>(R.id.image_border)
        parentContainer =
            findViewById<LinearLayout>(R.id.parentLinearContainer)
        ratingItem = findViewById<RatingSnippetItem>(R.id.rating)
        ratingText = findViewById<ZTextView>(R.id.rating_text)
        ratingValue = findViewById<ZMenuRating>(R.id.rating_value)
        stepper = findViewById<ZStepper>(R.id.stepper)
        subtitle1 = findViewById<ZTextView>(R.id.subtitle1)
        subtitle2 = findViewById<ZTextView>(R.id.subtitle2)
        subtitle3 = findViewById<ZTextView>(R.id.subtitle3)
        subtitle4 = findViewById<ZTruncatedTextView>(R.id.subtitle4)
        subtitle5 = findViewById<ZTextView>(R.id.subtitle5)
        subtitle6 = findViewById<ZTextView>(R.id.subtitle6)
        subtitle7 = findViewById<ZTextView>(R.id.subtitle7)
        tertiaryPillTag =
            findViewById<ZImageTagView>(R.id.tertiary_pill_tag)
        textContainer = findViewById<LinearLayout>(R.id.textContainer)
        textTagsContainer =
            findViewById<FlexboxLayout>(R.id.textTagsContainer)
        title = findViewById<ZTextView>(R.id.title)
        stepperButton = findViewById<ZButton>(R.id.stepper_button)
        bottomContainer = findViewById<LinearLayout>(R.id.bottomContainer)
        bottomContainerSeparator =
            findViewById<ZSeparator>(R.id.bottom_container_separator)
        bottomTitle = findViewById<ZTextView>(R.id.bottom_title)
        bottomTagContainer =
            findViewById<LinearLayout>(R.id.bottom_tag_container)
        tertiaryPillTagContainer =
            findViewById<LinearLayout>(R.id.tertiary_pill_tag_container)
        bottomTag = findViewById<ZImageTagView>(R.id.bottom_tag)
        bottomTagButton = findViewById<ZTextView>(R.id.bottom_tag_button)
        bottomTagButtonIcon =
            findViewById<ZIconFontTextView>(R.id.bottom_tag_button_icon)
        bottomRatingWithStar =
            findViewById<RatingSnippetItem>(R.id.bottom_rating_with_star)
        // Captured only after inflation, because before it the image has no layout params.
        imageLayoutParams = image.layoutParams as ViewGroup.LayoutParams
        // The card takes the parent's full width and wraps its content vertically.
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Attaches a state-list animator, so pressed-state changes animate through
        // `R.animator.scale_animator`.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        val bgColor = resources.getColor(R.color.sushi_grey_300)
        val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
        val strokeColor = resources.getColor(R.color.sushi_grey_300)
        val strokeWidth =
            ViewUtils2.getDimenInPx(R.dimen.dimen_point_five, context)
        // Gives the image frame a grey 300 fill and a grey 300 stroke, with `sushi_spacing_macro`
        // corner radius.
        ViewUtils2.setBackgroundWithBorder(
            imageBorder,
            bgColor,
            cornerRadius,
            strokeColor,
            strokeWidth,
            null
        )

        val changeBounds: Transition = ChangeBounds()
        changeBounds.interpolator = DecelerateInterpolator()
        val fadeTransition: Transition = Fade(Fade.OUT)
        // With `duration` as a Long, 225 / 2 truncates, so the fade runs 112 ms while the bounds
        // change runs 225 ms.
        changeBounds.duration = 225
        fadeTransition.duration = changeBounds.duration / 2
        contentTransition.addTransition(changeBounds)
        contentTransition.addTransition(fadeTransition)
        // Must run after the lookups above, since it wires listeners on `stepper`, `stepperButton`
        // and `image`. `setData` calls it again on each active bind.
        setupListeners()

        dummyView = findViewById<View>(R.id.dummy_view_for_spacing)

        // Whole-card taps go through `ImageTextClickListener` with the code 24.
        setOnClickListener(
            ImageTextClickListener(
                this, 24
            )
        )
        radius = resources.getDimension(R.dimen.res_card_corner_radius)
    }

    /**
     * Returns extra width for the description truncation. It is the description padding dimension
     * plus the screen width minus `ViewUtils2.getItemWidth` for 2 with the items-per-screen float
     * dimension. For example, a padding of 16, a screen of 1080 and an item width of 500 give 16 +
     * 580 = 596.
     */
    private fun getPaddingForDescription(): Float {
        val screenWidth = ViewUtils2.getScreenWidth(context)
        val pageStartSpace = ViewUtils2.getItemWidth(
            context,
            2,
            ViewUtils2.getFloatDimen(
                R.dimen.items_per_screen_v2_image_text_type_23,
                context
            )
        )
        return resources.getDimension(R.dimen.v2_23_item_image_description_padding) +
                (screenWidth.toFloat() - pageStartSpace)
    }

    /**
     * Switches `parentContainer` between the expanded (vertical) and collapsed (horizontal)
     * arrangements. It reorders children, resizes the text container, offsets it, and adjusts the
     * title margin, then sets the orientation last.
     */
    private fun setConstraints(expanded: Boolean) {
        val firstChild =
            if (parentContainer.childCount <= 0) null else parentContainer.getChildAt(
                0
            )
        // Moves the first child of the container to the end when the layout mode changes
        if ((expanded && firstChild != null && firstChild.id == R.id.textContainer) || (!expanded && (firstChild == null || firstChild.id != R.id.textContainer))) {
            if (parentContainer.childCount > 0) {
                parentContainer.removeViewAt(0)
            }
            parentContainer.addView(firstChild)
        }

        // Expanded mode makes the text full width with no weight. Collapsed mode gives it 0 width
        // and weight 1, so it takes the horizontal space left beside the image.
        textContainer.setLayoutParams(
            if (expanded) LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                0f
            ) else LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f
            )
        )

        // In expanded mode, a non-blank `subtitle5` lifts the text container up by `dimen_17`.
        // Collapsed mode always resets the offset to 0, so no shift carries over from an earlier
        // bind.
        if (expanded) {
            val subtitle5Text = currentData?.subtitle5Data?.text
            textContainer.translationY =
                if (subtitle5Text != null && !subtitle5Text.isBlank())
                    -resources.getDimension(R.dimen.dimen_17) else 0f
        } else {
            textContainer.translationY = 0f
        }
        setTextDataMargin(expanded)
        parentContainer.orientation =
            if (expanded) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    }

    /**
     * When the bound data has a button, the stepper is hidden and the button is bound. Otherwise
     * the button is hidden, and the stepper gets its size type and the `shouldHide` flag. It reads
     * the button from `currentData` but stepper details from `data`; `setData` passes the same
     * object for both.
     */
    private fun setStepperOrButton(data: V2ImageTextSnippetDataType23?) {
        val hasButtonData = currentData?.button != null
        if (hasButtonData) {
            stepper.visibility = GONE
            ZButton.bindButtonData(stepperButton, currentData?.button)
            stepperButton.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3)
        } else {
            stepperButton.visibility = GONE
            val addButton = stepper.findViewById<View?>(R.id.button_add)
            // Removes the background from the stepper's inner add button, if the stepper contains
            // one.
            addButton?.setBackgroundResource(0)
            // With no stepper data, the size type falls back to 4.
            stepper.setZStepperSizeType(data?.stepperData?.getSizeCode() ?: 4)
            if (data?.stepperData?.shouldHide == true) {
                stepper.visibility = GONE
            } else {
                stepper.visibility = VISIBLE
            }
        }
    }

    /**
     * The title's third margin argument is `menu_grid_item_image_width_new` when expanded and
     * `dimen_0` when collapsed.
     */
    private fun setTextDataMargin(expanded: Boolean) {
        ViewUtils2.setMarginDimens(
            title,
            null,
            null,
            (if (expanded) R.dimen.menu_grid_item_image_width_new else R.dimen.dimen_0)
        )
    }

    /**
     * Always makes the separator visible, then styles it by its type string. A null or
     * unrecognised type leaves it visible with its current styling.
     */
    private fun setupBottomSeparator(type: SnippetConfigSeparatorType) {
        val separator: ZSeparator = bottomSeparator
        separator.setVisibility(VISIBLE)
        val separatorViewType = type.type
        if (separatorViewType != null) {
            // Dispatch is on the string's `hashCode`. Each branch then checks equality with its
            // literal, so a different string that collides on the hash falls through without
            // changes.
            when (separatorViewType.hashCode()) {
                -1338941519 -> if (separatorViewType == "dashed") {
                    separator.setZSeparatorType(4)
                }

                3321844 -> if (separatorViewType == "line") {
                    separator.setSeparatorColor(
                        ContextCompat.getColor(
                            separator.context,
                            R.color.sushi_grey_300
                        )
                    )
                }

                110330781 -> if (separatorViewType == "thick") {
                    val paramsThick = separator.layoutParams as? ViewGroup.MarginLayoutParams
                    if (paramsThick != null) {
                        // Negative `sushi_spacing_base` margins on both sides widen the thick
                        // separator past its parent's padding. A missing context gives margins of
                        // 0.
                        val marginStart = -(separator.context?.resources?.getDimension(R.dimen.sushi_spacing_base)
                            ?.toInt() ?: 0)
                        val marginEnd = -(separator.context?.resources?.getDimension(R.dimen.sushi_spacing_base)
                            ?.toInt() ?: 0)
                        paramsThick.setMargins(marginStart, 0, marginEnd, 0)
                    }
                    separator.setSeparatorColor(
                        ContextCompat.getColor(
                            separator.context,
                            R.color.sushi_grey_200
                        )
                    )
                }

                1791741478 -> if (separatorViewType == "line_end_to_end") {
                    ViewUtils2.setRelativeMargins(separator, null, null, null, null)
                    separator.setSeparatorColor(
                        ContextCompat.getColor(
                            separator.context,
                            R.color.sushi_grey_300
                        )
                    )
                }
            }
        }
    }

    /**
     * Shows the bottom container and its separator only when `currentData.bottomContainer` exists;
     * otherwise hides both and stops. Inside, a tag takes priority over a button, and when neither
     * is present all four tag and button views are hidden.
     */
    fun setupBottomContainer() {
        val data = currentData?.bottomContainer
        if (data != null) {
            bottomContainer.setVisibility(VISIBLE)
            bottomContainerSeparator.setVisibility(VISIBLE)
            ViewUtils2.setTextDataAndVisibility(
                bottomTitle,
                TextData3.create(
                    21,
                    currentData?.bottomContainer?.titleData, null, null, null, null, null, 0, R.color.sushi_grey_900
                )
            )


            // Only the first rating snippet in the list is shown. An empty list binds nothing.
            currentData?.bottomContainer?.bottomRatingSnippetData?.let { ratingSnippets ->
                ListUtils.getOrNull(0, ratingSnippets)?.let {
                    bottomRatingWithStar.setRatingSnippetItemWithVisibility(it)
                }
            }

            val bottomTagData = currentData?.bottomContainer?.tag
            if (bottomTagData != null) {
                bottomTagContainer.visibility = VISIBLE
                // The tag background is rounded with `dimen_4`. It uses the tag's own `bgColor`,
                // or grey 100 when that colour does not resolve.
                ViewUtils2.setRoundedBackground(
                    this@ImageTextSnippetType23View.resources.getDimensionPixelOffset(R.dimen.dimen_4),
                    (ViewUtils2.getColorFromData(context, currentData?.bottomContainer?.tag?.bgColor)
                        ?: ContextCompat.getColor(this@ImageTextSnippetType23View.context, R.color.sushi_grey_100)),
                    bottomTagContainer
                )
                ZImageTagView.bind(bottomTag, currentData?.bottomContainer?.tag)
                // The button views are hidden here, so a button left over from an earlier bind
                // does not show next to the tag.
                bottomTagButton.visibility = GONE
                bottomTagButtonIcon.visibility = GONE
            } else {
                val bottomButtonData = currentData?.bottomContainer?.button
                if (bottomButtonData != null) {
                    bottomTagContainer.visibility = GONE
                    bottomTag.visibility = GONE
                    // The button text is built from the button's text alone. The colour values
                    // passed are the theme's `themeColor500` attribute and red 500.
                    ViewUtils2.setTextDataAndVisibility(
                        this@ImageTextSnippetType23View.bottomTagButton,
                        TextData3.create(
                            21,
                            TextData2(bottomButtonData.text),
                            null,
                            null,
                            null,
                            null,
                            null,
                            R.attr.themeColor500,
                            R.color.sushi_red_500
                        )
                    )
                    // The suffix icon is tinted red 500, to match the text colour passed just
                    // above.
                    ViewUtils2.setIconData(
                        bottomTagButtonIcon,
                        bottomButtonData.suffixIcon,
                        0,
                        ContextCompat.getColor(context, R.color.sushi_red_500)
                    )
                } else {
                    bottomTagButton.visibility = GONE
                    bottomTagContainer.visibility = GONE
                    bottomTagButtonIcon.visibility = GONE
                    bottomTag.visibility = GONE
                }
            }
            return
        }
        bottomContainer.setVisibility(GONE)
        bottomContainerSeparator.setVisibility(GONE)
    }

    /**
     * Switches to the collapsed layout. It sizes the image border to `currentImageWidth` ×
     * `currentImageHeight`, clears the text container margin, starts the transition, rebinds the
     * image data, and reorders the layout. It then loads the image at the collapsed size.
     */
    fun collapse(withAnimation: Boolean) {
        val imageBorderParams = imageBorder.layoutParams
        if (imageBorderParams != null) {
            imageBorderParams.width = currentImageWidth
        }
        if (imageBorderParams != null) {
            imageBorderParams.height = currentImageHeight
        }
        ViewUtils2.setMarginDimens(textContainer, R.dimen.dimen_0)
        // The transition records current bounds when it is called. The border size changed above
        // still animates, because no layout pass has run in between. Changes made after this call
        // in the same frame animate too.
        TransitionManager.beginDelayedTransition(parentContainer, contentTransition)
        val imageData = currentData?.imageData
        if (imageData != null) {
            ViewUtils2.setImageData(
                image,
                ResolvedImageData.create(imageData)
            )
        }
        // `setConstraints(false)` must come after `beginDelayedTransition` so the reordering and
        // resizing are animated.
        setConstraints(false)
        val placeholderImageUrl = imageData?.resolveThemedData()?.url
        // `logImageUrl` returns its URL unchanged, so the Glide request and its thumbnail both use
        // the themed image URL. The sizes passed only decide the image view's layout size.
        loadImage(
            logImageUrl(imageContainerHeight, imageContainerWidth, placeholderImageUrl),
            currentImageWidth,
            currentImageHeight,
            imageData?.placeholderColor,
            false,
            imageData?.resolveThemedData()?.url
        )
        // With animation, it also starts a `ZImageLoader` load of the same URL at
        // `MAX_IMAGE_WIDTH` × `EXPANDED_IMAGE_MENU_HEIGHT`, the size the expanded state loads.
        if (withAnimation) {
            val url2 = imageData?.resolveThemedData()?.url
            ZImageLoader.loadWithScaleType(
                logImageUrl(
                    EXPANDED_IMAGE_MENU_HEIGHT,
                    MAX_IMAGE_WIDTH,
                    url2
                ),
                8,
                image.scaleType,
                ZImageLoader.ImageSize(MAX_IMAGE_WIDTH, EXPANDED_IMAGE_MENU_HEIGHT)
            )
        }
    }

    /**
     * Mirror of `collapse`. The border takes the full expanded width and height, the text
     * container gets a `sushi_spacing_base` margin, the layout turns vertical, and the image loads
     * at expanded size.
     */
    fun expand(withAnimation: Boolean) {
        val imageBorderParams = imageBorder.layoutParams
        if (imageBorderParams != null) {
            imageBorderParams.width = EXPANDED_IMAGE_WIDTH
        }
        if (imageBorderParams != null) {
            imageBorderParams.height = EXPANDED_IMAGE_HEIGHT
        }
        ViewUtils2.setMarginDimens(
            textContainer, R.dimen.sushi_spacing_base
        )
        TransitionManager.beginDelayedTransition(parentContainer, contentTransition)
        val imageData = currentData?.imageData
        if (imageData != null) {
            ViewUtils2.setImageData(
                image,
                ResolvedImageData.create(imageData)
            )
        }
        setConstraints(true)
        val placeholderImageUrl = imageData?.resolveThemedData()?.url
        loadImage(
            logImageUrl(
                EXPANDED_IMAGE_MENU_HEIGHT,
                MAX_IMAGE_WIDTH,
                placeholderImageUrl
            ),
            EXPANDED_IMAGE_WIDTH,
            EXPANDED_IMAGE_HEIGHT,
            imageData?.placeholderColor,
            true,
            imageData?.resolveThemedData()?.url
        )
        // With animation, it also starts a `ZImageLoader` load at the collapsed container size,
        // the opposite of what `collapse` does.
        if (withAnimation) {
            val url2 = imageData?.resolveThemedData()?.url
            ZImageLoader.loadWithScaleType(
                logImageUrl(
                    imageContainerHeight,
                    imageContainerWidth,
                    url2
                ),
                8,
                image.scaleType,
                ZImageLoader.ImageSize(imageContainerWidth, imageContainerHeight)
            )
        }
    }

    /**
     * Wires the stepper and button. It runs from the constructor and again on each active bind in
     * `setData`, replacing the earlier stepper interface each time. The callbacks read
     * `currentData` when they fire, not when they are wired.
     */
    fun setupListeners() {
        stepper.activateStepper()
        // Button taps go through `SnippetClickListener` with the code 29.
        stepperButton.setOnClickListener(
            SnippetClickListener(
                this, 29
            )
        )
        // Minus, max-reached and plus are forwarded to `interaction` with the currently bound
        // data. Plus is reported through the clicked callback with `true`.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onMinus() {
                interaction?.onV2ImageTextSnippetType23Decremented(currentData)
            }

            override fun onMaxReached() {
                interaction?.onV2ImageTextSnippetType23IncrementFailed(currentData)
            }

            override fun onPlus() {
                interaction?.onV2ImageTextSnippetType23Clicked(currentData, true)
                // Tracking is posted only when `SharedAppState.uiInitProvider` is non-null and the
                // stepper data carries a tracking list. The post runs in `GlobalScope` on
                // `Dispatchers.Default`, off the main thread and not tied to this view's lifetime.
                val trackingProvider = SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    trackingProvider.onDestroy()
                    currentData?.stepperData?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            TapTrackingEvent(trackingDataList, "tap").post()
                        }
                    }
                }
            }
        })

        // Image taps go through `HeaderClickListener` with the code 21.
        image.setOnClickListener(HeaderClickListener(this, 21))
    }

    /**
     * Sizes the image view to width × height by reusing the shared `imageLayoutParams`. It then
     * loads `fullImageUrl` with Glide, using `url` as the thumbnail request. `fullImageUrl` always
     * equals `fallBackImageUrl`, because `logImageUrl` only reports the URL and returns it
     * unchanged.
     */
    fun loadImage(
        url: String?,
        width: Int,
        height: Int,
        placeholderColor: ColorData?,
        expand: Boolean,
        fallBackImageUrl: String?
    ) {
        val layoutParams = imageLayoutParams
        layoutParams.height = height
        layoutParams.width = width
        image.setLayoutParams(layoutParams)
        // Each branch calls `logImageUrl` once more, so a single `loadImage` call reports the URL
        // again on top of the call its caller made.
        val fullImageUrl = if (expand) logImageUrl(
            EXPANDED_IMAGE_HEIGHT,
            EXPANDED_IMAGE_WIDTH,
            fallBackImageUrl
        )
        else logImageUrl(currentImageHeight, currentImageWidth, fallBackImageUrl)

        // Any exception thrown while building or starting the Glide request falls back to
        // `ZImageLoader`. The fallback loads `url` at the requested size, with a placeholder drawn
        // from `placeholderColor`.
        try {
            val request = Glide.with(image).asDrawable().load(fullImageUrl).thumbnail(
                Glide.with(image).asDrawable().load(url)
            )
            request.into(image)
        } catch (e: Exception) {
            ZImageLoader.loadUrlWithImageSize(
                image, null, url, null, -2147483647, -2147483647,
                ViewUtils2.createPlaceholderDrawable(placeholderColor, image, false), null,
                ZImageLoader.ImageSize(width, height), null
            )
        }
    }

    /**
     * Arguments come as height, then width. The border is resized only when its params are
     * `FrameLayout.LayoutParams` and one dimension actually differs; otherwise nothing happens.
     */
    fun setImageLayoutSize(height: Int, width: Int) {
        val imageBorderLayoutParams = imageBorder.layoutParams as? FrameLayout.LayoutParams
        if (imageBorderLayoutParams != null && (imageBorderLayoutParams.width != width || imageBorderLayoutParams.height != height)) {
            imageBorderLayoutParams.width = width
            imageBorderLayoutParams.height = height
        }
    }

    /**
     * Stores the data, then binds every region in a fixed order: image and layout mode, spacing
     * and height, texts, tags, ratings, active state, separator, card background, and finally the
     * stepper or button and the bottom container. Null data leaves every view as it was bound
     * before.
     */
    override fun setData(data: V2ImageTextSnippetDataType23?) {
        currentData = data
        if (data == null) {
            return
        }

        // With no image URL, the image and its frame are hidden, the layout is forced to
        // collapsed, and the stepper and button get margins for an image-less row.
        if (TextUtils.isEmpty(data.imageData?.url)) {
            image.visibility = GONE
            imageBorder.visibility = GONE
            setConstraints(false)
            ViewUtils2.setMarginsPx(
                stepper,
                ViewUtils2.getDimenInPx(R.dimen.dimen_4, context),
                ViewUtils2.getDimenInPx(R.dimen.dimen_0, context),
                ViewUtils2.getDimenInPx(R.dimen.dimen_4, context)
            )
            ViewUtils2.setMarginsPx(stepperButton, null, ViewUtils2.getDimenInPx(R.dimen.size22, context))
        } else {
            // A width from the image data is converted from dp to px; otherwise the collapsed
            // width is used. The `!!` follows a null check on the same property.
            currentImageWidth = if (currentData?.imageData?.width != null) ViewUtils2.dpToPx(
                currentData?.imageData?.width!!
            ) else COLLAPSED_IMAGE_WIDTH

            // A positive aspect ratio wins over an explicit height: height = width / ratio. For
            // example, 300 px wide at ratio 1.5 gives 200 px, truncated to an Int. A ratio of 0 or
            // below uses the data height in dp, or the collapsed height.
            if (currentData?.imageData?.aspectRatio != null && (currentData?.imageData?.aspectRatio
                    ?: 0f) > 0f
            ) {
                currentImageHeight =
                    (currentImageWidth.toFloat() / currentData?.imageData?.aspectRatio!!).toInt()
            } else {
                currentImageHeight =
                    if (currentData?.imageData?.height != null) ViewUtils2.dpToPx(currentData?.imageData?.height!!) else COLLAPSED_IMAGE_HEIGHT
            }

            // When the data gives neither width nor height, the border is set to the new-image
            // size. Otherwise it uses the derived size. `expand` or `collapse` right after then
            // overwrites these border params again.
            if (currentData?.imageData?.width == null && currentData?.imageData?.height == null) {
                setImageLayoutSize(NEW_IMAGE_HEIGHT, NEW_IMAGE_WIDTH)
            } else {
                setImageLayoutSize(currentImageHeight, currentImageWidth)
            }
            imageBorder.visibility = VISIBLE

            ViewUtils2.setImageStyle(image, currentData?.imageData, null)
            // Every bind with an image runs `expand` or `collapse` with animation, according to
            // the `isExpanded` flag. So a re-bind in the same state still starts the transition
            // and the extra image load.
            if (data.imageData != null && data.imageData?.isExpanded == true) {
                expand(true)
            } else {
                collapse(true)
            }
            // The stepper's second margin value is negative here, unlike the image-less branch
            // above, where it is `dimen_0`.
            ViewUtils2.setMarginsPx(
                stepper,
                ViewUtils2.getDimenInPx(R.dimen.sushi_spacing_micro, context),
                -ViewUtils2.getDimenInPx(R.dimen.size_20, context),
                ViewUtils2.getDimenInPx(R.dimen.sushi_spacing_mini, context)
            )
            ViewUtils2.setMarginsPx(
                stepperButton,
                null,
                ViewUtils2.getDimenInPx(R.dimen.sushi_spacing_extra_negative, context)
            )
        }

        // The spacing view's height comes from the data, or defaults to `NEW_IMAGE_HEIGHT`. Its
        // params are only changed when the height differs and they are
        // `LinearLayout.LayoutParams`.
        if (currentData?.showDummySpacingView == true) {
            dummyView?.visibility = VISIBLE
            val dummyViewHeight = currentData?.dummySpacingViewHeight ?: NEW_IMAGE_HEIGHT
            val dummyViewParams = dummyView?.layoutParams as? LinearLayout.LayoutParams
            if (dummyViewParams != null && dummyViewParams.height != dummyViewHeight) {
                dummyViewParams.height = dummyViewHeight
            }
        } else {
            dummyView?.visibility = GONE
        }

        // `Int.MIN_VALUE` in the data stands for `WRAP_CONTENT`; any other value is used directly
        // as the container height. Params are set again when the height changed, and also when it
        // is null.
        val maxContainerHeight =
            if (currentData != null && currentData!!.maxContainerHeight == Int.MIN_VALUE) LayoutParams.WRAP_CONTENT
            else currentData?.maxContainerHeight
        val layoutParams = parentContainer.layoutParams
        if (maxContainerHeight == null || layoutParams.height != maxContainerHeight) {
            if (maxContainerHeight != null) {
                layoutParams.height = maxContainerHeight
            }
            parentContainer.layoutParams = layoutParams
        }

        ViewUtils2.setTextDataAndVisibility(
            title,
            TextData3.create(
                34,
                currentData?.titleData,
                null,
                null,
                null,
                null,
                null,
                0, R.color.sushi_grey_900
            )
        )

        ViewUtils2.setTextData(
            subtitle1, TextData3.create(
                33,
                currentData?.subtitleData,
                null,
                null,
                null,
                null,
                null,
                0, R.color.sushi_grey_900
            )
        )

        // Blank or whitespace-only text counts as missing here.
        val subtitle2Text = currentData?.subtitle2Data?.text
            ?.takeIf { !it.isBlank() }
        // Subtitle2 is bound only when its text is not blank. Otherwise the view is hidden in
        // this bind.
        if (subtitle2Text != null) {
            subtitle2.visibility = VISIBLE

            // When `subtitle1` has no text, `subtitle2` is bound as ordinary text. When both have
            // text, `subtitle2` gets a strikethrough over its whole length, grey 700 colour and
            // text type 13. For example, "200" beside a filled `subtitle1` shows as struck-through
            // "200".
            if (TextUtils.isEmpty(currentData?.subtitleData?.text)) {
                ViewUtils2.setTextData(
                    subtitle2, TextData3.create(
                        13,
                        currentData?.subtitle2Data,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0, R.color.sushi_grey_900
                    )
                )
                ViewUtils2.setPaddingDimens(subtitle2, R.dimen.dimen_0, R.dimen.sushi_spacing_nano, R.dimen.dimen_0, R.dimen.dimen_0)
            } else {
                val text2 = SpannableString(
                    currentData?.subtitle2Data?.text
                )
                // The span end uses the length of the non-blank text checked above, which is the
                // same string as the one wrapped in the `SpannableString`.
                text2.setSpan(
                    StrikethroughSpan(),
                    0,
                    subtitle2Text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subtitle2.setTextColor(
                    ContextCompat.getColor(
                        subtitle1.context,
                        R.color.sushi_grey_700
                    )
                )
                subtitle2.setTextViewType(13)
                subtitle2.text = text2
                ViewUtils2.setPaddingDimens(
                    subtitle2, R.dimen.dimen_0, R.dimen.sushi_spacing_nano, R.dimen.dimen_0,
                    R.dimen.dimen_0
                )
            }
        } else {
            subtitle2.visibility = GONE
        }

        val subtextData = TextData3.create(
            42,
            currentData?.subtitle3Data,
            null,
            null,
            null,
            null,
            null,
            0,
            R.color.sushi_blue_500
        )

        ViewUtils2.setTextData(subtitle3, subtextData)

        // `subtitle6` is bound through the setter that also manages visibility. A null value hides
        // it explicitly.
        if (currentData?.subtitle6Data != null) {
            val subtextData2 = TextData3.create(
                21,
                currentData?.subtitle6Data,
                null,
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_grey_600
            )

            ViewUtils2.setTextDataAndVisibility(subtitle6, subtextData2)
        } else {
            subtitle6.visibility = GONE
        }

        // `subtitle7` uses the plain setter when present. A null value hides it.
        if (currentData?.subtitle7Data != null) {
            val subtextData3 = TextData3.create(
                21,
                currentData?.subtitle7Data,
                null,
                null,
                null,
                null,
                null,
                0,
                R.color.sushi_grey_600
            )
            ViewUtils2.setTextData(subtitle7, subtextData3)

        } else {
            subtitle7.visibility = GONE
        }

        // Unless the data allows the full description, `subtitle4` is cut to `MAX_LINES` (2) lines
        // using `getPaddingForDescription`. Its tail taps go through
        // `ImageTextSnippetClickListener` with the code 22 instead of expanding in place. A null
        // description is truncated as an empty string.
        if (currentData != null && !currentData!!.shouldExpandDescription) {
            subtitle4.showFullTextOnClick = false
            subtitle4.tailClickListener = ImageTextSnippetClickListener(this, 22)
            subtitle4.truncateByWidth(
                currentData?.subtitle4Data?.text ?: "",
                MAX_LINES,
                getPaddingForDescription()
            )
        } else {
            subtitle4.text = currentData?.subtitle4Data?.text
        }
        // Visibility depends only on whether the description text is empty, whichever path bound
        // it.
        subtitle4.visibility =
            if (!TextUtils.isEmpty(currentData?.subtitle4Data?.text)) VISIBLE else GONE

        if (currentData != null) {
            // A null or empty tag list hides the flex container; otherwise its tags are bound with
            // the argument 2.
            currentData?.tags?.takeIf { it.isNotEmpty() }?.let {
                textTagsContainer.visibility = VISIBLE
                TagViewHelper.bindTags(
                    textTagsContainer,
                    it,
                    2
                )
            }
                ?: run {
                    textTagsContainer.visibility = GONE
                }
        } else {
            textTagsContainer.visibility = GONE
        }
        // The left tag is bound on every call, even when `leftTag` is null.
        ZImageTagView.bind(dietaryTag, currentData?.leftTag)

        // Only the first entry of `tags1` is shown, as a pill on a rounded background. It uses
        // that tag's `bgColor`, or grey 100 when the colour does not resolve.
        val firstTier3Tag = currentData?.tags1?.firstOrNull()
        if (firstTier3Tag != null) {
            tertiaryPillTagContainer.visibility = VISIBLE
            val tagBgColor =
                ViewUtils2.getColorFromData(context, currentData?.tags1?.firstOrNull()?.bgColor)
                    ?: ContextCompat.getColor(
                        this@ImageTextSnippetType23View.context,
                        R.color.sushi_grey_100
                    )
            ViewUtils2.setRoundedBackground(
                resources.getDimensionPixelOffset(R.dimen.dimen_4),
                tagBgColor,
                tertiaryPillTagContainer
            )
            ZImageTagView.bind(
                tertiaryPillTag,
                currentData?.tags1?.firstOrNull()
            )
        } else {
            tertiaryPillTag.visibility = GONE
            tertiaryPillTagContainer.visibility = GONE
        }
        // The container is cleared and rebuilt on each bind, so views from earlier binds never
        // pile up. An empty list leaves it visible but with no children; only a null list hides
        // it.
        healthyTagsContainer.visibility = VISIBLE
        healthyTagsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        if (currentData?.tags2 != null) {
            currentData?.tags2?.forEachIndexed { index, tagData ->
                val tagView =
                    tagData?.let {
                        TagViewHelper.inflateTag(
                            it,
                            healthyTagsContainer,
                            inflater,
                            applySpacing = true
                        )
                    }
                healthyTagsContainer.addView(tagView)

                // A middle-dot bullet follows every tag except the last. So 3 tags give tag, dot,
                // tag, dot, tag, for 2 bullets.
                if (index < (currentData?.tags2?.size ?: 0) - 1) {
                    val bulletView = ZTextView(context)
                    bulletView.text = bulletView.context.getString(R.string.middle_dot)
                    bulletView.setTextColor(
                        ContextCompat.getColor(
                            bulletView.context,
                            R.color.sushi_grey_200
                        )
                    )
                    healthyTagsContainer.addView(bulletView)
                    ViewUtils2.setMarginDimens(
                        bulletView,
                        null,
                        R.dimen.sushi_spacing_nano,
                        R.dimen.sushi_spacing_mini
                    )
                }
            }
        } else {
            healthyTagsContainer.visibility = GONE
        }
        // Made visible first, then hidden again when the data has no bottom rating, so the outcome
        // depends only on the current data.
        bottomRatingContainer.visibility = VISIBLE
        val bottomRating = currentData?.bottomRating
        if (bottomRating != null) {
            val subtitle =
                TextData3.create(
                    13,
                    bottomRating.textData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_600
                )
            ViewUtils2.setTextData(ratingText, subtitle)
            // A new `RatingData` carries only the value into `ZMenuRating`; other fields of
            // `bottomRating` are not passed on.
            val ratingData = RatingData()
            ratingData.value = bottomRating.value
            ratingValue.setRating(ratingData)
        } else {
            bottomRatingContainer.visibility = GONE
        }

        val ratingSnippetItem = currentData?.ratingData
        if (ratingSnippetItem != null) {
            ratingItem.visibility = VISIBLE
            // A `solo_star` type wraps its data as `StarRatingData`; if the data is another type,
            // the cast passes null.
            if (ratingSnippetItem.ratingType == "solo_star") {
                ratingItem.setRatingSnippetItem(
                    RatingSnippetItemData(
                        "solo_star",
                        StarRatingViewData((ratingSnippetItem.ratingData as? StarRatingData))
                    )
                )
            } else if (ratingSnippetItem.ratingType == "bar") {
                // For a `bar` type, missing container fill and border colours default to yellow
                // 100 and yellow 300. They are written into the bound data object itself, so the
                // defaults stay on it after this call.
                val ratingData = ratingSnippetItem.ratingData as? BarRatingData
                if (ratingData != null) {
                    ratingData.containerBgColor = (
                        ratingData.containerBgColor ?: ColorData("yellow", "100")
                    )
                }
                if (ratingData != null) {
                    ratingData.containerBorderColor = (
                        ratingData.containerBorderColor ?: ColorData("yellow", "300")
                    )
                }
                ratingItem.setRatingSnippetItem(
                    RatingSnippetItemData(
                        "bar", ratingData
                    )
                )
            } else {
                ratingItem.setRatingSnippetItem(ratingSnippetItem)
            }
            // The rating item's third margin argument is `sushi_spacing_micro` when it is shown
            // and `dimen_0` when it is hidden.
            ViewUtils2.setMarginDimens(
                ratingItem,
                null,
                null,
                R.dimen.sushi_spacing_micro
            )
        } else {
            ViewUtils2.setMarginDimens(
                ratingItem,
                null,
                null,
                R.dimen.dimen_0
            )
            ratingItem.visibility = GONE
        }
        ViewUtils2.setTextData(
            subtitle5, TextData3.create(
                21,
                currentData?.subtitle5Data,
                null,
                null,
                null,
                null,
                null,
                0, R.color.sushi_grey_500
            )
        )

        // Inactive items show a fully desaturated image (saturation 0), get a deactivated stepper,
        // and lose their stepper and button click listeners. Active items restore full saturation
        // (1) and re-run `setupListeners`.
        if (currentData?.isInActive == true) {
            ViewUtils2.setSaturation(image, 0.0f)
            stepper.deactivateStepper()
            stepper.setOnClickListener(null)
            stepperButton.setOnClickListener(null)
        } else {
            ViewUtils2.setSaturation(image, 1.0f)
            setupListeners()
        }

        // With no separator config, the bottom separator is hidden; otherwise
        // `setupBottomSeparator` shows and styles it.
        val separatorType = data.bottomSeparator?.snippetConfigSeparatorType
        if (separatorType != null) {
            setupBottomSeparator(separatorType)
        } else {
            bottomSeparator.visibility = GONE
        }
        // A non-empty border type gives the card `dimen_10`/`dimen_5` padding; otherwise all four
        // sides get `sushi_spacing_femto`.
        if (!data.borderColor?.type.isNullOrEmpty()) {
            ViewUtils2.setPaddingDimens(
                this, R.dimen.dimen_10, R.dimen.dimen_5,
                R.dimen.dimen_5, R.dimen.dimen_10
            )
        } else {
            ViewUtils2.setPaddingDimens(
                this, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto
            )
        }

        // The card colour comes from `bgColor`, or the surface-primary token when that does not
        // resolve. The border comes from `borderColor`, or the moderate-border token. The stroke
        // is `sushi_spacing_pico` wide, and the corners match the card radius.
        ViewUtils2.setBackgroundWithBorder(
            this,
            ViewUtils2.getColorFromData(context, data.bgColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            resources.getDimension(R.dimen.res_card_corner_radius),
            ViewUtils2.getColorFromData(context, data.borderColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            null
        )
        // These run last and read `currentData`, which was assigned at the top of this method.
        setStepperOrButton(data)
        setupBottomContainer()
    }

    companion object {
        val DEFAULT_STATE: Int = 0

        // The url is only reported to the provider; it is returned unchanged
        fun logImageUrl(
            height: Int,
            width: Int,
            url: String?
        ): String? {
            // When `AtomicLibUtils.provider` is null, nothing is reported and the URL is still
            // returned.
            AtomicLibUtils.provider?.trackImageUrl(url)
            return url
        }
    }
}
