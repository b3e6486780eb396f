/*
 * Base view for mast head snippets: it inflates a subclass-chosen layout, looks up a fixed set of
 * child views by id, and sizes nearly all of them as fractions of one length, viewConstant. The
 * center area shows one of three things: a single image, a horizontally scrolling carousel when
 * there are more items than fit on a screen, or a static row of cards. Click actions from the
 * whole view, the top-right button, the bottom button and each card go to baseInteraction. Toggle
 * state lives on the current data's toggleButton; handleTogglePayload changes it and re-renders
 * through updateToggleButton, which also re-applies every size.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import com.application.services.partner.R
import com.zomato.sushilib.utils.view.ViewRectUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getColorForToken
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.pxToDp
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setButtonText
import com.zomato.ui.atomiclib.utils.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsAndSize
import com.zomato.ui.atomiclib.utils.setMarginsDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedOutline
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSolidBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.ViewUtils2.setTrackedClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

/**
 * Subclasses supply the layout id and the current data. The inflated layout must hold every id
 * looked up in init; all of those views except topRightButton are typed non-null.
 */
abstract class MastHeadBaseView<T : MastHeadBaseData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, val baseInteraction: BaseViewInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<T> {

    /**
     * Called from the base init block, before subclass property initializers have run, so an
     * override should return a constant and not read subclass fields.
     */
    abstract fun getLayoutId(): Int
    val title: StaticTextView
    val subtitle1: StaticTextView
    /**
     * Nullable because a layout may leave this button out; every use below goes through a safe
     * call except one margin call.
     */
    val topRightButton: ZButton?
    val topImage: ZRoundedImageView
    val centerImage: ZRoundedImageView
    val bgImage: ZRoundedImageView
    val button: ZButton
    private val centerImageCarousel: HorizontalScrollView
    val lottieView: ZLottieAnimationView

    private val topSpacing: View
    private val centerImageLayout: LinearLayout
    val topGradientView: View
    val bottomGradientView: View

    /**
     * Base length that every size is scaled from. With viewConstant 1000 the center image row is
     * 266 px tall and the top image is 100 px tall. It starts at 0, so sizing before it is
     * assigned gives zero-sized views.
     */
    var viewConstant = 0F

    val size12 = resources.getDimensionPixelOffset(R.dimen.dimen_12)

    val size8 = resources.getDimensionPixelOffset(R.dimen.size_8)
    private val spaceView: View
    /**
     * Raw pixel value, applied as the elevation of each card that createImageItem builds.
     */
    val cardElevation = 8f
    /**
     * Read lazily by click handlers and sizing code, so they always act on whatever data is
     * current when they run.
     */
    abstract fun getCurrentData(): MastHeadBaseData?

    init {
        // Inflating with this view as the root attaches the layout's children directly here, which
        // is why the findViewById calls below can resolve them right away.
        inflate(context, getLayoutId(), this)
        title = findViewById(R.id.title)
        topRightButton = findViewById(R.id.top_right_button)
        subtitle1 = findViewById(R.id.subtitle1)
        topImage = findViewById(R.id.top_image)
        centerImage = findViewById(R.id.center_image)
        bgImage = findViewById(R.id.bg_image)
        button = findViewById(R.id.button)
        centerImageCarousel = findViewById(R.id.center_image_carousel)
        spaceView = findViewById(R.id.space_view)
        lottieView = findViewById(R.id.lottie_view)
        topSpacing = findViewById(R.id.top_spacing)
        centerImageLayout = findViewById(R.id.center_image_layout)
        topGradientView = findViewById(R.id.top_gradient_view)
        bottomGradientView = findViewById(R.id.bottom_gradient_view)
        centerImageCarousel.isHorizontalScrollBarEnabled = false
        // When the callback fires the animation view becomes GONE rather than INVISIBLE, so it
        // stops taking layout space.
        lottieView.setAnimationCallback {
            lottieView.visibility = View.GONE
        }
    }

    /**
     * The lambdas look up data at click time, so binding new data does not require registering the
     * listeners again. The whole view and the top-right button use tracked listeners; the bottom
     * button uses a plain one and only forwards its click action.
     */
    open fun setupClickListeners() {
        setLazyTrackedClickListener({ getCurrentData() }, {
            baseInteraction?.handleMastHeadClickAction(getCurrentData()?.clickAction)
        })
        topRightButton?.setLazyTrackedClickListener({ getCurrentData()?.rightButton }, {
            baseInteraction?.handleMastHeadClickAction(getCurrentData()?.rightButton?.clickAction)
        })
        button?.setOnClickListener {
            baseInteraction?.handleMastHeadClickAction(getCurrentData()?.bottomButton?.clickAction)
        }
    }

