/*
 * Renders a card that shows a top image, tags, several text rows, a rating row, a stepper and a
 * favourite or collection toggle for one ZV3VideoTextSnippetDataType45 item. Views are looked up
 * once after inflation, and setData then binds the item in a fixed order: media, tags and text
 * with their constraint changes, stepper, rating, toggle and finally the truncated subtitle3.
 * Clicks on the toggle and attachment to the window are reported through the optional
 * VideoTextSnippetType45Interaction, using the stored data for metadata and position. The embedded
 * player container is driven only through its viewModelInteraction, which setData clears.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StarRatingViewData
import com.zomato.ui.atomiclib.data.interfaces.ItemViewedListener
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.stepper.StepperHelper
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackListener
import com.zomato.ui.lib.snippets.CurvedTextViewType1
import com.zomato.ui.lib.snippets.CurvedTextViewType2

/**
 * Every view is looked up with a nullable findViewById, so a layout without some id still binds;
 * the rest of the card is unaffected.
 */
class VideoTextSnippetType45View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: VideoTextSnippetType45Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3VideoTextSnippetDataType45>,
    VideoPlaybackListener {

    /**
     * The player container is built in code rather than inflated, and the player view is found
     * inside it, not inside this layout.
     */
    private val playerContainer = ZPlayerViewContainer(context)
    private val playerView = playerContainer.findViewById<PlayerView>(R.id.playerView)
    private val stepperColorsPrimary = ZStepperV2.ColorConfig2(
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor400, context)
    )
    private val stepperColorsSecondary = ZStepperV2.ColorConfig2(
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor050, context)
    )

    /**
     * Default corner radius, used when the bound data gives no cornerRadius of its own.
     */
    private val cornerRadius = ViewUtils.getDimenPixels(R.dimen.sushi_corner_radius_huge, context).toFloat()
    private val paddingHorizontal = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, context)
    private val paddingVertical = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_nano, context)
    private val paddingExtraLarge = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_loose, context)

    // The layout has to be inflated before the helper and the view lookups below run.
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_45, this, true)
    }

    val stepperHelper = StepperHelper(this)

    private val title: ZTextView? = findViewById(R.id.title)
    private val subtitle1: ZTextView? = findViewById(R.id.subtitle1)
    private val additionalInfoContainer: LinearLayout? = findViewById(R.id.additional_info_container)
    val topRightLottie: ZLottieAnimationView? = findViewById(R.id.top_right_lottie)
    private val ratingValue: ZTextView? = findViewById(R.id.rating_value)
    private val ratingCount: ZTextView? = findViewById(R.id.rating_count)
    private val subtitle3: ZTruncatedTextView? = findViewById(R.id.subtitle3)
    private val subtitle4: ZTextView? = findViewById(R.id.subtitle4)
    private val subtitle5: ZTextView? = findViewById(R.id.subtitle5)
    private val subtitle5Image: ZRoundedImageView? = findViewById(R.id.subtitle5_image)
    private val subtitle5ImageBorder: View? = findViewById(R.id.subtitle5_image_border)
    private val curvedText: CurvedTextViewType1? = findViewById(R.id.curved_tv)
    private val curvedTextType2: CurvedTextViewType2? = findViewById(R.id.curved_tv_type2)
    private val startGuideline: Guideline? = findViewById(R.id.start_guideline)
    private val image1: ZRoundedImageView? = findViewById(R.id.image1)
    private val stepperContainer: LinearLayout? = findViewById(R.id.stepper_container)
    private val topTag: ZTag? = findViewById(R.id.top_tag)
    private val topLeftTag: ZTag? = findViewById(R.id.top_left_tag)
    private val playerContainerLayout: FrameLayout? = findViewById(R.id.player_container_layout)

    /**
     * Assigned before the null check in setData, so click and attach handlers see null after a
     * null bind.
     */
    var data: ZV3VideoTextSnippetDataType45? = null
        private set

    /**
     * Horizontal space reserved beside subtitle3 when truncating it: the medium stepper width,
     * subtitle3's end margin and four base spacings. For example, a 100px stepper, an 8px margin
     * and a 12px spacing reserve 100 + 8 + 48 = 156px.
     */
    private val subtitle3Padding: Float
        get() =
            resources.getDimension(R.dimen.v2_stepper_width_medium) +
            ((subtitle3?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) +
            resources.getDimension(R.dimen.sushi_spacing_base) * 4

    /**
     * Runs after the lookups above, so playerContainerLayout is already resolved when the player
     * container is added to it.
     */
    init {
        elevation = ViewUtils.getDimenPixels(R.dimen.elevation_small, context).toFloat()
        if (playerContainerLayout != null) {
            playerContainerLayout.visibility = View.VISIBLE
        }
        playerContainerLayout?.addView(playerContainer, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT))

        setBackgroundColor(ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
        ratingCount?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        ratingValue?.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        setOnClickListener(ImageTextSnippetClickListener(this, 16))

        // The state list animator changes the view's scale according to its drawable states, such
        // as pressed.
        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator))

        // Tapping the "read more" tail text of subtitle3 goes through a separate listener from the
        // card's own click listener.
        subtitle3?.tailClickListener = SnippetClickListener(this, 5)
        subtitle3?.let { it.tailText = it.resources.getString(R.string.read_more_all_small) }

        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // Only an exact "collection" toggle type reports a collection change; any other
                // type, or no toggle at all, reports a favourite. A missing data or position is
                // sent as Int.MIN_VALUE.
                if (data?.rightToggleButton?.toggleType == "collection") {
                    interaction?.onV3VideoTextSnippetType45CollectionInteracted(data?.metadata, data?.position ?: Int.MIN_VALUE)
                } else {
                    interaction?.onV3VideoTextSnippetType45FavInteracted(data?.metadata, data?.position ?: Int.MIN_VALUE)
                }
            }
        })

        // Gives the border view behind the subtitle5 image a white rounded background.
        subtitle5ImageBorder?.let {
            val color = resources.getColor(R.color.sushi_white)
            val width = resources.getDimension(R.dimen.size_40)
            ViewUtils.setRoundedBackground(width, color, it)
        }
    }

    private fun setTitleSubtitleData(data: ZV3VideoTextSnippetDataType45?) {
        // Tags are bound before the title margin is chosen below, because that choice reads
        // topTag's visibility after binding.
        topTag?.let { ZTag.bindTagIfTextPresent(it, data?.topTagData) }
        topLeftTag?.let { ZTag.bindTagIfTextPresent(it, data?.topLeftTagData) }
        topTag?.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        title?.let {
            ViewUtils.setMarginDimens(
                it,
                top = if (topTag?.visibility == View.VISIBLE) {
                    R.dimen.sushi_spacing_micro
                } else {
                    R.dimen.sushi_spacing_base
                }
            )
        }

        title?.let { subtitleView -> ViewUtils.setTextData(subtitleView, data?.subtitle1Data) }
        subtitle1?.let { subtitleView -> ViewUtils.setTextData(subtitleView, data?.subtitle2Data) }
        subtitle4?.let { subtitleView -> ViewUtils.setTextData(subtitleView, data?.subtitle4Data) }
        subtitle5?.let { subtitleView -> ViewUtils.setTextData(subtitleView, data?.subtitle5Data) }

        // A cornerRadius from the data is read as dp and converted, so 12 dp on a screen of
        // density 2 gives a 24px radius.
        ViewUtils.setRoundedCorners(data?.cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() } ?: cornerRadius,
            0, this)

        // The stepper aligns to the title when the first subtitle is hidden, else to subtitle3.
        if (stepperContainer != null && subtitle3 != null && subtitle1 != null) {
            // Cloning the current constraints keeps every other connection and changes only the
            // stepper's top anchor.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            if (subtitle1.visibility != View.VISIBLE) {
                constraintSet.connect(stepperContainer.id, ConstraintSet.TOP, title!!.id, ConstraintSet.TOP)
            } else {
                constraintSet.connect(stepperContainer.id, ConstraintSet.TOP, subtitle3.id, ConstraintSet.TOP)
            }
            constraintSet.applyTo(this)
        }

        if (subtitle5 != null && subtitle5Image != null && curvedText != null) {

            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            // With an image, subtitle5 starts after the image with a nano gap; without one it is
            // anchored to the start guideline with a negative micro offset.
            if (data?.subtitle5Image != null) {
                constraintSet.connect(subtitle5.id, ConstraintSet.START, subtitle5Image.id, ConstraintSet.END, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
            } else {
                constraintSet.connect(subtitle5.id, ConstraintSet.START, startGuideline!!.id, ConstraintSet.END, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative))
            }
            constraintSet.applyTo(this)
            ViewUtils.bindImage(subtitle5Image, data?.subtitle5Image, null)
            // With an image the second curved text and the image border are shown with femto
            // padding; without one the first curved text is shown with loose padding.
            if (data?.subtitle5Image != null) {
                curvedText.visibility = View.GONE
                curvedTextType2?.visibility = View.VISIBLE
                subtitle5ImageBorder?.visibility = View.VISIBLE
                ViewUtils.updatePaddingRes(subtitle5, R.dimen.sushi_spacing_femto)
            } else {
                curvedText.visibility = View.VISIBLE
                curvedTextType2?.visibility = View.GONE
                subtitle5ImageBorder?.visibility = View.GONE
                ViewUtils.updatePaddingRes(subtitle5, R.dimen.sushi_spacing_loose)
            }
        }
    }

    private fun setUpMedia(data: ZV3VideoTextSnippetDataType45) {
        // Clearing viewModelInteraction means handlePlayVideoEvent and cleanUpPlayer do nothing
        // until something sets it again.
        playerContainer.viewModelInteraction = null
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        if (playerView != null) {
            // The player frame is hidden whenever the player view exists, reversing the VISIBLE
            // set in init, so the card shows image1.
            playerContainerLayout?.visibility = View.GONE
        }

        ViewUtils.loadImage(image1, data.image1Data)
    }

    /** Starts or resumes the video of the bound snippet, when a video view model drives the player. */
    fun handlePlayVideoEvent() {
        playerContainer.viewModelInteraction?.resumePlayer()
    }

    /** Releases the player of the bound snippet's video, when one was started. */
    fun cleanUpPlayer() {
        playerContainer.viewModelInteraction?.release()
    }

    override fun onPlaybackStarted() {
    }

    override fun onPlaybackStopped() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only an explicit false triggers the viewed callback; a null isTracked or null data
        // reports nothing. Each attach can report again while isTracked stays false.
        if(data?.isTracked == false)
            interaction?.onMetdataInterfaceItemViewed(data)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * The order of steps matters: text must be bound before the constraint choices in
     * setTitleSubtitleData read view visibility.
     */
    override fun setData(data: ZV3VideoTextSnippetDataType45?) {
        this.data = data
        if (data == null) {
            return
        }
        setUpMedia(data)
        setTitleSubtitleData(this.data)

        // Forces the stepper size to "medium", which matches the medium stepper width reserved by
        // subtitle3Padding. This writes into the bound data's own stepper object; when stepperData
        // is null, nothing is set.
        val stepperData = ZStepperData.create(this.data?.stepperData.apply { this?.size = "medium" })
        // The primary colours are passed twice, once before and once after the secondary set.
        stepperHelper.bindStepper(
            this.data,
            stepperData,
            interaction,
            stepperColorsPrimary,
            stepperColorsSecondary,
            stepperColorsPrimary
        )

        // The rating row is shown only when it has a title or a subtitle.
        val ratingData = this.data?.ratingSnippetItem?.ratingData as? StarRatingViewData
        // Both checks are also true when ratingSnippetItem is missing or its ratingData is not a
        // StarRatingViewData, so the row is hidden in those cases too.
        if (ratingData?.title?.text.isNullOrBlank() && ratingData?.subtitle?.text.isNullOrBlank()) {
            additionalInfoContainer?.visibility = View.GONE
        } else {
            additionalInfoContainer?.visibility = View.VISIBLE
            ratingValue?.let { ViewUtils.setTextData(it, ratingData?.titleStyle) }
            ratingCount?.let { ViewUtils.setTextData(it, ratingData?.subtitleStyle) }
        }

        // The toggle animation is bound after this.data is stored, because the click handler on
        // topRightLottie reads the same data.
        ToggleButtonHelper.bindLottieAnimation(topRightLottie, this.data)

        // subtitle3 gets 4 as an extra argument to setTextData, before its tail colour and
        // width-based truncation are set.
        subtitle3?.let { subtitle3 ->
            ViewUtils.setTextData(subtitle3, this.data?.subtitle3Data, 4)
            // Falls back to grey 600 when subtitle3Data is absent or getBaseSize returns null.
            subtitle3.tailColor = (
                if (this.data != null && this.data?.subtitle3Data != null) this.data?.subtitle3Data?.getBaseSize(
                    context
                ) ?: resources.getColor(R.color.sushi_grey_600) else resources.getColor(R.color.sushi_grey_600)
            )
            // lineCount defaults to one line, and the width reserved by subtitle3Padding is passed
            // in for the truncation.
            subtitle3.truncateByWidth(
                this.data?.subtitle3Data?.text.toString(),
                this.data?.subtitle3Data?.lineCount ?: 1,
                subtitle3Padding
            )
        }
    }

    companion object {
        /**
         * Passed as the default defStyleAttr; zero means no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Extends ItemViewedListener, which supplies the onMetdataInterfaceItemViewed callback used
     * when the view is attached to the window.
     */
    interface VideoTextSnippetType45Interaction : ItemViewedListener {
        fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?)
        fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?)
        fun onV3VideoTextSnippetType45FavInteracted(metaData: Any?, position: Int)
        fun onV3VideoTextSnippetType45CollectionInteracted(metaData: Any?, position: Int)
    }

}
