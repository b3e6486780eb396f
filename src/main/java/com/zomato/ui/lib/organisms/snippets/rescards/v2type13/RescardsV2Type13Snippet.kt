/*
 * Binds a card with a top image, a rating area that is either left- or right-aligned, a row of
 * info items split by separators, an optional background image, and a bottom slot that rotates
 * through several items. setData is the entry point: it stores the data, lays out each area and
 * starts the rotation. Click lambdas and animation setup read that stored data later. The rotation
 * binds an item, posts a slide-out after an interval, binds the next item when the slide-out ends
 * and posts a slide-in, and that slide-in's end posts the next slide-out. Attaching builds the
 * animators once and restarts the rotation; detaching cancels it.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.application.services.partner.screens.valueselection.dimensionOffsetFor
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.resolveDimension
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.getDimensionOffset as pixels
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setShadowColors
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getIconTextSize
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientColorBackground
import com.zomato.ui.atomiclib.utils.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setLinearWeight
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setViewGravity
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.organisms.snippets.genericsheet.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.SnippetClickListener as GenericPillClickListener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.SnippetClickListener as RadioButtonType9ClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.BottomItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setGradientBackground
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RescardsV2Type13Snippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    interaction: ZV2ResCardType13Listener? = null
) : ConstraintLayout(ctx, set, i), DataBindable<ZV2ResCardData13>, AttachAwareViewRenderer {
    /**
     * Corner radius for the bottom container when the bottom-items border has no cornerRadius;
     * read in startBottomItemCycle.
     */
    private val defaultCornerRadius = R.dimen.size_32.pixels().toFloat()
    /**
     * Background image corner radius, used when the data has no cornerRadius.
     */
    private val defaultImageCornerRadius = R.dimen.dimen_16.pixels().toFloat()
    /**
     * Slide distance for the bottom-item animations when the item view has no measured height yet,
     * e.g. when the animators are built before the first layout pass.
     */
    private val defaultBottomHeight = R.dimen.dimen_18.pixels().toFloat()
    private val separatorWidth = R.dimen.sushi_spacing_pico.pixels()

    /**
     * Elevation the bottom container gets only while bottomItemsConfigData.selected is true;
     * otherwise it is 0.
     */
    private val shadowElevation = 6f

    /**
     * Used as the fill colour and as the fallback stroke colour wherever a resolved colour comes
     * back null.
     */
    private val transparentColor = context.resources
        .getColor(R.color.color_transparent)

    private val ratingSnippet: RatingSnippetItem
    private val rightRatingSnippet: RatingSnippetItem?
    private val rightRatingSubtitle: StaticTextView?
    private val rightButton: ZButton
    private val topImage: ZRoundedImageView
    private val bottomContainer: FrameLayout
    private val bgImage: ZRoundedImageView
    private val bottomItemView: View
    private val bottomTitleSubtitleContainer: View
    private val lottieImageView: ZLottieImageView
    private val bottomTitle: StaticTextView
    private val bottomSubtitle: StaticTextView
    private val bottomRightIcon: StaticIconView
    /**
     * Every use of the nullable views goes through a safe call, so a layout without these ids just
     * skips their updates.
     */
    private val bottomButton: ZButton?
    private val bottomSeparator: ZSeparator?
    private val ratingContainer: LinearLayout
    private val rightRatingContainer: LinearLayout?
    private val ratingSeparator: View
    private val infoItemsContainer: LinearLayout
    private val itemContainerSeparator: View?

    private val rightBlock: LinearLayout

    /**
     * Kept as a float because it serves as the gradient corner radius of info-item separators and,
     * truncated with toInt, as a top-image margin.
     */
    private val extraSpacing = resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * Both animators are built by createAnimators and reused for every item. Until then they are
     * null, and each start or listener call on them does nothing.
     */
    private var slideInAnimator: AnimatorSet? = null
    private var slideOutAnimator: AnimatorSet? = null
    /**
     * Item now bound in the bottom slot. The bottom button's click lambda reads it, so a tap
     * reports the item on screen rather than the first one.
     */
    var currentBottomItem: BottomItemData? = null
    /**
     * The runnables are held in fields so that cancelAnimations can remove these exact posted
     * instances with removeCallbacks.
     */
    private val slideOutRunnable = Runnable { slideOutAnimator?.start() }
    /**
     * Visibility is restored before the animation starts, so the slide-in plays on a shown view.
     */
    private val slideInRunnable = Runnable {
        bottomItemView.visibility = View.VISIBLE
        slideInAnimator?.start()
    }

    /**
     * Start margin of the top image when there is no image data.
     */
    private val baseSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val nanoSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    /**
     * Last non-null value passed to setData. Click lambdas, createAnimators and
     * startBottomItemCycle read it when they run.
     */
    @JvmField
    var data: ZV2ResCardData13? = null
    /**
     * Receives the bottom-item impression from bindBottomItem; when it is null, impressions are
     * not reported.
     */
    var interaction: ZV2ResCardType13Listener? = interaction

    init {
        // Inflates into this view itself, so every findViewById below searches the inflated
        // layout.
        inflate(ctx, R.layout.v2_res_card_type_13, this)
        // With clipping off, direct children may draw past this view's padding and bounds.
        clipToPadding = false
        clipChildren = false

        ratingSnippet = findViewById(R.id.rating_snippet)
        rightRatingSnippet = findViewById(R.id.right_rating_snippet)
        rightRatingSubtitle = findViewById(R.id.right_rating_subtitle)
        rightButton = findViewById(R.id.right_button)
        topImage = findViewById(R.id.top_image)
        bottomContainer = findViewById(R.id.bottom_container)
        bgImage = findViewById(R.id.bg_image)
        bottomItemView = findViewById(R.id.bottom_item_view)
        bottomTitleSubtitleContainer = findViewById(R.id.bottom_container_title_subtitle_container)
        lottieImageView = findViewById(R.id.lottie_image_view)
        bottomTitle = findViewById(R.id.bottom_container_title)
        bottomSubtitle = findViewById(R.id.bottom_container_subtitle)
        bottomRightIcon = findViewById(R.id.bottom_container_right_icon)
        bottomButton = findViewById(R.id.bottom_item_button)
        bottomSeparator = findViewById(R.id.bottom_item_separator)
        ratingContainer = findViewById(R.id.rating_container)
        rightRatingContainer = findViewById(R.id.right_rating_container)
        ratingSeparator = findViewById(R.id.rating_separator)
        infoItemsContainer = findViewById(R.id.info_items_container)
        val container: ConstraintLayout = findViewById(R.id.container)
        itemContainerSeparator = findViewById(R.id.item_container_separator)

        rightBlock = findViewById(R.id.right_block)
        val topItem: FrameLayout? = rightBlock.findViewById(R.id.right_block_top)
        val topItemText: StaticTextView? = rightBlock.findViewById(R.id.right_block_top_text)
        val bottomItem: FrameLayout? = rightBlock.findViewById(R.id.right_block_bottom)
        val bottomItemText: StaticTextView? = rightBlock.findViewById(R.id.right_block_bottom_text)

        // Of the four right-block views fetched here, only the top text is changed in this block;
        // it gets micro drawable padding.
        topItemText?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // Each listener gets a lambda instead of a value. The payload is read from data at the
        // time the lambda is called, not now, when data is still null.
        ratingSnippet.setLazyTrackedClickListener(
            { data?.ratingContainerData?.rightButton },
            ZV2ResCardType13ClickListener(this, 0)
        )

        // The rating snippet, right button and right block all hand over the same rightButton
        // payload, each through a different listener type and id.
        rightButton.setLazyTrackedClickListener(
            { data?.ratingContainerData?.rightButton },
            ImageTimerClickListener(this, 22)
        )

        rightBlock.setLazyTrackedClickListener(
            { data?.ratingContainerData?.rightButton },
            GenericPillClickListener(this, 9)
        )

        // Reads currentBottomItem, which bindBottomItem replaces on each step of the rotation.
        bottomButton?.setLazyTrackedClickListener(
            { currentBottomItem?.button },
            RadioButtonType9ClickListener(this, 3)
        )

        // Passes the whole ratingContainerData rather than its button.
        rightRatingContainer?.setLazyTrackedClickListener(
            { data?.ratingContainerData },
            ZV2ResCardType13ClickListener(this, 1)
        )
        (bottomTitleSubtitleContainer.layoutParams as? LinearLayout.LayoutParams)?.marginEnd =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

        // The shadow colours go on the bottom container whose elevation setData switches between 0
        // and shadowElevation.
        setShadowColors(
            bottomContainer,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_700)
        )
    }

    /**
     * Chooses between two rating layouts. Right alignment shows the right-hand container with its
     * subtitle and rating and hides the main container, without touching any margins. Any other
     * alignment hides the right container. With rating data it then fills the main container and
     * sets the extra/size_42 margins; without rating data it hides the main container and uses the
     * alone/size_48 margins.
     */
    private fun setRatingContainerData(data: ZV2ResCardData13?) {
        // Null data or null ratingContainerData fails this test and falls into the else branch,
        // where the main container ends up hidden.
        if (data?.ratingContainerData?.alignment == TextData2.Alignment.right) {
            rightRatingContainer?.visibility = View.VISIBLE
            // The subtitle is styled with text preset 12.
            rightRatingSubtitle?.setData(
                StyledTextData.factory.fromTextModel(
                    presetType = 12,
                    textModel = data?.ratingContainerData?.subtitle,
                )
            )
            rightRatingSnippet?.setRatingSnippetItemWithVisibility(
                ratingSnippetItemData = data?.ratingContainerData?.ratingData
            )
            // Hidden here so that the two rating layouts never show together.
            ratingContainer.visibility = View.GONE
        } else {
            rightRatingContainer?.visibility = View.GONE
            data?.ratingContainerData?.let {
                ratingContainer.visibility = View.VISIBLE
                // setData sets the top image's margins again right after this method returns, so
                // only the info-items bottom margin set here lasts.
                topImage.setMarginsDefaults(
                    bottom = R.dimen.sushi_spacing_extra
                )
                infoItemsContainer.setMarginsDefaults(
                    bottom = R.dimen.size_42
                )
                // This lambda's data shadows the method parameter only inside the lambda.
                it.ratingData?.let { data ->
                    ratingSnippet.visibility = View.VISIBLE
                    // For a tag rating, forces the tag size and clears its title style before
                    // binding; other rating types pass through unchanged.
                    val ratingData = data.ratingData
                    (ratingData as? V2TagRatingData)?.size = RATING_DIMEN_TYPES.TAG_RATING_DIMEN
                    (ratingData as? V2TagRatingData)?.titleData?.styleData = null
                    ratingSnippet.setRatingSnippetItem(data)
                } ?: run {
                    ratingSnippet.visibility = View.GONE
                }

                ZButton.setButtonData(
                    rightButton,
                    it.rightButton
                )
                // Outside the lambda above, data is the method parameter again, so the button is
                // clickable only when its rightButton has a click action.
                rightButton.isClickable = data?.ratingContainerData?.rightButton?.clickAction != null
                // Inside this let, it is the separator colour; an unresolvable colour falls back
                // to grey 300.
                it.separatorColor?.let {
                    ratingSeparator.visibility = View.VISIBLE
                    ratingSeparator.setBackgroundColor(
                        resolveColor(context, it) ?: context.resources.getColor(R.color.sushi_grey_300)
                    )
                } ?: run {
                    ratingSeparator.visibility = View.GONE
                }

                // The border's radius sets the corner radius, and its width, converted by toPixels
                // and doubled, sets the border width; a width of 1 gives twice its pixel value.
                // (Border has no margin: radius/width are its two sizes.)
                it.border?.let { border ->
                    setSolidBackgroundWithDefaults(ratingContainer, 
                        bgColor = transparentColor,
                        radius = border.cornerRadius?.toFloat()?.toPixels()?.toFloat() ?: 0f,
                        strokeColor = resolveColor(context, safeGet(0, border.colors)) ?: transparentColor,
                        strokeWidth = border.strokeWidth?.toFloat()?.toPixels()?.times(2)?.toInt() ?: 0
                    )
                } ?: run {
                    // Clearing the background stops a border from an earlier binding staying on a
                    // reused view.
                    ratingContainer.background = null
                }

            } ?: run {
                ratingContainer.visibility = View.GONE
                topImage.setMarginsDefaults(
                    bottom = R.dimen.sushi_spacing_alone
                )
                infoItemsContainer.setMarginsDefaults(
                    bottom = R.dimen.size_48
                )
            }
        }
    }

    /**
     * Reuses the container's children, which alternate item, separator, item. It grows or hides
     * them to fit the list, then binds each item. For example, 3 children hold 2 items, and a list
     * of 4 adds 2 separator-item pairs to reach 7 children.
     */
    private fun setupInfoItems(infoItems: List<ZInfoItemData>?) {
        // Counted before any change; (count + 1) / 2 is the number of item slots, e.g. 5 children
        // give 3.
        val infoItemsChildCount = infoItemsContainer.childCount
        if (infoItems.isNullOrEmpty()) {
            infoItemsContainer.visibility = View.GONE
            return
        }
        infoItemsContainer.visibility = View.VISIBLE
        // The shared separator and the container background are reset on every bind; only the
        // per-item separators below get styled.
        itemContainerSeparator?.visibility = View.GONE
        infoItemsContainer.background = null

        infoItems.apply {
            // With fewer items than slots, the hide loop runs from the last child down to index
            // size*2-1, the separator after the last kept item. For example, 7 children and 2
            // items hide indices 6 to 3, leaving item 0, separator 1 and item 2.
            if (size > (infoItemsChildCount + 1) / 2) {
                // Children alternate item, separator, item, ...; each missing item brings its separator
                repeat(size - (infoItemsChildCount + 1) / 2) {
                    // The separator is added before its item, so the alternation continues after
                    // the last existing item.
                    infoItemsContainer.addView(
                        View(context).apply {
                            // A thin separator of separatorWidth spanning the full height, inset
                            // top and bottom by base spacing.
                            layoutParams = LinearLayout.LayoutParams(separatorWidth, FrameLayout.LayoutParams.MATCH_PARENT)
                            setMarginsDefaults(top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_base)
                        })
                    infoItemsContainer.addView(
                        ZV2ResCardType13Item(
                            ctx = context
                        ).apply {
                            // Zero width with weight 1 shares the row equally among the items.
                            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f) })
                }
            } else if (size < (infoItemsChildCount + 1) / 2) {
                (infoItemsContainer.childCount - 1 downTo  (size * 2) - 1).forEach { i ->
                    infoItemsContainer.getChildAt(i).visibility = View.GONE
                }
            }
            // Item index maps to child index*2 and its trailing separator to index*2+1. Items
            // hidden by an earlier, shorter list are shown again here.
            forEachIndexed { index, item ->
                (infoItemsContainer.getChildAt(index * 2) as? ZV2ResCardType13Item)?.setData(item)
                infoItemsContainer.getChildAt(index * 2).visibility = View.VISIBLE
                // The last item has no trailing separator to style.
                if (index < size - 1) {
                    val container = infoItemsContainer.getChildAt((index * 2) + 1)
                    // A border gradient wins over a border colour, and with neither the separator
                    // is hidden. An unresolvable colour falls back to corn 300.
                    item.borderGradient?.let { g ->
                        setGradientBackground(container, g, cornerRadius = extraSpacing)
                        container.visibility = View.VISIBLE
                    } ?: run {
                        item.borderColor?.let {
                            container.setBackgroundColor(
                                resolveColor(context, it) ?: context.resources.getColor(R.color.sushi_corn_300)
                            )
                            container.visibility = View.VISIBLE
                        } ?: run {
                            container.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners are removed before cancel because Animator.cancel also calls onAnimationEnd, which
     * would otherwise bind the next item and post another slide. Any posted runnables are then
     * dropped from the item view's queue.
     */
    fun cancelAnimations() {
        slideInAnimator?.removeAllListeners()
        slideInAnimator?.cancel()
        slideOutAnimator?.removeAllListeners()
        slideOutAnimator?.cancel()
        bottomItemView.removeCallbacks(slideOutRunnable)
        bottomItemView.removeCallbacks(slideInRunnable)
    }

    /**
     * Binds one bottom item and styles the container behind it. A solid bgColor takes precedence
     * and returns early; otherwise gradientColorData receives the radius and border. If the item
     * has neither, the container keeps whatever background it had.
     */
    fun bindBottomItem(
        item: BottomItemData?,
        cornerRadius: Float,
        borderColor: ColorData?,
        strokeWidth: Int?
    ) {
        currentBottomItem = item
        // Unlike the bottom button, this lambda captures item itself, and the listener is replaced
        // on every call.
        bottomItemView.setLazyTrackedClickListener(
            { item },
            SnippetClickListener(16, this, item)
        )

        // Cleared so that the previous item's lottie, title and subtitle do not remain on screen.
        lottieImageView.setData(null)
        bottomTitle.setData(null)
        bottomSubtitle.setData(null)

        // Centred titles get dimen_10 vertical margins, a size_9 button start margin and a size_7
        // lottie end margin; other alignments use macro, mini and macro spacing.
        if (item?.titleData?.alignment == "center") {
            bottomItemView.setMarginsDefaults(top = R.dimen.dimen_10, bottom = R.dimen.dimen_10)
            bottomButton?.setMarginsDefaults(start = R.dimen.size_9)
            (lottieImageView.layoutParams as? MarginLayoutParams)?.marginEnd =
                resources.getDimensionPixelOffset(R.dimen.size_7)
        } else {
            bottomItemView.setMarginsDefaults(top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_macro)
            bottomButton?.setMarginsDefaults(start = R.dimen.sushi_spacing_mini)
            (lottieImageView.layoutParams as? MarginLayoutParams)?.marginEnd =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        }

        bottomSubtitle.setData(null)

        // Bound before the null check, so a null item clears the icon as well.
        StaticViewBinder.bindIcon(bottomRightIcon, item?.rightIcon) // an IconData: the icon form

        // The inner let returns Unit when a button exists. So the elvis branch runs both when item
        // is null and when the item has no button, hiding the button and its separator.
        item?.let { bottomItem ->
            bottomItem.button?.let { buttonData ->
                bottomSeparator?.visibility = View.VISIBLE
                // Takes a text type from the prefix icon and writes the matching dimension back
                // into the icon data, as an Int size, before the button is bound.
                val textSize = getIconTextSize(buttonData.prefixIcon)
                buttonData.prefixIcon?.size =
                    resolveDimension(
                        context,
                        0,
                        ZTextView.styleHelper.dimensionOffsetFor(
                            textViewType = textSize,
                            res = resources,
                        )
                    ).toInt()
                // Icon spacing is dimen_0 here; the drawable gap is set just after through
                // compoundDrawablePadding.
                bottomButton?.updateVisibility(buttonData, iconSpacingId = R.dimen.dimen_0)
                bottomButton?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.size_7)
                // The weight comes from the button's font, or from 32 when font is null.
                bottomButton?.setTextFontWeight(ZTextView.styleHelper.fontWeightFor(buttonData.font?.let { buildTextSize(it) } ?: 32))
                // The separator colour falls back to grey 300 when the item's colour cannot be
                // resolved.
                resolveColor(context, bottomItem.separatorColor)?.let {
                    bottomSeparator?.setSeparatorColor(it)
                } ?: run {
                    bottomSeparator?.setSeparatorColor(resources.getColor(R.color.sushi_grey_300))
                }
                // Impression tracking runs only when the provider is present. The tap event is
                // launched on the default dispatcher in GlobalScope, so it is not tied to this
                // view's lifetime.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                    provider.prepareTracking()
                    buttonData.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "impression", null, null))
                    }
                }
                // Called on every bind, so during a rotation each shown item with a button reports
                // an impression again.
                interaction?.onZV2ResType13BottomItemImpression(bottomButton, bottomItem.tooltip)
                Unit
            }
        } ?: run {
            bottomButton?.visibility = View.GONE
            bottomSeparator?.visibility = View.GONE
        }


        item?.bgColor?.let { bottomColor ->
            setSolidBackgroundWithDefaults(bottomContainer, 
                bgColor = resolveColor(context, bottomColor) ?: transparentColor,
                radius = cornerRadius,
                strokeColor = resolveColor(context, borderColor) ?: transparentColor,
                strokeWidth = strokeWidth ?: resources
                    .getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            )
            // Returning here skips the gradient branch, so bgColor wins when an item has both.
            return
        }
        // Writes into the item's own gradient data, so it carries the radius and border of the
        // latest bind.
        item?.gradientColorData?.apply {
            this.cornerRadius = cornerRadius
            this.strokeColor = ColorResolver.create(borderColor) // GradientColorData's stroke colour
            this.strokeWidth = strokeWidth ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            // The corner radius travels in the data (set above); the helper's fourth param is a
            // dimension resource for the one-colour fallback, so the px radius is not passed there.
            bottomContainer.setGradientColorBackground(
                gradientColorData = this,
                colorPrimaryValue = R.color.color_transparent,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        }
    }

    /**
     * [createAnimators] under the name the posted start calls.
     */
    fun setupAnimator() = createAnimators()

    /**
     * The bottom item's slide-in animation, once [createAnimators] has built it.
     */
    val animator: AnimatorSet?
        get() = slideInAnimator

    /**
     * Builds both animators at most once, so later data changes do not rebuild them. Duration is
     * animationConfigData.duration in ms, default 300. Slide distance is the measured height, or
     * defaultBottomHeight when the view is unmeasured.
     */
    fun createAnimators() {
        if (slideInAnimator != null || slideOutAnimator != null) return

        // Despite its name, this value is used as each animation's duration.
        val delay = data?.bottomItemsConfigData?.animationConfigData?.duration

        val height =
            if (bottomItemView.measuredHeight > 0) bottomItemView.measuredHeight.toFloat()
            else defaultBottomHeight
        slideInAnimator = AnimatorUtil.fadeSlideIn(
            view = bottomItemView,
            dur = delay?.toLong() ?: 300L,
            translateAmount = height
        )
        slideOutAnimator = AnimatorUtil.fadeOutAndSlideUp(
            view = bottomItemView,
            dur = delay?.toLong() ?: 300L,
            translateAmount = height
        )
    }

    /**
     * Restarts the rotation from the first item on every call. Cancelling first also strips the
     * old listeners, so the pair added below never stacks on earlier ones.
     */
    fun startBottomItemCycle() {
        cancelAnimations()
        // A local counter captured by the slide-out listener; each call starts a fresh one at 0.
        var currentItemIndex = initialIndex
        data?.bottomItems?.takeIf { it.isNotEmpty() }?.apply {
            // How long each item stays shown, in ms; the default is 2500.
            val duration = data?.bottomItemsConfigData?.animationConfigData?.repeatInterval?.toLong() ?: 2500L
            // Corner radius comes from the border's cornerRadius, not margin, matching the rating
            // container border.
            val cornerRadius = data?.bottomItemsConfigData
                ?.border
                ?.cornerRadius
                ?.toFloat()?.toPixels()?.toFloat()
                ?: defaultCornerRadius
            // First border colour, or null when there is no border or colour list.
            val borderColor = data?.bottomItemsConfigData
                ?.border?.colors?.let { safeGet(0, it) }
            // A null width leaves bindBottomItem to use the femto default.
            val strokeWidth =
                data?.bottomItemsConfigData?.border?.width?.let { com.zomato.ui.atomiclib.utils.ViewUtils2.dpToPx(it) }

            bindBottomItem(safeGet(initialIndex, this), cornerRadius, borderColor, strokeWidth)
            bottomItemView.visibility = View.VISIBLE
            val totalCount = data?.bottomItems?.size ?: 1
            // A single item is bound once and stays, with no sliding.
            if (totalCount > 1) {
                // Each shown item stays for the interval, slides out, and the next one slides in
                bottomItemView.postDelayed(slideOutRunnable, duration)
                // Listeners attach only if createAnimators has already run. If it has not, nothing
                // attaches and the first item stays in place.
                slideInAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    // The end of a slide-in schedules the next slide-out after the interval.
                    override fun onAnimationEnd(animation: Animator) {
                        bottomItemView.postDelayed(slideOutRunnable, duration)
                    }
                })
                slideOutAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    // With 3 items the index runs 1, 2, 3, and 3 % 3 wraps back to item 0.
                    override fun onAnimationEnd(animation: Animator) {
                        currentItemIndex++
                        val nextData = safeGet(currentItemIndex % totalCount, data?.bottomItems)
                        bindBottomItem(nextData, cornerRadius, borderColor, strokeWidth)
                        // Posted rather than run directly, so the slide-in starts in a later
                        // message after the new item is bound.
                        bottomItemView.post(slideInRunnable)
                    }
                })
            }
        } ?: run {
            bottomItemView.visibility = View.GONE
        }
    }

    /**
     * Order matters: the animators must exist before the rotation attaches its listeners to them.
     */
    override fun onAttachToWindow() {
        createAnimators()
        startBottomItemCycle()
    }

    override fun onDetachFromWindow() {
        cancelAnimations()
    }

    /**
     * Null data returns early, leaving the previous binding on screen.
     */
    override fun setData(data: ZV2ResCardData13?) {
        // The return exits setData itself, because apply's lambda is inline.
        data.apply {
            this ?: return
        }
        this.data = data

        contentDescription = data?.contentDescription?.accessibilityText
        setRatingContainerData(data)


        // Dp sizes from imageData become pixels; a missing size wraps content.
        topImage.layoutParams?.width = data?.imageData?.width?.dpIntToPixels() ?: LayoutParams.WRAP_CONTENT
        topImage.layoutParams?.height = data?.imageData?.height?.dpIntToPixels() ?: LayoutParams.WRAP_CONTENT
        topImage.loadImageOrHide(data?.imageData, null)
        // The first matching case wins: image present, else rating container, else neither. For
        // example, no image but a rating container gives vertical bias 0 with a base start margin.
        when {
            data?.imageData != null -> {
                (topImage.layoutParams as? LayoutParams)?.verticalBias = 0.5F
                topImage.setMargins(
                    start = 0,
                    top = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    bottom = if (data?.ratingContainerData != null) extraSpacing
                        .toInt() else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                )
            }

            data?.ratingContainerData != null -> {
                (topImage.layoutParams as? LayoutParams)?.verticalBias = 0.0F
                topImage.setMargins(
                    start = baseSpacing,
                    top = extraSpacing.toInt(),
                    bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                )
            }

            else -> {
                (topImage.layoutParams as? LayoutParams)?.verticalBias = 0.5F
                topImage.setMargins(
                    start = baseSpacing,
                    top = extraSpacing.toInt(),
                    bottom = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                )
            }
        }

        // setData always hides the right block.
        rightBlock.visibility = View.GONE
        setupInfoItems(data?.infoItems)

        // Only image media is loaded; any other media type hides the background image.
        if (data?.bgMedia?.mediaType == "image") {
            bgImage.loadImageOrHide(data?.bgMedia?.content as? ImageData, null)
        } else {
            bgImage.visibility = View.GONE
        }

        // Non-empty bottom items show the container and start the rotation; otherwise the
        // animations are cancelled and the container hidden.
        data?.bottomItems?.takeIf { it.isNotEmpty() }?.let {
            bottomContainer.visibility = View.VISIBLE
            // The width comes straight from bottomContainerWidth, or 0 when it is absent.
            bottomContainer.layoutParams.width = data?.bottomContainerWidth ?: 0
            bottomContainer.elevation = if (data?.bottomItemsConfigData?.selected == true) shadowElevation else 0f
            setMarginsFromDimen(
                bottom = if (data?.bottomItemsConfigData?.selected == true) R
                    .dimen.sushi_spacing_nano else R.dimen.sushi_spacing_femto)
            // Only the first item's alignment sets the row layout. Later items in the rotation
            // keep it, though bindBottomItem still adjusts margins per item.
            val currentItem = it.firstOrNull()
            if (currentItem?.titleData?.alignment == "center") {
                bottomItemView.layoutParams.width = LayoutParams.WRAP_CONTENT
                // Reassigning layoutParams applies the width change, because setLayoutParams
                // requests a new layout.
                bottomItemView.layoutParams = bottomItemView.layoutParams
                setViewGravity(Gravity.CENTER, bottomItemView)
                bottomTitleSubtitleContainer.layoutParams.width = LayoutParams.WRAP_CONTENT
                // Wrap width with weight 0 sizes the text block to its content so the row can
                // centre; width 0 with weight 1 makes it fill the rest of the row.
                setLinearWeight(bottomTitleSubtitleContainer, 0.0f)
                bottomTitleSubtitleContainer.layoutParams = bottomTitleSubtitleContainer.layoutParams
            } else {
                bottomItemView.layoutParams.width = LayoutParams.MATCH_PARENT
                bottomItemView.layoutParams = bottomItemView.layoutParams
                setViewGravity(Gravity.CENTER_VERTICAL, bottomItemView)
                bottomTitleSubtitleContainer.layoutParams.width = 0
                setLinearWeight(bottomTitleSubtitleContainer, 1.0f)
                bottomTitleSubtitleContainer.layoutParams = bottomTitleSubtitleContainer.layoutParams
            }
            // Also called from onAttachToWindow; a second call cancels the running rotation before
            // starting over.
            startBottomItemCycle()
        } ?: run {
            cancelAnimations()
            bottomContainer.visibility = View.GONE
        }

        bgImage.setCornerRadius(data?.cornerRadius?.dpIntToPixels()?.toFloat() ?: defaultImageCornerRadius)
    }

    /**
     * Callbacks supplied by the host. Within this class only the impression callback is called,
     * from bindBottomItem.
     */
    interface ZV2ResCardType13Listener {
        fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?)

        fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?)

        fun onZV2ResType13BottomItemImpression(item: View?, tooltip: ZTooltipDataContainer?)
    }

    companion object {
        /**
         * Index of the first bottom item, shown each time the rotation restarts.
         */
        const val initialIndex = 0
    }
}
