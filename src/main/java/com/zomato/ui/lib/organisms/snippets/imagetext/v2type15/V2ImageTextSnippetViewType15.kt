/*
 * Renders one list row from a V2ImageTextSnippetDataType15. The row has a title, two subtitles, an
 * optional left image or icon font, a right button, a bottom button, optional top and bottom
 * separators and an optional checkbox. The constructor inflates the layout, caches the child views
 * and wires click listeners that receive this view. setData then pushes each data field onto those
 * views and keeps the data for later reads. When the data has container images, the first is bound
 * and a scale-in animation starts, and each finished round posts a repeat on a main-thread
 * handler. Play counts live on the bound data, while a pending repeat is dropped on detach and
 * rescheduled on reattach.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.CheckedChangeHandler2
import com.facebook.internal.ImageAnimationRepeater
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextWithOptions
import com.zomato.ui.atomiclib.utils.ViewUtils2.buildTextSize
import com.zomato.ui.atomiclib.utils.ViewUtils2.dpIntToPixels
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.loadImageOrHide
import com.zomato.ui.atomiclib.utils.ViewUtils2.resolveColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMargins
import com.zomato.ui.atomiclib.utils.setMarginDimens as setMarginsFromDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.ImageTextSnippetClickListener
import java.lang.ref.WeakReference

/**
 * Besides binding data, the view acts as the AnimationEndCallback: onImageAnimationEnd below
 * queues the next animation round.
 */