    /**
     * Removing the state list animator drops any press or elevation animation attached to this
     * view; binding itself is left to subclasses.
     */
    override fun setData(data: T?) {
        stateListAnimator = null
    }

    /**
     * First applies the text, color and background from the toggle state, then overwrites the text
     * through setButtonText. The text color falls back to base black and the prefix icon color
     * falls back to red 500 when the data's colors do not resolve. Finally it re-runs
     * updateLayoutSizes so the button height and margins follow viewConstant again.
     */
    fun updateToggleButton() {
        val buttonData = getCurrentToggleStateData()
        button.setButtonData(buttonData)
        val buttonDataWithIcon = getCurrentToggleStateDataWithIcon()
        button.apply {
            // ViewUtils2.setButtonText(button, text, color, suffixIcon, prefixIcon, iconGap, iconColors, iconSizes):
            // the arguments mapped to its declared order (R8 renamed them).
            setButtonText(
                this,
                buttonDataWithIcon.text.orEmpty(),
                resolveColorData(context, buttonDataWithIcon.color) ?: getColorForToken(this@MastHeadBaseView.context, ColorToken.COLOR_BASE_BLACK),
                null,
                buttonDataWithIcon.prefixIcon?.trimmedCode,
                getDimenPixels(R.dimen.sushi_textsize_200, context).toFloat(),
                intArrayOf(
                    this@MastHeadBaseView.context?.let {
                        (resolveColorData(it, buttonDataWithIcon.prefixIcon?.color) ?:
                        getColorForToken(this@MastHeadBaseView.context, ColorToken.COLOR_BASE_RED_500))
                    } ?: getColorForToken(this@MastHeadBaseView.context, ColorToken.COLOR_BASE_RED_500)
                ),
                null
            )
        }

        // Update layout sizes
        updateLayoutSizes()
    }

    /**
     * Starts from a fresh ButtonData built by getCurrentToggleStateData, so setting prefixIcon
     * here changes no shared object. The icon comes from selectedState when isSelected is true;
     * otherwise it comes from unselectedState, including when there is no toggle button at all.
     */
    fun getCurrentToggleStateDataWithIcon(): ButtonData {
        val toggleButton = getCurrentData()?.toggleButton
        val buttonData = getCurrentToggleStateData()

        if (toggleButton?.isSelected == true) {
            buttonData.apply {
                prefixIcon = toggleButton?.selectedState?.icon
            }
        } else {
            buttonData.apply {
                prefixIcon = toggleButton?.unselectedState?.icon
            }
        }
        return buttonData
    }

    /**
     * Child index in the row is used as the index into imageItemsData, because setupCenterImage
     * adds exactly one view per item in list order. Example: with a 1080 px screen, a card
     * spanning 900 to 1150 is skipped until scrolling brings its right edge to 1080 or less.
     */
    fun trackVisibleImages(carouselData: CenterImageCarouselData) {
        val linearLayout = centerImageCarousel.getChildAt(0) as? LinearLayout
        linearLayout?.let { layout ->
            layout.children.forEachIndexed { index, child ->
                // Only items lying fully within the screen width are tracked
                if (ViewRectUtils.getRectOnScreen(child).left >= 0 &&
                    ViewRectUtils.getRectOnScreen(child).right <= getScreenWidth()
                ) {
                    val imageItemData = carouselData.imageItemsData?.get(index)
                    // Setting isTracked after reporting stops later scroll callbacks from
                    // reporting the same item again.
                    if (imageItemData == null || !imageItemData.isTracked) {
                        AtomicLibUtils.providers?.trackingProvider
                            ?.trackImageItem(carouselData.imageItemsData?.get(index), null)
                        imageItemData?.isTracked = true
                    }
                }
            }
        }
    }

