/*
 * An accordion header view that binds AccordionSnippetDataType7 and switches between a collapsed
 * and an expanded look. setData stores the data, fills the texts, left image and right icon, then
 * calls applyExpansion(false) so padding and backgrounds are set without animation. A tap flips
 * the expanded flag on the bound data object, notifies the Interaction, then animates the padding
 * and rotates the right icon from that new flag. toggleShimmerVisibility fades the left container
 * in or out only when the header data asks for it. The running animators are kept in fields so
 * that a newer call can cancel the older one.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ImageLoaderUtils

class AccordionSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<AccordionSnippetDataType7> {

    /**
     * Expanded state lives on this data object, not in the view, so the click handler's flip is
     * seen by the Interaction and is still there when the same data is bound again.
     */
    var snippetData: AccordionSnippetDataType7? = null

    interface Interaction {
        fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)
    }

    // The layout must be inflated before the child views below are looked up.
    init {
        View.inflate(context, R.layout.layout_accordion_snippet_type_7, this)
    }

    /**
     * Every lookup is nullable and each use goes through a safe call, so a layout without one of
     * these ids just leaves that part alone.
     */
    private val container: ConstraintLayout? = findViewById(R.id.container)
    private val title: ZTextView? = findViewById(R.id.title)
    private val subtitle: ZTextView? = findViewById(R.id.subtitle)
    private val rightTitle: ZTextView? = findViewById(R.id.right_title)
    private val rightIcon: ZIconFontTextView? = findViewById(R.id.right_icon)
    private val leftContainer: FrameLayout? = findViewById(R.id.left_container)
    private val leftImage: ZRoundedImageView? = findViewById(R.id.left_image)
    private val shimmerContainer: ShimmerView? = findViewById(R.id.shimmer_container)
    private val extraPadding = findViewById<View>(R.id.extra_padding)

    private val defaultIconColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
    private val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)
    private val expandedBackgroundColor = ContextCompat.getColor(context, R.color.sushi_grey_050)
    private val whiteColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val grey200Color = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val extraSpacing = resources.getDimension(R.dimen.sushi_spacing_extra)
    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
    private val macroSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    val femtoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    val baseSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    private val dimen20 = AtomicLibUtils.getDimensionSize(R.dimen.dimen_20)

    /**
     * Used only by the two padding animators; the icon rotation runs for 300 ms and the fade is
     * started at 500 ms.
     */
    private val animationDuration = 200L
    /**
     * Holds the left-container fade; paddingAnimator holds the padding animation. Each is
     * cancelled and cleared before it is replaced.
     */
    private var animator: ObjectAnimator? = null
    private var paddingAnimator: ValueAnimator? = null

    /**
     * Applied by toggleShimmerVisibility when the left container changes visibility inside the
     * container.
     */
    private val transitionSet: TransitionSet = TransitionSet().apply {
        addTransition(ChangeBounds())
        setInterpolator(FastOutSlowInInterpolator())
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        clipToPadding = false
        clipChildren = false
        container?.let {
            // This grey fill and stroke is replaced as soon as setData calls applyExpansion, which
            // sets the container background for both states.
            ContextCompat.getColor(context, R.color.sushi_grey_400).also { strokeColor ->
                ViewUtils2.setFillAndStrokeColor(
                    view = it,
                    fillColor = strokeColor,
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_400),
                )
            }
        }
        setOnClickListener {
            // Taps that arrive before any data is bound are ignored.
            val data = snippetData ?: return@setOnClickListener
            // The flag must be flipped first, because applyExpansion and rotateRightIcon both read
            // snippetData.expanded to pick their target state.
            data.expanded = !data.expanded
            interaction?.handleAccordionSnippetType7Tap(data)
            applyExpansion(true)
            rotateRightIcon()
        }
    }

    /**
     * Collapsed gives the container a white fill with a grey 200 stroke and the host a transparent
     * background. Expanded makes the container transparent and gives the host a grey 050
     * background. A null or unbound snippetData counts as collapsed.
     */
    fun applyExpansion(animate: Boolean) {
        val data = snippetData
        container?.let {
            if (data?.expanded == true) {
                ViewUtils2.setBackgroundWithStroke(
                    view = it,
                    bgColor = transparentColor,
                    strokeWidth = strokeWidth,
                    strokeColor = transparentColor,
                    cornerRadius = extraSpacing,
                )
            } else {
                ViewUtils2.setBackgroundWithStroke(
                    view = it,
                    bgColor = whiteColor,
                    strokeWidth = strokeWidth,
                    strokeColor = grey200Color,
                    cornerRadius = extraSpacing,
                )
            }
        }
        // Cancelling first stops an earlier padding animation from still running when the next one
        // starts after a quick second tap.
        paddingAnimator?.cancel()
        paddingAnimator = null
        if (animate) {
            if (data?.expanded == true) {
                // Expanding runs from dimen20 down to macroSpacing and passes a bottom padding of
                // twice baseSpacing to the updater. For example, with a baseSpacing of 16 px the
                // updater gets 32.
                ValueAnimator.ofInt(dimen20, macroSpacing).apply {
                    cancel()
                    duration = animationDuration
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(
                        AccordionAnimationUpdater(
                            bottomPadding = baseSpacing * 2,
                            hostView = this@AccordionSnippetType7View,
                        ),
                    )
                }.also {
                    paddingAnimator = it
                    it.start()
                }
            } else {
                // Collapsing runs the opposite way, from macroSpacing up to dimen20, and passes
                // plain baseSpacing as the bottom padding.
                ValueAnimator.ofInt(macroSpacing, dimen20).apply {
                    cancel()
                    duration = animationDuration
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(
                        AccordionAnimationUpdater(
                            bottomPadding = baseSpacing,
                            hostView = this@AccordionSnippetType7View,
                        ),
                    )
                }.also {
                    paddingAnimator = it
                    it.start()
                }
            }
        } else {
            // With no animation the padding is set directly. Expanded uses femtoSpacing at the top
            // and bottom. Collapsed uses dimen20 at the bottom, the same end value the collapse
            // animation reaches.
            if (data?.expanded == true) {
                this.setPadding(baseSpacing, femtoSpacing, baseSpacing, femtoSpacing)
            } else {
                this.setPadding(baseSpacing, femtoSpacing, baseSpacing, dimen20)
            }
        }
        if (data?.expanded == true) {
            setBackgroundColor(expandedBackgroundColor)
        } else {
            setBackgroundColor(transparentColor)
        }
    }

    /**
     * makeVisible refers to the shimmer, so the left container is shown when it is false and
     * hidden when it is true. Any running fade is cancelled even when the method then returns
     * early for missing data or a header that does not request toggling.
     */
    fun toggleShimmerVisibility(makeVisible: Boolean) {
        animator?.cancel()
        animator = null
        val data = snippetData ?: return
        if (data.headerData?.shouldToggleLeftImage != true) return
        val view = leftContainer ?: return
        // The 300 ms given to fadeIn does not last, because setDuration(500) replaces it just
        // before start.
        animator =
            if (!makeVisible) {
                AnimatorUtil.animatorFactory.fadeIn(view, 300L)
            } else {
                AnimatorUtil.animatorFactory.fadeOut(view = view)
            }
        // Visibility is switched right away in either case. extraPadding always follows the left
        // container so the spacing beside it appears and disappears with it.
        if (!makeVisible) {
            view.visibility = View.VISIBLE
            extraPadding?.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
            extraPadding?.visibility = View.GONE
        }
        // When the view is detached the animator is built but never started, and the visibility
        // set above stays in place.
        if (isAttachedToWindow) {
            animator?.setDuration(500)?.start()
        }
        container?.let {
            TransitionManager.beginDelayedTransition(it, transitionSet)
        }
    }

    /**
     * Sets visibility and alpha together with no animation, so a fade that was cancelled part way
     * does not leave a visible container half transparent.
     */
    fun setLeftContainerVisible(makeVisible: Boolean) {
        val leftContainer = leftContainer
        val extraPadding = extraPadding
        if (makeVisible) {
            leftContainer?.visibility = View.VISIBLE
            extraPadding?.visibility = View.VISIBLE
        } else {
            leftContainer?.visibility = View.GONE
            extraPadding?.visibility = View.GONE
        }
        leftContainer?.alpha = if (makeVisible) 1f else 0f
    }

    /**
     * Turns the icon to 180 degrees when expanded and back to 0 when collapsed. setData sets the
     * same angles directly, with no animation.
     */
    fun rotateRightIcon() {
        rightIcon?.let {
            val rotation = if (snippetData?.expanded == true) 180 else 0
            it
                .animate()
                .rotation(rotation.toFloat())
                .setDuration(300)
                .start()
        }
    }

    /**
     * Only the fade animator is cancelled here; paddingAnimator is left as it is.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    /**
     * Binding never animates. It also resets each part it touches, including visibility, so a
     * reused view does not show leftovers from earlier data.
     */
    override fun setData(data: AccordionSnippetDataType7?) {
        snippetData = data
        leftContainer?.let {
            // The left image is loaded and framed only when its url is non-blank; otherwise the
            // container is hidden. setLeftContainerVisible at the end of setData has the final
            // say.
            if (!data?.headerData?.leftImage?.url.isNullOrBlank()) {
                leftImage?.let { image ->
                    ImageLoaderUtils.loadImage(
                        imageData = snippetData?.headerData?.leftImage,
                        imageView = image,
                        fallbackRadius = R.dimen.size_36,
                        returnDrawable = snippetData?.castImageAsDrawable ?: false,
                    )
                }
                leftImage?.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
                ViewUtils2.setBackgroundWithStroke(
                    view = it,
                    bgColor = ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadius = resources.getDimension(R.dimen.corner_radius),
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                )
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        title?.let {
            ViewUtils2.setTextData(
                textView = it,
                textData =
                    TextData3.factory.fromTextModel(
                        34, data?.headerData?.titleData,
                        textColorId = R.color.sushi_grey_800,
                    ),
            )
        }
        subtitle?.let {
            ViewUtils2.setTextData(
                textView = it,
                textData =
                    TextData3.factory.fromTextModel(
                        22, data?.headerData?.subtitleData,
                        textColorId = R.color.sushi_grey_700,
                    ),
            )
        }
        rightTitle?.let {
            ViewUtils2.setTextData(
                textView = it,
                textData =
                    TextData3.factory.fromTextModel(
                        32,
                        data?.headerData?.rightTitle,
                        textColorId = R.color.sushi_grey_400,
                    ),
            )
        }
        // This local shadows the view field. Inside the block the icon data is rightIcon, and
        // this.rightIcon is the view.
        val rightIcon = snippetData?.headerData?.rightIcon
        rightIcon?.let { rightIcon ->
            val rotation = if (snippetData?.expanded == true) 180 else 0
            this.rightIcon?.rotation = rotation.toFloat()
            this.rightIcon?.visibility = View.VISIBLE
            this.rightIcon?.text = rightIcon.trimmedCode
            this.rightIcon?.setTextColor(
                ViewUtils2.resolveColor(
                    context = this.rightIcon.context,
                    colorData = rightIcon.color,
                ) ?: defaultIconColor,
            )
            // The icon's own listener would take the tap, so it forwards it to performClick and
            // the host's expand or collapse handler still runs.
            this.rightIcon?.setOnClickListener { _ ->
                performClick()
            }
            this.rightIcon?.textSize = macroSpacing.toFloat()
        }
        // Hides an icon left over from earlier data when the new data has none.
        if (rightIcon == null) this.rightIcon?.visibility = View.GONE
        applyExpansion(false)
        val shimmer = shimmerContainer
        val subtitle = subtitle
        // The shimmer takes the subtitle's place only while extra info must be fetched and
        // isAdditionalInfoFetched is exactly false. A null value shows the subtitle.
        if (snippetData?.shouldFetchAdditionalInfo == true && snippetData?.isAdditionalInfoFetched == false) {
            shimmer?.visibility = View.VISIBLE
            subtitle?.visibility = View.GONE
        } else {
            shimmer?.visibility = View.GONE
            subtitle?.visibility = View.VISIBLE
        }
        // With toggling on, the left container shows only when expanded is exactly false, so a
        // null snippetData hides it. Otherwise it shows whenever the left image url is non-blank.
        if (snippetData?.headerData?.shouldToggleLeftImage == true) {
            setLeftContainerVisible(snippetData?.expanded == false)
        } else {
            setLeftContainerVisible(!snippetData?.headerData?.leftImage?.url.isNullOrBlank())
        }
    }
}
