/*
 * Renders a card that binds a ZV3ImageTextSnippetDataType57 into an inflated layout: background, a
 * single image or an image carousel with indicator, side images, six subtitles, tag, share icon,
 * stepper and a toggle button. setData is the entry point; it stores the data, which the click
 * listeners registered in init read lazily at tap time. Carousel auto-scroll starts from
 * completely-visible payloads, which post autoScrollRunnable on the view's handler every 2
 * seconds; it stops when the card is reported not visible or is detached. A button tap runs
 * onDishButtonClick, which animates the button out and its icon in, keeping both animators so
 * detach can cancel them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.screens.locationaudio.LocationAudioTouchListener
import com.google.android.gms.internal.clearcut.BorderDpConverter
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleListener
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.data.button.State
import com.zomato.ui.lib.organisms.snippets.imageswipe.ZImageCarouselAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.SnippetClickListener as V2Type34ClickAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.SnippetClickListener as V2Type52ClickAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetClickListener as V2Type56ClickAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener as V2Type63ClickAction
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper

/**
 * Every callback goes through interaction with a safe call, so a null interaction binds and
 * animates normally but reports nothing.
 */
class V3ImageTextSnippetType57 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetType57Interaction? = null,

) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<ZV3ImageTextSnippetDataType57>,
    CompletelyVisibleListener,
    AttachAwareViewRenderer {

    companion object {
        const val INITIAL_INDEX = 0
        /**
         * The interaction is told first, with the data as it stands before selectedIndex changes.
         * pivotX is set to the measured width so the scaleX collapse shrinks toward the button's
         * right edge. The icon is bound from selectedState before it animates in, and both
         * animators are kept so onDetachFromWindow can cancel them.
         */
        fun V3ImageTextSnippetType57.onDishButtonClick() {
            interaction?.onZV3ImageTextSnippetType57ButtonClick(data)
            dishButton?.let { it.pivotX = it.measuredWidth.toFloat() }
            data?.selectedIndex = 1
            buttonAnimator = animateScaleAlpha(4, dishButton)
            setButtonIconData(data?.primaryToggle?.selectedState)
            iconAnimator = animateScaleAlpha(0, dishButtonIcon)
        }

        // showHide 0 scales and fades the view in, any other value scales and fades it out
        fun animateScaleAlpha(showHide: Int, view: StaticTextView?): AnimatorSet? {
            // A missing view gets no animation, and the caller stores null as its animator.
            if (view == null) return null

            // With showHide 0 scaleX goes from 0f to 1f; with the value 4 used by
            // onDishButtonClick it goes from 1f to 0f.
            val scaleAnimator = ObjectAnimator.ofFloat(
                view,
                "scaleX",
                if (showHide == 0) 0f else 1f,
                if (showHide == 0) 1f else 0f
            )
            scaleAnimator.interpolator = AccelerateDecelerateInterpolator()

            val fadeAnimator = ObjectAnimator.ofFloat(
                view,
                "alpha",
                if (showHide == 0) 0f else 1f,
                if (showHide == 0) 1f else 0f
            )
            fadeAnimator.interpolator = AccelerateDecelerateInterpolator()
            // Scale and fade run together over 200 ms, and the listener gets the same view and
            // showHide so it can act on visibility once the animation has run.
            val animatorSet = AnimatorSet().apply {
                playTogether(scaleAnimator, fadeAnimator)
                duration = 200
                addListener(VisibilityAnimatorListener(view, showHide))
            }
            // The set is started before it is returned, so the caller holds a running animator it
            // can cancel.
            animatorSet.start()

            return animatorSet
        }

    }

    /**
     * Only setData assigns this. The lambdas passed to the click listeners read it at tap time, so
     * they always see the latest bound data.
     */
    var data: ZV3ImageTextSnippetDataType57? = null
        private set
    var iconAnimator: AnimatorSet? = null
    var buttonAnimator: AnimatorSet? = null

    /**
     * The pixel offsets are Ints used as padding and border widths. The Float dimensions are
     * corner radii, and pagerSpacing and spacingLarge are the fallbacks when data has no
     * cornerRadius.
     */
    private val spacingNano = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val spacingPico = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    private val pagerSpacing = resources.getDimension(R.dimen.dimen_18)
    private val spacingBase = resources.getDimension(R.dimen.sushi_spacing_base)
    private val spacingLarge = resources.getDimension(R.dimen.dimen_20)

    /**
     * Built with this card and bound last in setData with the stepper data and interaction.
     */
    val stepperHelper: StepperHelper
    private val imageContainer: FrameLayout?
    private val image: ZRoundedImageView?
    private val secondaryImage: ZRoundedImageView
    /**
     * Declared non-null and used in setData without null checks, unlike most views here.
     */
    private val rightImage: ZRoundedImageView
    private val tag: ZTag?
    private val topRightIcon: ZIconFontTextView?
    private val titleText: StaticTextView?
    private val subtitleText: StaticTextView?
    private val subtitle2Text: StaticTextView?
    private val subtitle3Text: StaticTextView?
    private val truncatedSubtitle: ZTruncatedTextView?
    private val subtitle5Text: StaticTextView?
    private val subtitle6Text: StaticTextView?
    var viewPager: EnhancedViewPager? = null
    private val pagerIndicator: OverflowPagerIndicatorV2?
    private val separator: ZSeparator?
    private val dishStepper: ZStepper?
    private val dishButton: StaticTextView?
    private val dishButtonIcon: StaticIconView?
    var viewPagerAdapter: ZImageCarouselAdapter? = null

    init {
        // The layout must be inflated into this view before any findViewById below can resolve.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_57, this)
        stepperHelper = StepperHelper(this)
        // Full width of the parent, height wrapping the content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageContainer = findViewById(R.id.imageContainer)
        image = findViewById(R.id.image)
        secondaryImage = findViewById(R.id.image1)
        rightImage = findViewById(R.id.right_image)
        tag = findViewById(R.id.tag)
        topRightIcon = findViewById(R.id.top_right_icon)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        subtitle2Text = findViewById(R.id.subtitle2)
        subtitle3Text = findViewById(R.id.subtitle3)
        truncatedSubtitle = findViewById(R.id.subtitle4)
        subtitle5Text = findViewById(R.id.subtitle5)
        subtitle6Text = findViewById(R.id.subtitle6)
        viewPager = findViewById(R.id.viewPager)
        pagerIndicator = findViewById(R.id.viewPagerIndicator)
        separator = findViewById(R.id.separator)
        dishStepper = findViewById(R.id.dish_stepper)
        dishButton = findViewById(R.id.dish_button)
        dishButtonIcon = findViewById(R.id.dish_button_icon)

        ViewUtils2.setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        // Each tracked listener gets a lambda, evaluated on click, that supplies the current data;
        // the dish button supplies only primaryToggle.
        ViewUtils2.setLazyTrackedClickListener(this, { data }, V2Type34ClickAction(this, 21))
        topRightIcon?.let { ViewUtils2.setLazyTrackedClickListener(it, { data }, V2Type52ClickAction(this, 16)) }
        dishButton?.let {
            ViewUtils2.setLazyTrackedClickListener(it, { data?.primaryToggle }, V2Type56ClickAction(this, 13))
        }
        // Tail text and color come from resources. Built-in expansion is off and no tail listener
        // is set, leaving the tracked listener below as the click handler registered here.
        truncatedSubtitle?.apply {
            val readMoreAll = resources.getString(R.string.read_more_all_small)
            tailText = readMoreAll
            tailColor = resources.getColor(R.color.sushi_grey_600)
            showFullTextOnClick = false
            tailClickListener = null
            ViewUtils2.setLazyTrackedClickListener(
                this,
                { this@V3ImageTextSnippetType57.data },
                V2Type63ClickAction(this@V3ImageTextSnippetType57, 8)
            )
        }
        // Infinite looping is off, so autoScrollRunnable wraps back to page 0 itself.
        viewPager?.setClipToPadding(false)
        viewPager?.infiniteLoopEnabled = false

        viewPagerAdapter = ZImageCarouselAdapter(
            ArrayList(),
            ImageCarouselClickListener(this)
        )
        // Page transitions take 300 ms, well inside the 2000 ms auto-scroll interval.
        setCustomScrollDuration(300)
        viewPager?.addOnPageChangeListener(ViewPagerPageChangeListener(this))
    }

    /**
     * Horizontal space subtracted when truncating subtitle4. With spacingBase 16px, a title
     * marginStart of 12 and a stepper marginEnd of 8 it returns 32 + 12 + 8 = 52. A view without
     * margin params counts as 0.
     */
    private fun getSubtitle4Padding(): Float {
        val startPadding = (titleText?.let { v -> (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginStart } } ?: 0)
        val endPadding = (dishStepper?.let { v -> (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginEnd } } ?: 0)
        return spacingBase * 2 + startPadding + endPadding
    }

    /**
     * A null state leaves the icon untouched. The background falls back to white for both fill and
     * border, with spacingBase corners and a spacingPico border, and only the title's iconStart is
     * bound.
     */
    private fun setButtonIconData(data: State?) {
        data?.let { state ->
            dishButtonIcon?.let { icon ->
                ViewUtils2.setSolidBackgroundWithDefaults(
                    icon,
                    ViewUtils2.resolveColorData(context, state.bgColor) ?: resources.getColor(R.color.sushi_white),
                    spacingBase,
                    ViewUtils2.resolveColorData(context, state.borderColor) ?: resources.getColor(R.color.sushi_white),
                    spacingPico
                )
                StaticViewBinder.bindIconText(icon, TextData.fromTextModel(23, state.title).iconStart)
            }
        }
    }

    /**
     * A null state or missing button hides both button and icon. When the state's title text is
     * non-blank the button shows text and the icon is hidden. For a blank title the icon is shown
     * with the same background and bound to the title's iconStart.
     */
    private fun setButtonState(data: State?) {
        val button = dishButton
        val icon = dishButtonIcon
        data?.let {
            button?.let { buttonView ->
                buttonView.visibility = View.VISIBLE
                ViewUtils2.setSolidBackgroundWithDefaults(
                    buttonView,
                    ViewUtils2.resolveColorData(context, it.bgColor) ?: resources.getColor(R.color.sushi_white),
                    spacingBase,
                    ViewUtils2.resolveColorData(context, it.borderColor) ?: resources.getColor(R.color.sushi_white),
                    spacingPico
                )
                val textData = TextData.fromTextModel(23, it.title)
                StaticViewBinder.bindText(buttonView, textData)
                if (!textData.text.isNullOrBlank()) {
                    icon?.visibility = View.GONE
                } else {
                    icon?.visibility = View.VISIBLE
                    icon?.let { iconView ->
                        ViewUtils2.setSolidBackgroundWithDefaults(
                            iconView,
                            ViewUtils2.resolveColorData(context, it.bgColor) ?: resources.getColor(R.color.sushi_white),
                            spacingBase,
                            ViewUtils2.resolveColorData(context, it.borderColor) ?: resources.getColor(R.color.sushi_white),
                            spacingPico
                        )
                    }
                    icon?.let { iconView -> StaticViewBinder.bindIconText(iconView, textData.iconStart) }
                }
            } ?: run {
                button?.visibility = View.GONE
                icon?.visibility = View.GONE
            }
        } ?: run {
            button?.visibility = View.GONE
            icon?.visibility = View.GONE
        }
    }

    /**
     * Forwards to EnhancedViewPager, which sets the page transition duration in milliseconds.
     */
    private fun setCustomScrollDuration(duration: Int) { viewPager?.setCustomScrollDuration(duration) }
    /** [onCompletelyVisible], as the renderer hands the payload on. */
    fun handleCompletelyVisiblePayload(payload: CompletelyVisiblePayload) = onCompletelyVisible(payload)

    /**
     * Does nothing when the pager has no valid current page. Existing callbacks are removed before
     * posting, so repeated visible payloads keep a single pending auto-scroll whose first step
     * comes 2000 ms later.
     */
    override fun onCompletelyVisible(payload: CompletelyVisiblePayload) {
        if (!isCurrentItemValid()) return
        if (payload.visible) {
            handler.removeCallbacks(autoScrollRunnable)
            handler.postDelayed(autoScrollRunnable, 2000)
        } else {
            handler.removeCallbacks(autoScrollRunnable)
        }
    }

    /**
     * True only for a non-empty adapter list and a current index inside it. Size 3 with index 2
     * passes; size 0, or a missing pager or adapter, fails.
     */
    fun isCurrentItemValid(): Boolean {
        val currentIndex = viewPager?.currentItem
        val totalSize = viewPagerAdapter?.imageList?.size
        if ((totalSize != null) &&
            (totalSize > 0) &&
            (currentIndex != null) &&
            (currentIndex >= 0) &&
            (currentIndex < totalSize)
        ) {
            return true
        }
        return false
    }

    // Moves the carousel one page forward every 2 seconds, wrapping back to the first page
    val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (isCurrentItemValid()) {
                // With 3 images the index steps 0 to 1, 1 to 2, and 2 back to 0.
                val nextItem = if ((viewPager?.currentItem ?: 0) < ((viewPagerAdapter?.imageList?.size ?: 0) - 1)) {
                    (viewPager?.currentItem ?: 0) + 1
                } else {
                    0
                }
                viewPager?.setCurrentItem(nextItem, true)
                // Re-posts itself only while the current item is valid, so an emptied list ends
                // the chain.
                handler.postDelayed(this, 2000)
            }
        }
    }

    /**
     * The attach-aware callback has no work here; impression tracking is in the platform
     * onAttachedToWindow.
     */
    override fun onAttachToWindow() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reports only when isTracked is false, then sets it, so re-attaching the same data object
        // does not report it again.
        if (data != null && data?.isTracked == false) {
            interaction?.onMetdataInterfaceItemViewed(data)
            data?.isTracked = true
        }
    }

    override fun onDetachFromWindow() {
        // Stops the button and icon animations started by onDishButtonClick. Auto-scroll is
        // stopped separately in onDetachedFromWindow.
        iconAnimator?.cancel()
        buttonAnimator?.cancel()
    }

    override fun onDetachedFromWindow() {
        // Clears any pending auto-scroll so the runnable does not keep paging a detached view.
        handler.removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Null data is stored but returns early, leaving the views as they were last bound. If
     * cardBgColor does not resolve, the elvis branch clears the background. Otherwise the corner
     * radius is cornerRadius in dp converted to pixels, or sushi_spacing_extra.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType57?) {
        this.data = data
        if (data == null) return
        context?.let { context ->
            ViewUtils2.resolveColorData(context, data.cardBgColor)?.let { bgColor ->
                ViewUtils2.setCornerRadiusBackground(
                    data.cornerRadius?.let { ViewUtils2.dpIntToPixels(it).toFloat() }
                        ?: context.resources.getDimension(
                            R.dimen.sushi_spacing_extra
                        ),
                    bgColor,
                    this
                )
            }
        } ?: run {
            background = null
        }
        // The image border width, converted by BorderDpConverter.dpToPx, is used as equal padding around the image.
        // Without a border the padding is spacingNano.
        var borderPadding = data.image?.border?.width?.let { BorderDpConverter.dpToPx(it) } ?: spacingNano

        // Without data.image the whole image container is hidden, and neither carousel nor image
        // is touched.
        data.image?.let {
            imageContainer?.apply {
                visibility = View.VISIBLE
                setPadding(borderPadding, borderPadding, borderPadding, borderPadding)
            }
            val listOfImages = data.imageList
            // The carousel needs at least two images with a non-empty second URL. Three images
            // whose second URL is empty fall to the single-image branch, which loads data.image.
            val isSecondImagePresent = listOfImages?.let { images -> getOrNull(1, images)?.url?.isNotEmpty() } ?: false
            if (listOfImages != null && listOfImages.size >= 2 && isSecondImagePresent) {
                // The adapter's own list is cleared and refilled from a copy of imageList, then
                // the whole set is notified as changed.
                viewPagerAdapter?.let { adapter ->
                    data.imageList?.toMutableList()?.let { viewPagerAdapterList ->
                        adapter.imageList.clear()
                        adapter.imageList.addAll(viewPagerAdapterList)
                        adapter.notifyDataSetChanged()
                    }
                }
                viewPager?.adapter = viewPagerAdapter
                viewPager?.let { pager -> pagerIndicator?.attachViewPager(pager) }
                pagerIndicator?.requestLayout()
                // The indicator starts at the adapter's selectedIndex, or 0 when there is no
                // adapter.
                pagerIndicator?.onIndexChanged(viewPagerAdapter?.selectedIndex ?: 0, false)
                pagerIndicator?.visibility = View.VISIBLE
                image?.visibility = View.GONE
                viewPager?.visibility = View.VISIBLE
                viewPager?.let { pager ->
                    pager.setOnTouchListener(LocationAudioTouchListener(this, 13))
                }
            } else {
                // Single-image path: the pager is hidden, the indicator's listeners are
                // unregistered, and data.image is loaded or its view hidden.
                viewPager?.visibility = View.GONE
                pagerIndicator?.visibility = View.GONE
                pagerIndicator?.unregisterListeners()
                ViewUtils2.loadImageOrHide(image, data.image, null)
            }
        } ?: run {
            imageContainer?.visibility = View.GONE
        }

        // Each side image gets an aspect ratio with a 1.0 default and its own size dimension, and
        // is hidden when no image is given.
        with(secondaryImage) {
            ViewUtils2.applyImageAspectRatio(this, data.leftImage, 1.0f, R.dimen.sushi_spacing_extra)
            ViewUtils2.loadImageOrHide(this, data.leftImage, null)
        }

        with(rightImage) {
            ViewUtils2.applyImageAspectRatio(this, data.rightImage, 1.0f, R.dimen.size_80)
            ViewUtils2.loadImageOrHide(this, data.rightImage, null)
        }

        titleText.apply { StaticViewBinder.bindText(this, data.title) }
        subtitleText.apply { StaticViewBinder.bindText(this, data.subtitle) }
        subtitle2Text.apply { StaticViewBinder.bindText(this, data.subtitle2) }
        subtitle3Text.apply { StaticViewBinder.bindText(this, data.subtitle3) }
        ViewUtils2.setTextData(truncatedSubtitle, data.subtitle4)
        truncatedSubtitle?.apply {
            // Truncates to subtitle4's lineCount, or 2 lines when unset, within the width left
            // after getSubtitle4Padding.
            truncateByWidth(data.subtitle4?.text.toString(), data.subtitle4?.lineCount ?: 2, getSubtitle4Padding())
        }
        subtitle5Text.apply { StaticViewBinder.bindText(this, data.subtitle5) }
        subtitle6Text.apply { StaticViewBinder.bindText(this, data.subtitle6) }

        separator?.let { ViewUtils2.bindSeparatorType(it, data.bottomSeparator, R.color.sushi_grey_200) }
        // The share icon shows whenever shareButton is non-null, whatever it contains.
        topRightIcon?.visibility = (data.shareButton)?.let { View.VISIBLE } ?: View.GONE
        tag?.apply { ZTag.bindTagIfTextPresent(this, data.tag) }

        // Inner outlines use the card radius minus the border padding so the image corners sit
        // inside the rounded border. For example, a 36px radius with a 6px border gives 30px
        // outlines. Without a border width, borderPadding keeps its earlier value. Without
        // cornerRadius, pagerSpacing rounds the images and spacingLarge the card.
        data.cornerRadius?.let { radius ->
            val radiusFl = ViewUtils2.dpIntToPixels(radius).toFloat()
            val borderFl = data.image?.border?.width
            // Recomputed from the raw width with dpToPixels, replacing the earlier BorderDpConverter.dpToPx value for
            // these outlines.
            if(borderFl != null) borderPadding = ViewUtils2.dpToPixels(borderFl)
                ViewUtils2.applyCornerOutline(radiusFl - borderPadding, 0, viewPager)
                ViewUtils2.applyCornerOutline(radiusFl - borderPadding, 0, image)
                ViewUtils2.setCornerRadius(radiusFl, 0, this)
        } ?: run {
            ViewUtils2.applyCornerOutline(pagerSpacing, 0, viewPager)
            ViewUtils2.applyCornerOutline(pagerSpacing, 0, image)
            ViewUtils2.setCornerRadius(spacingLarge, 0, this)
        }
        // Called after the rest of the card is bound.
        stepperHelper.apply { setData(data, data.stepperData, interaction) }
        // currentPosition 1 binds the selected toggle state; any other value, including null,
        // binds the unselected state.
        if (data.currentPosition == 1) {
            setButtonState(data.primaryToggle?.selectedState)
        } else {
            setButtonState(data.primaryToggle?.unselectedState)
        }
    }
}