    /**
     * Both containers are emptied first, so each call rebuilds the center area from scratch.
     * Example: 5 items with itemsPerScreen 2.5 gives the carousel; 2 items with itemsPerScreen 3
     * gives the static row.
     */
    fun setupCenterImage(carouselData: CenterImageCarouselData?, imageData: ImageData2?) {
        centerImageLayout.removeAllViews()
        centerImageCarousel.removeAllViews()

        if (imageData != null) {
            centerImageCarousel.visibility = View.INVISIBLE
            centerImageLayout.visibility = View.INVISIBLE

            val lp = centerImage.layoutParams
            // Example with viewConstant 1000 and no aspect ratio: height is 266 and width is 1.67
            // × 266 = 444 after truncation.
            lp.width = ((imageData.aspectRatio ?: 1.67F) * (viewConstant * 0.266F)).toInt()
            lp.height = (viewConstant * 0.266F).toInt()
            centerImage.layoutParams = lp
            centerImage.loadImageOrHide(imageData, null)
        } else {
            centerImage.visibility = View.INVISIBLE
            val numberOfCards = carouselData?.imageItemsData?.size
            val numberOfCardsVisibleOnScreen = carouselData?.itemsPerScreen
            // With no items, or an itemsPerScreen that is missing or zero, nothing more is built
            // and both containers stay empty.
            if (carouselData == null || numberOfCards == 0 || numberOfCards == null || numberOfCardsVisibleOnScreen == null || numberOfCardsVisibleOnScreen == 0F) {
                return
            } else if (numberOfCards > numberOfCardsVisibleOnScreen) {
                val childWidth =
                    (viewConstant * 0.266F * 0.75F).toInt()
                if (carouselData == null) {
                    with(centerImageCarousel) {
                        removeAllViews() // Clear existing views
                        visibility = View.INVISIBLE // Hide the carousel
                    }
                } else {
                    centerImageCarousel.setOnScrollChangeListener(CarouselScrollListener(this, carouselData))
                    with(centerImageCarousel) {
                        // Set visibility of carousel and layout
                        centerImageLayout.visibility = View.INVISIBLE
                        visibility = View.VISIBLE

                        // Remove existing views
                        removeAllViews()

                        // Adjust layout parameters
                        val layoutParams = this.layoutParams
                        // The carousel spans the whole screen width, which matches the screen
                        // bounds that trackVisibleImages tests cards against.
                        layoutParams.width = getScreenWidth()
                        layoutParams.height = (viewConstant * 0.266F).toInt()
                        this.layoutParams = layoutParams

                        // Create and customize LinearLayout
                        val linearLayout = LinearLayout(this@MastHeadBaseView.context).apply {
                            this.layoutParams = ConstraintLayout.LayoutParams(
                                childWidth, (viewConstant * 0.266F).toInt()
                            )
                            orientation = LinearLayout.HORIZONTAL
                        }

                        carouselData.imageItemsData?.forEachIndexed { index, imageData ->
                            val rightSpace = index == carouselData.imageItemsData!!.size - 1
                            val imageView = createImageItem(imageData, childWidth, true, rightSpace)
                            linearLayout.addView(imageView)
                        }
                        addView(linearLayout)
                        // Posting defers tracking until after layout, so the on-screen rectangles
                        // are read from positioned children.
                        post {
                            trackVisibleImages(carouselData)
                        }
                    }
                }
            } else {
                setupImageLayout(carouselData)
            }
        }
    }

    /**
     * In the static row the first card gets only the femto start spacing and every later card gets
     * dimen_12; no card gets end spacing.
     */
    private fun setupImageLayout(carouselData: CenterImageCarouselData) {
        with(centerImageLayout) {
            this.visibility = View.VISIBLE
            centerImageCarousel.visibility = View.INVISIBLE
            removeAllViews()
            layoutParams.height = (viewConstant * 0.266F).toInt()
            carouselData.imageItemsData?.forEachIndexed { index, imageData ->

                addView(createImageItem(imageData, (viewConstant * 0.266F * 0.75F).toInt(), index != 0, false))
            }
        }
    }

