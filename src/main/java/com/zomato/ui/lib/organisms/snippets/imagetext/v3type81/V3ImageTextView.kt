/*
 * A list snippet view that inflates a fixed layout, looks up its child views once, and then fills
 * them from a V3ImageTextSnippetData on each setData call. Clicks on the whole view, the bottom
 * and right buttons, and the top-right toggle animation all go to the constructor's interaction,
 * and each reads the item bound at click time. The right slot shows either a Lottie animation
 * loaded from a URL or a static image. bindRightImage is the fallback for both the no-URL case and
 * a failed load. The background is a gradient or a solid colour with corner radius and border, and
 * the left image is clipped to match.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.image.ScaleMode
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.RadiusOutlineProvider
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.utils.ViewUtils2
import kotlin.math.roundToInt

/**
 * interaction is fixed for the view's life by the constructor; the toggle click casts it to
 * SnippetInteraction and passes null to the helper when it is not one.
 */
class V3ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<V3ImageTextSnippetData> {

    /**
     * The last non-null item given to setData. Click and animator listeners read it when the event
     * fires rather than capturing it, so after a rebind they act on the new item.
     */
    var data: V3ImageTextSnippetData? = null
        private set

    private val mWidthImageRadius = ViewUtils.getDimenPixels(R.dimen.size_58, context)
    /**
     * Passed with the left image's aspect ratio (default 1) to ViewUtils.setImageSizeScaled.
     */
    private val mLeftImageRadius = ViewUtils.getDimenPixels(R.dimen.size_35, context).toFloat()
    /**
     * Used as the end and bottom padding at construction and as the corner radius of the main
     * image's outline. setData later replaces the padding through setPaddingFromConfig.
     */
    private val mPadding = ViewUtils.getDimenPixels(R.dimen.dimen_12, context)

    /**
     * Every child is nullable and only used through safe calls, so an id missing from the layout
     * skips that part of binding instead of throwing.
     */
    private val imageView: ZRoundedImageView?
    private val leftImageView: ZRoundedImageView?
    private val imageOverlayText: StaticTextView?
    private val middleContainer: LinearLayout?
    private val tag: ZTag?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val bottomButton: ZButton?
    private val rightTag: ZTag?
    val rightButton: ZButton?
    private val rightImageView: ZRoundedImageView?
    private val rightContainer: FrameLayout?
    private val rightLottieView: ZLottieAnimationView?
    val topRightLottieView: ZLottieAnimationView?

