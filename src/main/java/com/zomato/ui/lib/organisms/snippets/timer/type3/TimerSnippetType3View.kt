/*
 * Timer snippet layout that binds TimerSnippetDataType3 into a title, subtitle, left icon and a
 * right container with a progress border, and drives two overlay Lottie views. setData stores the
 * data in snippetData, which bindStaticViews, playOverlay and the overlay listener read later, so
 * it has to run before they do anything useful. The overlay choice depends on the shimmer flag: in
 * shimmer state only the second overlay is configured, and otherwise only the first is. Attaching
 * to the window may start the overlay and detaching cancels it. When the first overlay ends or is
 * cancelled, timerInteraction is notified.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerInteraction
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.ProgressiveBorderView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import kotlin.math.roundToInt

class TimerSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val timerInteraction: TimerInteraction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType3>,
    AttachAwareViewRenderer {
    /**
     * Set only by setData, which ignores null, so this always holds the last non-null data that
     * was bound.
     */
    var snippetData: TimerSnippetDataType3? = null
    val titleView: StaticTextView?
    val subtitleView: StaticTextView?
    val leftIconView: StaticIconView?
    val rightContainerView: ProgressiveBorderView?
    val rightTitleView: StaticTextView?
    val rightSubtitleView: StaticTextView?
    val dummyView: View
    /**
     * Configured with initialStateAnimationData outside shimmer state; its stop events go to
     * timerInteraction through the listener added in init.
     */
    val overlayLottieView1: ZLottieAnimationView?
    val overlayLottieView2: ZLottieAnimationView?
    var primaryAnimator: ObjectAnimator? = null
    /**
     * onDetachFromWindow cancels this together with primaryAnimator.
     */
    var secondaryAnimator: ObjectAnimator? = null
    init {
        View.inflate(context, R.layout.layout_timer_snippet_type_3, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftIconView = findViewById(R.id.leftIcon)
        rightContainerView = findViewById(R.id.rightContainer)
        rightTitleView = findViewById(R.id.rightContainerTitle)
        rightSubtitleView = findViewById(R.id.rightContainerSubTitle)
        dummyView = findViewById(R.id.dummy_view)
        overlayLottieView1 = findViewById(R.id.overlay_lottie_1)
        overlayLottieView2 = findViewById(R.id.overlay_lottie_2)
        // End and cancel both count as completion, so timerInteraction is called whether the run
        // finished or was cut short by playOverlay(false). It receives snippetData as it is at
        // callback time, not the data that was bound when playback began.
        overlayLottieView1?.addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        timerInteraction?.onOverlayLottieAnimationComplete(
                            snippetType3Data = snippetData
                        )
                    }
                    override fun onAnimationCancel(animation: Animator) {
                        timerInteraction?.onOverlayLottieAnimationComplete(
                            snippetType3Data = snippetData
                        )
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                })
    }

    /**
     * Play starts at most one overlay: the first if it is visible and idle, otherwise the second
     * if it is visible and idle. For example, in shimmer state setData makes the first GONE, so
     * the second plays. Stop cancels both overlays.
     */
    fun playOverlay(play: Boolean) {
        val secondOverlayAnim = overlayLottieView2
        val firstOverlayAnim = overlayLottieView1

        if (play) {
            // Clearing the flag means the cancel at the end of later setData calls is skipped and
            // onAttachToWindow no longer returns early.
            snippetData?.overlayContainerData?.startLottieAnimationWhenSnippetVisible = false
            if (firstOverlayAnim?.visibility == VISIBLE &&
                firstOverlayAnim.isAnimating().not()) {
                firstOverlayAnim.playAnimation()
            } else if (secondOverlayAnim?.visibility == VISIBLE &&
                secondOverlayAnim.isAnimating().not()) {
                secondOverlayAnim.playAnimation()
            }
        } else {
            firstOverlayAnim?.cancelAnimation()
            secondOverlayAnim?.cancelAnimation()
        }
    }

    fun bindStaticViews() {
        val factory = TextData3.factory
        // Each view comes from findViewById and is nullable, so binding is skipped for any view
        // the layout does not provide.
        if (titleView != null) {
            StaticViewBinder.bindText(
                view = titleView,
                textData = factory.fromTextModel(33, textData = snippetData?.titleData, textColorRes = R.color.sushi_blue_500)
            )
        }
        if (subtitleView != null) {
            StaticViewBinder.bindText(
                view = subtitleView,
                textData = factory.fromTextModel(12, textData = snippetData?.subtitleData, textColorRes = R.color.sushi_grey_800)
            )
        }
        if (leftIconView != null) {
            // Adds a default green color only when the icon has none. This mutates the data object
            // itself, so the default stays in snippetData for later binds.
            snippetData?.leftIconData?.apply { color = color ?: ColorData("green", "500") }
            StaticViewBinder.bindIcon(leftIconView, snippetData?.leftIconData, size = ViewUtils.getDimenPixelSize(R.dimen.dimen_16, context))
        }
    }

    /**
     * Returns early while startLottieAnimationWhenSnippetVisible is true, so attaching plays the
     * overlay only when that flag is false or absent.
     */
    override fun onAttachToWindow() {
        val shouldStart =
            snippetData?.overlayContainerData?.startLottieAnimationWhenSnippetVisible == true
        if (shouldStart) return
        playOverlay(true)
    }

    /**
     * Cancels both animators and both overlays so nothing keeps running while the view is
     * detached.
     */
    override fun onDetachFromWindow() {
        primaryAnimator?.cancel()
        secondaryAnimator?.cancel()
        playOverlay(false)
    }

    override fun setData(data: TimerSnippetDataType3?) {
        // Null data keeps the previous binding and the previous snippetData.
        if (data == null) return
        snippetData = data
        ViewUtils.applyLayoutConfig(dummyView, data.layoutConfigData)
        bindStaticViews()
        rightTitleView?.let {
            val factory = TextData3.factory
            StaticViewBinder.bindText(
                view = it,
                textData = factory.fromTextModel(10, textData = data.rightContainer?.topContainer?.titleData,
                    textColorRes = R.color.sushi_grey_700)
            )
        }

        rightSubtitleView?.let {
            val factory = TextData3.factory
            StaticViewBinder.bindText(
                view = it,
                textData = factory.fromTextModel(33, textData = data.rightContainer?.bottomContainer?.titleData,
                    textColorRes = R.color.sushi_grey_900)
            )
        }

        rightTitleView?.run {
            val bgColor =
                ViewUtils.resolveColor(context, data.rightContainer?.topContainer?.bgColor)
            if (bgColor != null) {
                setBackgroundColor(bgColor)
            } else {
                // Clears any background color left by an earlier setData when the new color does
                // not resolve.
                background = null
            }
        }

        val overlayContainer = data.overlayContainerData

        val secondOverlayAnim = overlayLottieView2
        val firstOverlayAnim = overlayLottieView1

        // Shimmer state shows only the loading animation in the second overlay. Any other state,
        // including null overlay data, hides the second overlay and loads the initial animation
        // into the first.
        if (overlayContainer?.isShimmerStateActive == true) {
            firstOverlayAnim?.visibility = View.GONE
            secondOverlayAnim?.applyAnimationData(
                animData = overlayContainer.loadingStateAnimationData
            )
        } else {
            secondOverlayAnim?.visibility = View.GONE
            firstOverlayAnim?.applyAnimationData(
                overlayContainer?.initialStateAnimationData, 0
            )
        }

        rightContainerView?.run {
            // A missing radius falls back to the sushi_spacing_macro dimension, and a missing
            // border width falls back to corner_radius_nano.
            val radiusValue = data.rightContainer?.radius?.let { ViewUtils.toDimension(it).toFloat() }
                ?: context.resources.getDimension(R.dimen.sushi_spacing_macro)

            val borderColor = ViewUtils.resolveColor(context, data.rightContainer?.borderColor) ?: ContextCompat.getColor(
                context, R.color.sushi_blue_500
            )

            val borderWidth = data.rightContainer?.borderWidth?.let { ViewUtils.toDimension(it).toFloat() }
                ?: context.resources.getDimension(R.dimen.corner_radius_nano)

            // The right title's corners use the container radius with an offset equal to the
            // border width rounded to whole pixels; for example, a 2.6f width gives an offset of
            // 3.
            ViewUtils.setCornerRadius(
                radius = radiusValue,
                offset = borderWidth.roundToInt(),
                view = rightTitleView,
            )

            setRadius(radiusValue)
            setDefaultStrokeColor(borderColor)
            setStrokeWidth(borderWidth)
            // A missing progress shows as 0f, which means an empty progress border.
            setProgress(data.rightContainer?.progress ?: 0f)
        }

        // When the data asks to wait for visibility, any playback is stopped here, so the overlay
        // starts only through a later playOverlay(true).
        if (overlayContainer?.startLottieAnimationWhenSnippetVisible == true) {
            firstOverlayAnim?.cancelAnimation()
            secondOverlayAnim?.cancelAnimation()
        }

        // Snippet content stays invisible while an overlay animation is configured
        val shouldHideViews = !overlayContainer?.initialStateAnimationData?.url.isNullOrEmpty() ||
            !overlayContainer?.loadingStateAnimationData?.url.isNullOrEmpty()

        // Both branches apply the left-to-right gradient from gradientColorData to the whole
        // snippet; the branches differ only in how the right container's visibility is handled.
        if (rightContainerView == null) {
            if (shouldHideViews) {
                titleView?.visibility = View.INVISIBLE
                subtitleView?.visibility = View.INVISIBLE
                rightTitleView?.visibility = View.INVISIBLE
                rightSubtitleView?.visibility = View.INVISIBLE
                leftIconView?.visibility = View.INVISIBLE
                rightContainerView?.visibility = View.INVISIBLE
            }

            ViewUtils.setGradientBackground(this, data.gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        } else {
            // This reads the visibility that bindText has just left on the right title and
            // subtitle. The container is GONE only when both are hidden. The check runs before
            // shouldHideViews is applied, so the INVISIBLE set by that hiding in an earlier bind
            // can still make the container visible here.
            rightContainerView.visibility =
                if ((rightTitleView?.visibility == View.VISIBLE) || (rightSubtitleView?.visibility == View.VISIBLE)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // INVISIBLE rather than GONE keeps each view's space in the ConstraintLayout, so the
            // overlay covers a layout of unchanged size.
            if (shouldHideViews) {
                titleView?.visibility = View.INVISIBLE
                subtitleView?.visibility = View.INVISIBLE
                rightTitleView?.visibility = View.INVISIBLE
                rightSubtitleView?.visibility = View.INVISIBLE
                leftIconView?.visibility = View.INVISIBLE
                rightContainerView.visibility = View.INVISIBLE
            }

            ViewUtils.setGradientBackground(this, data.gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        }
    }
}