    /**
     * Builds a rounded, elevated white card. A full-size background image sits underneath a
     * vertical, centered column that holds an icon and a title. Example with a 266 px container:
     * icon height 178, icon width 0.93 × 178.486 = 165, icon top margin 16, title margins 20 on
     * top and 24 below.
     */
    fun createImageItem(
        data: ImageTextData,
        width: Int,
        showLeftSpacing: Boolean?,
        showRightSpacing: Boolean?
    ):FrameLayout {
        val containerHeight = (viewConstant * 0.266F).toInt()
        val container = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(width, containerHeight)
            // A null flag counts as false and falls back to the femto spacing.
            setMarginsDefaults(
                start = if (showLeftSpacing == true) R.dimen.dimen_12 else R.dimen.sushi_spacing_femto,
                end = if (showRightSpacing == true) R.dimen.dimen_12 else R.dimen.sushi_spacing_femto
            )
            // A card click forwards that item's own clickAction, not the mast head's.
            setTrackedClickListener(this, data, { baseInteraction?.handleMastHeadClickAction(data.clickAction) })
            setRoundedOutline(size12.toFloat(), resources.getDimensionPixelOffset(R.dimen.size_4), this)
            elevation = cardElevation
            setSolidBackgroundWithDefaults(
                color = resources.getColor(R.color.sushi_white),
                cornerRadius = resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat(),
                strokeColor = resources.getColor(R.color.sushi_white),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_0)
            )
        }

        val childContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(width, containerHeight)
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
        }

        val imageView = ZRoundedImageView(context).apply {
            val iconHeight = containerHeight * 0.671f
            // Icon width follows the image's aspect ratio, defaulting to 0.93, applied to the
            // unrounded icon height.
            layoutParams = LinearLayout.LayoutParams(
                ((data.imageData?.aspectRatio ?: 0.93f) * iconHeight).toInt(),
                iconHeight.toInt()
            )
            loadImageOrHide(data.imageData, null)
            setMargins(
                top = (containerHeight * 0.062f).toInt()
            )
            setRoundedOutline(size8.toFloat(), 0, this)
        }

        val title = StaticTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            bindText(TextData3.create(42, data.titleData))
            gravity = Gravity.CENTER
            setMargins(
                top = (containerHeight * 0.078f).toInt(),
                bottom = (containerHeight * 0.0937f).toInt()
            )
        }
        val bgImageView = ZRoundedImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(width, containerHeight)
            loadImageOrHide(data.bgImageData, null)
        }
        // The background image is added before the column, and a FrameLayout draws its children in
        // the order they were added, so the background sits beneath the icon and title.
        container.addView(bgImageView)

        childContainer.addView(imageView)
        childContainer.addView(title)
        container.addView(childContainer)

        return container
    }

    /**
     * Open so subclasses can change the top image's fallback ratio; by default it is 2.7.
     */
    open fun getDefaultTopImageAspectRatio(): Float {
        return DEFAULT_TOP_IMAGE_ASPECT_RATIO
    }

    /**
     * Example with viewConstant 1000: top image 100 tall and 270 wide with the default ratio,
     * center margins 42, title margin 46, subtitle margin 8, button margin 33 and height 75, top
     * spacing 146 and space view 192.
     */
    fun updateLayoutSizes() {
        topImage.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = (viewConstant * 0.100).toInt()
            layoutParams.width =
                ((getCurrentData()?.topImageData?.aspectRatio
                    ?: getDefaultTopImageAspectRatio()) * layoutParams.height).toInt()
            this.layoutParams = layoutParams
        }

        centerImage.setMargins(
            top = (viewConstant * 0.042F).toInt()
        )
        centerImageCarousel.setMargins(
            top = (viewConstant * 0.042F).toInt()
        )
        centerImageLayout.setMargins(
            top = (viewConstant * 0.042F).toInt()
        )
        centerImage.apply {
            val layoutParams = this.layoutParams
            // Uses a fixed ratio of 1.67 whatever the image's own aspectRatio is, so running this
            // after setupCenterImage replaces the width that method derived from the image.
            layoutParams.width = (1.67F * (viewConstant * 0.266F)).toInt()
            layoutParams.height = (viewConstant * 0.266F).toInt()
            this.layoutParams = layoutParams
        }
        centerImageCarousel.apply {
            val layoutParams = this.layoutParams
            layoutParams.width = getScreenWidth()
            layoutParams.height = (viewConstant * 0.266F).toInt()
            this.layoutParams = layoutParams
        }
        centerImageLayout.apply {
            val layoutParams = this.layoutParams
            layoutParams.height = (viewConstant * 0.266F).toInt()
            this.layoutParams = layoutParams
        }
        title.setMargins(
            top = (viewConstant * 0.046F).toInt()
        )
        subtitle1.setMargins(
            top = (viewConstant * 0.008F).toInt()
        )
        button.setMargins(
            top = (viewConstant * 0.033F).toInt()
        )
        button.compoundDrawablePadding=getDimenPixels(R.dimen.sushi_spacing_mini,context);
        button.height = (viewConstant * 0.075F).toInt()
        topSpacing.apply {
            val layoutParams = this.layoutParams
            layoutParams?.let {
                it.width = getScreenWidth()
                it.height = (viewConstant * 0.146F).toInt()
            }
            this.layoutParams = layoutParams
        }
        spaceView.apply {
            val layoutParams = this.layoutParams
            layoutParams?.let {
                it.width = getScreenWidth()
                it.height = (viewConstant * 0.192F).toInt()
            }
            this.layoutParams = layoutParams
        }
    }

    /**
     * The bottom button takes precedence over the toggle. Nothing here makes the button visible;
     * when neither button is present it is set INVISIBLE, which still reserves its space.
     */
    fun updateButtonVisibility() {
        val currentData = getCurrentData()
        val bottomButtonData = currentData?.bottomButton
        val toggleButtonData = currentData?.toggleButton

        if (bottomButtonData!=null)
            button.setButtonData(currentData?.bottomButton)
        else if (toggleButtonData!=null) {
            updateToggleButton()
        }
            else  button.visibility = View.INVISIBLE

        if (currentData?.bottomButton==null && currentData?.toggleButton==null) {
            button.visibility = View.INVISIBLE
        }
    }

    /**
     * Payloads with a different id are ignored. The match writes isSelected straight onto the
     * current data's toggle object, so later reads of the toggle state see the new value.
     */
    fun handleTogglePayload(togglePayload: TogglePayload) {
        if (togglePayload.id == getCurrentData()?.toggleButton?.id) {
            getCurrentData()?.toggleButton?.apply {
                isSelected=togglePayload.state
            }
            updateToggleButton()
        }
    }

    /**
     * Returns a new object on every call. Without a toggle button, text, color and bgColor are all
     * null while the type stays "solid".
     */
    fun getCurrentToggleStateData(): ButtonData {
        val toggleButton = getCurrentData()?.toggleButton
        return ButtonData().apply {
            if (toggleButton?.isSelected == true) {
                text = toggleButton.selectedState?.title?.text
                color = toggleButton.selectedState?.title?.color
            } else {
                text = toggleButton?.unselectedState?.title?.text
                color = toggleButton?.unselectedState?.title?.color
            }
            type = "solid"
            bgColor = toggleButton?.bgColor
        }
    }

    /**
     * Single entry point for every mast head click action, including carousel cards. It receives
     * null when the data or its action is missing.
     */
    interface BaseViewInteraction : SnippetInteraction {
        fun handleMastHeadClickAction(actionItemData: ActionItemData?)
    }

    /**
     * The stroke uses the intense border token at alpha 0.9; if that color does not resolve, the
     * stroke color is set to null.
     */
    fun styleTopRightButton() {
        topRightButton?.apply {
            val rightButton = getCurrentData()?.rightButton
            updateVisibility(rightButton,R.dimen.dimen_0);
        }
        topRightButton?.setMarginsAndSize(end = R.dimen.size_8)
        topRightButton.setMargins(top = getCurrentData()?.topMargin)

        topRightButton?.setCornerRadius(resources.getDimensionPixelOffset(R.dimen.size_32))
        topRightButton?.setStrokeColor(
            resolveColorData(
                context,
                ColorData(alpha = 0.9, themeBucket = BucketData(ColorToken.COLOR_BORDER_INTENSE))
            )?.let { ColorStateList.valueOf(it) })
        topRightButton?.setStrokeWidth(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
    }

    companion object {
        private const val DEFAULT_TOP_IMAGE_ASPECT_RATIO = 2.7f

        /** The mast heads' shared width-to-height ratio (see [getDefaultRatio]). */
        val ratio: Float
            get() = getDefaultRatio()

        /** The video mast head's ratio, the shared one. */
        fun getVideoAspectRatio(): Float = getDefaultRatio()

        /** The ratio the scratch card mast head lays out by, the shared one. */
        fun prepareViewRatio(): Float = getDefaultRatio()

        /**
         * Returns the fixed value 0.781, so ratio, getVideoAspectRatio and prepareViewRatio all
         * give 0.781 whatever the screen width is.
         */
        fun getDefaultRatio(): Float {
            val screenWidth = getScreenWidth()
            pxToDp(screenWidth)
            AtomicLibUtils.providers?.networkProvider
            return 0.781f
        }
    }
}