    init {
        // attachToRoot is true, so the layout's children become children of this view; the
        // findViewById calls below search that tree and must run after this.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_81, this, true)
        imageView = findViewById(R.id.image)
        leftImageView = findViewById(R.id.left_image)
        imageOverlayText = findViewById(R.id.image_overlay_text)
        middleContainer = findViewById(R.id.middle_container)
        tag = findViewById(R.id.zTag)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        bottomButton = findViewById(R.id.bottom_button)
        rightTag = findViewById(R.id.right_tag)
        rightButton = findViewById(R.id.right_button)
        rightImageView = findViewById(R.id.right_image)
        rightContainer = findViewById(R.id.right_container)
        rightLottieView = findViewById(R.id.right_lottie)
        topRightLottieView = findViewById(R.id.top_right_lottie)
        // Debounced so rapid taps produce one toggle. Items without toggleButton data get neither
        // haptic feedback nor a toggle call.
        topRightLottieView?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                data?.toggleButton?.let { toggleData ->
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    val callback = interaction as? SnippetInteraction
                    ToggleButtonHelper.handleToggleClick(
                        toggleData,
                        callback,
                        toggleData.sourceId
                    )
                }
            }
        })
        elevation = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_pico, context).toFloat()
        // Sends the bound data, which is still null if a click arrives before the first setData.
        setOnClickListener {
            interaction?.onV3ImageTextSnippetType81Click(data)
        }
        // Both arguments are lambdas, so the button data and its click action are read from the
        // currently bound item whenever the helper runs them, not at init.
        bottomButton?.let {
            ViewUtils.setLazyTrackedClickListener(
                it, { data?.bottomButtonData },
                { interaction?.onV3ImageTextSnippetType81ButtonClicked(data?.bottomButtonData?.clickAction) }
            )
        }
        rightButton?.let {
            ViewUtils.setLazyTrackedClickListener(
                it, { data?.rightButton },
                { interaction?.onV3ImageTextSnippetType81RightButtonClick(data?.rightButton) }
            )
        }
        // Start and top padding are zero here; every setData overwrites this through
        // setPaddingFromConfig.
        setPadding(0, 0, mPadding, mPadding)
        // These callbacks write into the item that was bound when the animation started, so on a
        // recycled view the state lands on that item, not the current one; a cancel with nothing
        // playing (each bind cancels) writes nothing.
        topRightLottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            // Holds the item that was bound when the current play started, so end and cancel
            // update that item even if data changes meanwhile.
            private var animatingData: V3ImageTextSnippetData? = null

            override fun onAnimationStart(animation: Animator) {
                animatingData = data
                animatingData?.animationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                animatingData?.animationState = 2
                animatingData = null
            }

            override fun onAnimationCancel(animation: Animator) {
                // 0 is the same value as the companion's defaultState.
                animatingData?.animationState = 0
                animatingData = null
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No-op
            }
        })
    }


    /** The right animation, as a failed composition load reports to it (LottieResultHandler 5). */
    val lottieView: ZLottieAnimationView?
        get() = rightLottieView

    /** A failed right animation falls back to the static right image. */
    fun onLottieFailure() = bindRightImage()

    /**
     * Reads data at call time, so when the failure listener calls this after a rebind, it shows
     * the newer item's image.
     */
    private fun bindRightImage() {
        rightImageView?.let {
            ViewUtils.applyImageAspectRatio(rightImageView, data?.rightImageData, 1f, R.dimen.size_56)
        }
        rightImageView?.let {
            ViewUtils.loadImageOrHide(
                it,
                data?.rightImageData, null
            )
        }
    }

    /**
     * A null argument returns before anything changes, leaving the previous item and views as they
     * were. data is stored first because bindRightImage and the listeners read this.data.
     */
    override fun setData(data: V3ImageTextSnippetData?) {
        data ?: return
        this.data = data

        imageView?.let {
            ViewUtils.applyImageAspectRatio(imageView, data.imageData, 1f, R.dimen.size_58)
        }
        // this.data is the item just assigned, so this matches data.imageData.
        imageView?.let {
            ViewUtils.loadImageOrHide(
                it,
                this.data?.imageData, 1.0f
            )
        }
        StaticViewBinder.bindText(
            imageOverlayText, TextData.fromTextModel(
                20,
                this.data?.imageData?.overlayTextData
            )
        )
        // An unresolvable or missing bgColor falls back to the lime 100 colour token.
        val bgColorResult = ViewUtils.resolveColorData(
            context,
            data.imageData?.bgColor) ?: ViewUtils.getColorForToken(
            context = context,
            ColorToken.COLOR_BASE_LIME_100
        )
        // measuredWidth is 0 until the overlay has been measured, so the background is redrawn
        // after layout; size_32 is used only when the overlay view is absent.
        val overlayRadius = imageOverlayText?.measuredWidth?.div(2) ?: ViewUtils.getDimenPixels(
            R.dimen.size_32,
            context
        )
        // First pass uses half of whatever width is measured now, e.g. a recycled 40px overlay
        // gives 20f, or 0f on a fresh view.
        val circularDrawable = ViewUtils.createRoundedDrawable(
            bgColorResult,
            overlayRadius.toFloat(),
            0,
            0
        )
        imageOverlayText?.background = circularDrawable
        // doOnLayout runs at once if the view is already laid out, otherwise once after the next
        // layout. It rebuilds the circle from the final width, e.g. 48px gives 24f.
        imageOverlayText?.doOnLayout {
            it.background = ViewUtils.createRoundedDrawable(bgColorResult, it.measuredWidth / 2f, 0, 0)
        }

        // A null image type also counts as not RECTANGLE and gets the rounded outline. Nothing
        // here clears the outline for a later rectangular item.
        if (data.imageData?.type != ImageShape.RECTANGLE) {
            ViewUtils.setRoundedOutline(mPadding.toFloat(), 0, imageView)
        }

        leftImageView?.let {
            ViewUtils.setImageSizeScaled(
                it,
                data.leftImageData?.aspectRatio ?: 1f,
                mLeftImageRadius
            )
        }
        ViewUtils.loadImageOrHide(
            leftImageView,
            data.leftImageData,
            data.leftImageData?.aspectRatio ?: 1.0f
        )

        titleView?.let {
            ViewUtils.bindTextView(
                it,
                TextData.fromTextModel(12, data.titleData)
            )
        }
        subtitleView?.let {
            ViewUtils.bindTextView(
                it,
                TextData.fromTextModel(12, data.subtitleData)
            )
        }
        tag?.let {
            ZTag.bindTagIfTextPresent(
                it,
                data.tagData
            )
        }
        bottomButton?.updateVisibility(
            data.bottomButtonData,
            iconSpacingId = R.dimen.dimen_0
        )
        rightTag?.let {
            ZTag.bindTagIfTextPresent(
                it,
                data.rightTagData
            )
        }
        rightButton?.updateVisibility(
            data.rightButton,
            iconSpacingId = R.dimen.dimen_0
        )

        // The animation path needs a non-empty URL. Otherwise the static right image is used.
        if (!data.rightImageData?.animation?.url.isNullOrEmpty()) {
            rightLottieView?.setAnimationFromUrl(data.rightImageData?.animation?.url)

            // Only one of the two right views is visible at a time.
            rightImageView?.visibility = View.GONE
            rightLottieView?.visibility = View.VISIBLE

            // A null or any other scale mode maps to CENTER_CROP.
            rightLottieView?.scaleType = when (data.rightImageData?.scaleMode) {
                ScaleMode.FIT_XY -> ImageView.ScaleType.FIT_XY
                ScaleMode.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
                ScaleMode.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER_CROP
            }
            rightLottieView?.repeatMode = LottieDrawable.RESTART
            // -1 is LottieDrawable.INFINITE, so a missing repeatCount loops forever.
            rightLottieView?.repeatCount = data.rightImageData?.animation?.repeatCount ?: -1
            // Registered on every bind. It hides the animation and falls back to the static image
            // for whichever item is bound when the failure arrives.
            rightLottieView?.setFailureListener {
                // Fall back to the static image when the animation cannot be loaded
                rightLottieView?.visibility = View.GONE
                bindRightImage()
            }

            // Width comes from the animation's dp width, else size_58.
            val widthPx = data.rightImageData?.animation?.width?.let { ViewUtils.dpIntToPixels(it.toInt()) } ?: ViewUtils.getDimenPixels(R.dimen.size_58, context)
            // Height comes from an explicit dp height, else width divided by aspect ratio, else
            // size_58. For example, width 116px with aspectRatio 2 gives 58px.
            val heightPx = data.rightImageData?.animation?.height?.let { ViewUtils.dpIntToPixels(it.toInt()) } ?: data.rightImageData?.animation?.aspectRatio?.let { widthPx.div(it).roundToInt() } ?: ViewUtils.getDimenPixels(R.dimen.size_58, context)
            rightLottieView?.let { ViewUtils.setViewSize(it, widthPx, heightPx) }
            rightLottieView?.playAnimation()

        } else {
            // No URL: the animation view is hidden and the right image is bound directly.
            rightLottieView?.visibility = View.GONE
            bindRightImage()
        }

        // Calculate corner radius from data
        val radius: Float = run { data.cornerRadius?.let { ViewUtils.dpToPxExact(it) } ?: 0f}
        val borderWidth: Int = run { data.borderWidth?.let { ViewUtils.dpToPixels(it) } ?: 0}

        // Apply gradient if present, otherwise use solid color
        data.gradientColorData?.let { gradientData ->
            // Gradient background with configurable corner radii
            val gradientRadius = data.cornerRadiusArray ?: floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius
            )
            // Gradient direction is always left to right.
            val gradientDirection = GradientDrawable.Orientation.LEFT_RIGHT
            // A missing or unresolvable border colour becomes transparent, so the stroke is
            // invisible even with a width.
            val borderColor = ViewUtils.resolveColorData(
                context,
                data.borderColor
            ) ?: ContextCompat.getColor(context, R.color.color_transparent)

            // Only this branch honours cornerRadiusArray; the solid branch always uses the uniform
            // radius.
            ViewUtils2.setGradientBackgroundWithStroke(
                view = this,
                gradientData = gradientData,
                radius = gradientRadius,
                orientation = gradientDirection,
                strokeColor = borderColor,
                borderWidth = borderWidth
            )
        } ?: run {
            // Solid color background with uniform corner radii
            val backgroundColor = ViewUtils.resolveColorData(
                context,
                data.snippetBgColor
            ) ?: ContextCompat.getColor(context, R.color.color_transparent)

            // Eight values are x and y radii for the four corners, in GradientDrawable order.
            val radii = floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius
            )
            val borderColor = ViewUtils.resolveColorData(
                context,
                data.borderColor
            ) ?: ContextCompat.getColor(context, R.color.color_transparent)

            ViewUtils.setCornerRadiiBackground(
                view = this,
                color = backgroundColor,
                cornerRadii = radii,
                strokeColor = borderColor,
                strokeWidth = borderWidth,
                null,
                null
            )
        }
        // The left image's clip radius adds the border width to the corner radius, e.g. 12px
        // radius plus 2px border gives 14f.
        val radiusValue = radius + borderWidth
        leftImageView?.let {
            it.outlineProvider = RadiusOutlineProvider(radiusValue)
            it.clipToOutline = true
        }

        // Binds the top-right toggle animation from the same item that its click listener and
        // animator listener later read.
        ToggleButtonHelper.bindLottieAnimation(topRightLottieView, data)

        // A null stacked value takes the non-stacked branch.
        when (data.stacked) {
            true -> {
                ViewUtils.setMarginsDefaults(middleContainer, bottom = R.dimen.sushi_spacing_femto)
                ViewUtils.setMarginsDefaults(rightContainer, bottom = R.dimen.sushi_spacing_femto)
                // The stacked branch changes only the height. A width set to WRAP_CONTENT by an
                // earlier non-stacked bind stays on a recycled view.
                rightContainer?.updateLayoutParams {
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
            }

            else -> {
                ViewUtils.setMarginsDefaults(middleContainer, bottom = R.dimen.sushi_spacing_base)
                ViewUtils.setMarginsDefaults(rightContainer, bottom = R.dimen.sushi_spacing_base)
                // Filling the parent's height lets the right container span the full snippet
                // height beside the middle content.
                rightContainer?.updateLayoutParams {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        // Used only when the item has no layoutConfigData; it sets base bottom and end padding,
        // replacing the padding from init.
        val defaultLayoutConfig = LayoutConfigData(
            paddingBottom = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base
        )
        ViewUtils.setPaddingFromConfig(this, data.layoutConfigData ?: defaultLayoutConfig)

    }

    companion object {
        /**
         * Equals the state value the top-right animator listener writes on cancel.
         */
        const val defaultState = 0
    }


}