class V2ImageTextSnippetViewType15 @JvmOverloads constructor(ctx: Context,
                                   set: AttributeSet? = null,
                                   i: Int = DEFAULT_FLAG,
                                   var interaction: V2ImageTextInteractionType15? = null
) : ConstraintLayout(ctx, set, i), DataBindable<V2ImageTextSnippetDataType15>, AnimationEndCallback {

    /**
     * Child views are looked up once in init from the inflated layout and reused on every setData
     * call.
     */
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val iconFont: ZIconFontTextView
    private val bottomButton: ZButton
    private val rightButton: ZButton
    private val rightContainer: LinearLayout
    private val leftImage: ZRoundedImageView
    private val topSeparator: ZSeparator
    private val bottomSeparator: ZSeparator
    private val checkbox: ZCheckBox

    /** The row's checkbox, for the shared checked-change listener (CheckedChangeHandler2 kind 6). */
    val checkBox: ZCheckBox
        get() = checkbox

    /**
     * Holds the last non-null data passed to setData, and stays null until the first bind. The
     * animation code reads its imageContainerData for play count and position.
     */
    internal var snippetData: V2ImageTextSnippetDataType15? = null

    /** The bound data, reported when the bottom action is tapped. */
    val bottomActionData: V2ImageTextSnippetDataType15?
        get() = snippetData

    /**
     * Fallback pixel size for either side of the left image when the image data gives no width or
     * height.
     */
    private val imageSize: Int
    /**
     * Bound to the main looper so queued animation repeats run on the UI thread.
     * onImageAnimationEnd and onDetachedFromWindow both clear it.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    /**
     * True when a delayed repeat was still queued at detach, so onAttachedToWindow knows to queue
     * it again.
     */
    private var restartPendingOnDetach = false
    /**
     * Wraps this view in a WeakReference, so the helper alone does not keep the view reachable.
     */
    private val animationHelper: AnimationHelper?

    init {
        // The dimension is read before inflation because it does not depend on the child views.
        imageSize = context.resources.getDimensionPixelSize(R.dimen.size_20)
        // Inflation must come before the findViewById calls below, which would otherwise find
        // nothing.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_15, this)

        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        iconFont = findViewById(R.id.iconFont)
        bottomButton = findViewById(R.id.bottom_button)
        rightButton = findViewById(R.id.rightButton)
        rightContainer = findViewById(R.id.rightContainer)
        leftImage = findViewById(R.id.leftImage)
        topSeparator = findViewById(R.id.top_separator)
        bottomSeparator = findViewById(R.id.bottom_separator)
        checkbox = findViewById(R.id.checkbox)

        // Makes the row span the parent's width and size its height to its content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Both button listeners get this view, from which bound data can be read through the
        // public getters.
        rightButton.setOnClickListener(ImageTextSnippetClickListener(this, 20))
        bottomButton.setOnClickListener(SnippetClickListener(this, 25))

        animationHelper = AnimationHelper(WeakReference(this))
    }
    /**
     * Called last in setData. Data without a checkbox hides it and leaves it with no listener.
     */
    private fun setupCheckbox(data: CheckBoxData?) {
        // Removing the old listener first keeps any checked change made while applying the new
        // data from reaching the handler built for earlier data.
        checkbox.setOnCheckedChangeListener(null)
        if (data != null) {
            checkbox.visibility = View.VISIBLE
            checkbox.setCheckBoxData(CheckBoxItemData.fromCheckBoxData(data))
            checkbox.setOnCheckedChangeListener(CheckedChangeHandler2(6, data, this))
        } else {
            checkbox.visibility = View.GONE
        }
    }

    /**
     * Gives the title, the right container, the left image and the icon the same top margin, so
     * they clear the top separator when it is shown.
     */
    private fun setupMarginForTopSeparator(topSeparatorHeight: Int) {
        title.setMargins(top = topSeparatorHeight)
        rightContainer.setMargins(top = topSeparatorHeight)
        leftImage.setMargins(top = topSeparatorHeight)
        iconFont.setMargins(top = topSeparatorHeight)
    }

    /**
     * A null argument returns at once and leaves the previous binding on screen.
     */
    override fun setData(data: V2ImageTextSnippetDataType15?) {
        data ?: return

        snippetData = data
        // A new bind cancels any restart recorded at an earlier detach.
        restartPendingOnDetach = false

        // The row is clickable only when clickAction is present. Clearing the listener otherwise
        // keeps a rebound view from holding a listener from earlier data.
        data.clickAction?.let {
            setOnClickListener(ImageTextClickListener(this, 22))
        } ?: run {
            setOnClickListener(null)
        }

        setMarginsFromResources(this, data.layoutConfig?.marginStart,
            data.layoutConfig?.marginTop,
            data.layoutConfig?.marginEnd,
            data.layoutConfig?.marginBottom)

        // Each missing padding falls back to the dimen_0 resource, so absent layoutConfig values
        // give zero padding on that side.
        setPadding(getDimenPixels(data.layoutConfig?.paddingStart ?: R.dimen.dimen_0,context),
            getDimenPixels(data.layoutConfig?.paddingTop ?: R.dimen.dimen_0, context),
            getDimenPixels(data.layoutConfig?.paddingEnd ?: R.dimen.dimen_0, context),
            getDimenPixels(data.layoutConfig?.paddingBottom ?: R.dimen.dimen_0, context))

        bindTextWithOptions(title, TextData3.fromTextModel(type = 23, textModel = data.titleData))
        bindTextWithOptions(subtitle1, TextData3.fromTextModel(type = 22, textModel = data.subtitleData, defColor = R.color.sushi_grey_600))
        bindTextWithOptions(subtitle2, TextData3.fromTextModel(type = 23, textModel = data.subtitle2Data, defColor = R.color.sushi_blue_500))
        ZButton.bindButtonData(bottomButton, data.bottomButton)
        // Only the button type "underlined" gets the mini bottom margin; any other type, or no
        // button data, gets femto.
        if (data.bottomButton?.type == "underlined") {
            bottomButton.setMarginsFromDimen(bottom = R.dimen.sushi_spacing_mini)
        } else {
            bottomButton.setMarginsFromDimen(bottom = R.dimen.sushi_spacing_femto)
        }
        // The first let turns an empty trimmedCode into null. Both a missing icon and an empty
        // code therefore reach the final run and hide the icon.
        data.leftIconData
            ?.let {
                if (it.trimmedCode.length > 0) it.trimmedCode else null
            }
            ?.let {
                iconFont.visibility = View.VISIBLE
                iconFont.text = data.leftIconData?.trimmedCode

                // With a fontSize, the size is built from that value and the title's text weight.
                // Without one, it is a fixed 16dp.
                data.leftIconData?.fontSize?.let {
                    iconFont.textSize = buildTextSize(TextSizeData(data.titleData?.textSizeData?.weight, it)).toFloat()
                } ?: run {
                    iconFont.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                }

                // Falls back to sushi_blue_500 when the icon's color data does not resolve.
                iconFont.setTextColor(
                    resolveColorData(iconFont.context, data.leftIconData?.color) ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
                )
            }
            ?: run { iconFont.visibility = View.GONE }

        ZButton.bindButtonData(rightButton, data.button)
        val imageUrl = data.leftImageData?.url
        // This block sets the text start padding. It reads iconFont's visibility, so the icon
        // binding above must run first. Only title and subtitle1 are padded; subtitle2 is left as
        // it is.
        run {
            // Text starts flush when there is neither a left image nor a left icon
            if (imageUrl.isNullOrEmpty()) {
                val containerData = data.imageContainerData

                val hasImageDataImages = containerData?.images?.isNotEmpty() ?: false
                if (!hasImageDataImages && iconFont.visibility == View.GONE) {
                    title.setPadding(getDimenPixels(R.dimen.dimen_0, context), title.paddingTop, title.paddingRight, title.paddingBottom)
                    subtitle1.setPadding(getDimenPixels(R.dimen.dimen_0, context), subtitle1.paddingTop, subtitle1.paddingRight, subtitle1.paddingBottom)
                    return@run
                }
            }

            // textStartingPadding is used as a pixel value as it stands. For example, with a left
            // image URL and no textStartingPadding, both texts get sushi_spacing_base pixels of
            // start padding.
            val paddingLeft = data.textStartingPadding ?: getDimenPixels(R.dimen.sushi_spacing_base, context)
            title.setPadding(paddingLeft, title.paddingTop, title.paddingRight, title.paddingBottom)
            subtitle1.setPadding(paddingLeft, subtitle1.paddingTop, subtitle1.paddingRight, subtitle1.paddingBottom)
        }
        // Only an explicit true shows a separator; null or false hides it.
        if (data.shouldShowBottomSeparator == true) {
            bottomSeparator.visibility = View.VISIBLE
        } else {
            bottomSeparator.visibility = View.GONE
        }

        // The top separator decides the top margin of the leading views: sushi_spacing_base when
        // it is shown, sushi_spacing_femto when it is not.
        if (data.shouldShowTopSeparator == true) {
            topSeparator.visibility = View.VISIBLE
            setupMarginForTopSeparator(getDimenPixels(R.dimen.sushi_spacing_base, context))
        } else {
            topSeparator.visibility = View.GONE
            setupMarginForTopSeparator(getDimenPixels(R.dimen.sushi_spacing_femto, context))
        }
        val constraintSet = ConstraintSet()

        constraintSet.clone(this)
        // Clearing the bottom link first matters because a view last bound with non-top gravity
        // would otherwise keep it, and stay centered when TOP is asked for.
        constraintSet.clear(R.id.leftImage, ConstraintSet.BOTTOM)
        if (data.leftImageGravity == Gravity.TOP) {
            constraintSet.connect(R.id.leftImage, ConstraintSet.TOP, R.id.topBarrier, ConstraintSet.BOTTOM, 0)
        } else {
            // With both top and bottom links, ConstraintLayout centers the image between
            // topBarrier and imageViewsBottomBarrier at the default bias. With TOP gravity only
            // the top link is set, pinning it up.
            constraintSet.connect(R.id.leftImage, ConstraintSet.BOTTOM, R.id.imageViewsBottomBarrier, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(R.id.leftImage, ConstraintSet.TOP, R.id.topBarrier, ConstraintSet.BOTTOM, 0)
        }
        constraintSet.applyTo(this)

        // Container images take precedence over leftImageData. The first image is shown at
        // position 0 and the animation is started for it.
        if (data.imageContainerData?.images?.isNotEmpty() == true) {
            data.imageContainerData?.images?.let { getSafely(0, it) }?.let { image ->
                bindLeftImage(image, 0)
                startImageAnimation()
            }
        } else{
            // With no container images and no leftImageData URL, the left image is hidden.
            if(data.leftImageData?.url.isNullOrEmpty()) {
                leftImage.visibility = GONE
            } else {
                bindLeftImage(data.leftImageData, 0)
            }
        }

        setupCheckbox(data.checkboxData)
    }

    /**
     * Returns without change when the URL is null. An empty string still passes this check.
     */
    fun bindLeftImage(imageData: ImageData2?, position: Int) {
        if (imageData?.url == null) return

        // Width and height from the data are in dp and converted to pixels; each missing side
        // falls back to imageSize.
        val width = imageData.width?.let { dpIntToPixels(it) } ?: imageSize
        val height = imageData.height?.let { dpIntToPixels(it) } ?: imageSize

        if (imageData.type == ImageShape.CIRCLE) {
            leftImage.scaleType = (ImageView.ScaleType.CENTER)
            // For circles, the corner radius is half the shorter side. For example, a 40×30 px
            // image gets a radius of 15.
            leftImage.setCornerRadius(minOf(width, height) / 2f)
        } else {
            leftImage.scaleType = (ImageView.ScaleType.CENTER_INSIDE)
            leftImage.setCornerRadius(0f)
        }

        val params = leftImage?.layoutParams
        (params as? LayoutParams)?.let {
            // The size fields are written only when they differ from the current ones.
            if (it.width != width || it.height != height) {
                it.width = width
                it.height = height
            }
        }

        leftImage.loadImageOrHide(imageData, null)

        // Records which image is shown on the bound container data, so that state lives with the
        // data rather than the view.
        snippetData?.imageContainerData?.apply {
            animationCurrentImagePosition = position
        }
    }

    /**
     * Runs only when shouldAnimate is true and fewer rounds have played than repeatCount. A null
     * repeatCount means Int.MAX_VALUE. When the condition fails, the left image is simply made
     * visible.
     */
    fun startImageAnimation() {
        snippetData?.imageContainerData?.let { itData ->
            if (itData.shouldAnimate == true && itData.animationPlayedCurrentCount < (itData.repeatCount ?: Int.MAX_VALUE)) {
                animationHelper?.let {
                    val animationDuration = itData.animationDuration ?: 1000L
                    try {
                        // Scales from 30% to full size about the image's center, and slows toward
                        // the end through the DecelerateInterpolator.
                        val animation = ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        animation.interpolator = DecelerateInterpolator()
                        animation.duration = animationDuration
                        animation.setAnimationListener(AnimationEndListener(it, leftImage))
                        leftImage.startAnimation(animation)
                    } catch (e: Exception) {
                        // A failure while setting up the animation is logged through
                        // uiInitProvider when one is set, and not rethrown.
                        SharedAppState.uiInitProvider?.logThrowable(e)
                    }
                }
                // The count goes up even when animationHelper is null or the animation threw.
                // Because it lives on the data, it is not reset by binding the same data again.
                itData.animationPlayedCurrentCount = itData.animationPlayedCurrentCount + 1
            } else {
                leftImage.visibility = View.VISIBLE
            }
        }
    }

    override fun onImageAnimationEnd() {
        // Clearing the queue first leaves at most one repeat pending, even if rounds end in quick
        // succession.
        animationHandler.removeCallbacksAndMessages(null)
        animationHandler.postDelayed(ImageAnimationRepeater(this, 29), 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartPendingOnDetach) {
            restartPendingOnDetach = false
            // The restart waits a fresh full second rather than the time that was left at detach.
            onImageAnimationEnd()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Checks for a queued message of what 0 before clearing, so a repeat that was due while
        // detached can be restored on attach.
        restartPendingOnDetach = animationHandler.hasMessages(0)
        animationHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Passed as the defStyleAttr argument; 0 means no default style attribute is applied.
         */
        const val DEFAULT_FLAG = 0
    }
}
