/*
 * Renders a rating card. setData binds the title, subtitle, top-right icon, an optional star bar,
 * the bottom button, a rounded background and a URL-loaded overlay animation from
 * ZRatingSnippetType1Data. It keeps the item in snippetData, so click handlers set up once in init
 * always read the latest bound item. Clicks are forwarded to the optional Interaction. A shimmer
 * is posted 500 ms after each bind and each attach, and startShimmer sweeps the shine view across
 * the rating bar. Detaching removes pending posts and cancels both the shimmer and the overlay
 * animation.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.sushilib.utils.color.ColorThemeWrapper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindStaticIcon
import com.zomato.ui.atomiclib.atom.staticviews.bindStaticText
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.utils.HideOnEndAnimatorListener

import java.util.concurrent.TimeUnit

/**
 * JvmOverloads generates the shorter Java constructors, and only the full four-argument one takes
 * interaction. Without it every callback is skipped, because each is a safe call.
 */
class RatingSnippetType1View @kotlin.jvm.JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE, val interaction: Interaction? = null) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ZRatingSnippetType1Data>, AttachAwareViewRenderer {

    /**
     * Last non-null item passed to setData; it is read by the click handlers and by
     * AnimationEndListener.
     */
    var snippetData: ZRatingSnippetType1Data? = null
    /**
     * Current shimmer animator; it is replaced on each startShimmer and cancelled on detach.
     */
    var shimmerAnimator: ObjectAnimator? = null
    /**
     * A single shared instance, so removeCallbacks on detach can drop every pending post of it.
     */
    private val shimmerRunnable = Runnable { startShimmer() }
    /**
     * Extra distance, in pixels, that the shine travels past the rating bar's measured width.
     */
    val SHIMMER_OFFSET = resources.getDimension(R.dimen.size_29)
    val titleView: StaticTextView?
    val bottomButton: ZButton?
    val ratingBar: FeedbackRatingBar?
    val subtitleView: StaticTextView?
    val overlayAnimation: ZLottieAnimationView?
    val topRightIcon: StaticIconView?

    val shine: View?

    interface Interaction {
        fun onBottomButtonClicked(position : Int?, itemId: String?, actionItemData: ActionItemData?)
        fun onTopRightIconClicked(itemId: String?, actionItemData: ActionItemData?)
        fun onRatingSelected(rating: Int, itemId: String?, actionItemData: ActionItemData?)
        fun onAnimationComplete(id: String?)
    }
    companion object {
        const val DEFAULT_VALUE = 0

        /** The delayed shimmer over the rating bar ([startShimmer]). */
        @JvmStatic
        fun runPostedAction(view: RatingSnippetType1View) = view.startShimmer()
    }
    init {
        LayoutInflater.from(context).inflate(R.layout.rating_snippet_type_1, this, true)
        titleView = findViewById(R.id.title)
        bottomButton = findViewById(R.id.bottom_button)
        ratingBar = findViewById(R.id.rating_view)
        subtitleView = findViewById(R.id.subtitle)
        overlayAnimation = findViewById(R.id.overlay_animation)
        topRightIcon = findViewById(R.id.top_right_icon)
        shine = findViewById(R.id.shine)
        // The data lambda and the click block read snippetData when invoked, so these listeners
        // are set only once and still follow later setData calls.
        topRightIcon?.let { iconView ->
            ViewUtils2.setDataClickListener(iconView, { snippetData?.topRightIcon }) {
                interaction?.onTopRightIconClicked(snippetData?.id, snippetData?.topRightIcon?.clickAction)
            }
        }

        bottomButton?.let { button ->
            ViewUtils2.setDataClickListener(button, { snippetData?.bottomButton }) {
                val bottomData = snippetData?.bottomButton
                // The button type is passed as the position argument of the callback (ButtonData.type
                // is a String: a numeric type passes as its number, any other as null).
                interaction?.onBottomButtonClicked(bottomData?.type?.toIntOrNull(), snippetData?.id, bottomData?.clickAction)
            }
        }
    }

    override fun setData(data: ZRatingSnippetType1Data?) {

        // A null item is ignored, which leaves the previous bind, including snippetData, in place.
        data ?: return

        snippetData = data
        titleView.bindStaticText(data.zTitleData)
        subtitleView.bindStaticText(snippetData?.subtitleData)

        topRightIcon?.let {
            it.bindStaticIcon(snippetData?.topRightIcon)
        }

        // Only the ratingType value "stars" shows the bar; any other value, or a missing rating
        // snippet, hides it.
        val isStars = snippetData?.ratingSnippet?.ratingType == "stars"
        if (isStars) {
            ratingBar?.visibility = View.VISIBLE
            // get rating data
            val ratingItem = snippetData?.ratingSnippet?.ratingData
            // A rating item that is not RatingData becomes null here, so the bar falls back to
            // value 0 and the yellow default theme.
            val sushiRatingItem = ratingItem as? RatingData
            // set vector rating bar
            val themeWrapper = ColorThemeWrapper(context)
            // The unfilled color's type picks the theme, defaulting to yellow; its tint, when
            // present, sets the tint resource.
            themeWrapper.type = sushiRatingItem?.starUnfilledColor?.type ?: "yellow"
            sushiRatingItem?.starUnfilledColor?.tint?.let {
                themeWrapper.tintResId = it.toInt()
            }

            ratingBar?.let { bar ->
                val ratingBarData = FeedbackRatingBarData(
                    sushiRatingItem?.value?.toInt() ?: DEFAULT_VALUE,
                    R.dimen.sushi_spacing_loose,
                    R.dimen.sushi_spacing_base,
                    themeWrapper.resolveColor()
                )
                // The explicit star and unfilled colors are set after construction, on top of the
                // theme color.
                ratingBarData.starColor = context?.let { ViewUtils2.resolveColor(it, sushiRatingItem?.starColor) }
                ratingBarData.starUnfilledColor = context?.let { ViewUtils2.resolveColor(it, sushiRatingItem?.starUnfilledColor) }
                bar.setData(ratingBarData)
            }
            // A new listener is attached on every bind, built with the current rating item.
            ratingBar?.setOnRatingChangeListener(RatingSelectionListener(sushiRatingItem, this))
        }
        else{
            ratingBar?.visibility = View.GONE
        }

        // Shimmer Effect
        shine?.postDelayed(shimmerRunnable, 500)

        bottomButton?.apply {
            setData(snippetData?.bottomButton)
            // Font weight comes from the button font's text type; without a font, the fallback 32
            // is passed instead.
            setTextFontWeight(ZTextView.fontWeightFor(snippetData?.bottomButton?.font?.let { ViewUtils2.getTextType(it) } ?: 32))
        }

        // A stroke is drawn only when both the background and border colors are given; each falls
        // back to white when it does not resolve.
        if(data.snippetBgColor != null && data.borderColor != null){
            ViewUtils2.setRoundedBackgroundWithStroke(
                this, ViewUtils2.resolveColor(context, data.snippetBgColor) ?: resources.getColor(R.color.sushi_white),
                resources.getDimension(R.dimen.sushi_spacing_extra),
                context?.let { ViewUtils2.resolveColor(it, data.borderColor) } ?: resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } else {
            // Without both colors, the background is a rounded fill with no stroke, white when
            // snippetBgColor is missing or unresolved.
            val color = ViewUtils2.resolveColor(context, data.snippetBgColor) ?: resources.getColor(R.color.sushi_white)
            ViewUtils2.setRoundedBackground(
                resources.getDimension(R.dimen.sushi_spacing_extra),
                color,
                this
            )
        }

        // The overlay is only touched when animation data exists. Height and width are dp values
        // converted to pixels, and each keeps its layout value when absent.
        data.overlayAnimation?.animation?.let { animationData ->
            overlayAnimation?.setAnimationFromUrl(animationData.url)

            overlayAnimation?.layoutParams?.let { params ->
                animationData.height?.let {
                    params.height = ViewUtils2.dpToPx(it.toInt())
                }

                animationData.width?.let {
                    params.width = ViewUtils2.dpToPx(it.toInt())
                }
            }
        }

    }

    /**
     * Hiding shine, dropping the pending runnable and cancelling the animator stop the shimmer
     * while the view is off-window; onAttachToWindow posts it again.
     */
    override fun onDetachFromWindow() {
        shine?.apply {
            visibility = View.GONE
        }
        shine?.removeCallbacks(shimmerRunnable)
        shimmerAnimator?.cancel()
        overlayAnimation?.cancelAnimation()
        // Listeners removed from the overlay here are not re-added on attach.
        overlayAnimation?.removeAllAnimatorListeners()
    }

    override fun onAttachToWindow() {
        // Shimmer Effect
        shine?.postDelayed(shimmerRunnable, 500)
    }

    /**
     * Each call cancels the previous animator and creates a new one; shimmerAnimator is
     * overwritten, and set to null if creation fails.
     */
    private fun startShimmer() {
        // Cancelling first keeps one animator running, even when several posts of the runnable
        // arrive.
        shimmerAnimator?.cancel()
        var animator: ObjectAnimator? = null
        if (shine != null) {
            try {
                // Example: a 600 px measured bar plus an 80 px offset gives a 680 px sweep.
                // Without a rating bar view, the screen width is used, and the measured width is 0
                // before the bar is measured.
                val width = ratingBar?.let { it.measuredWidth + SHIMMER_OFFSET } ?: ViewUtils2.getScreenWidth().toFloat()

                val objectAnimator = ObjectAnimator.ofFloat(shine, "translationX", 0f, width)
                // Each sweep lasts 800 ms and repeats until cancelled, beginning after a 5 second
                // start delay.
                objectAnimator.duration = 800
                objectAnimator.interpolator = AccelerateInterpolator()
                objectAnimator.repeatCount = ObjectAnimator.INFINITE
                objectAnimator.startDelay = TimeUnit.SECONDS.toMillis(5)
                objectAnimator.addListener(HideOnEndAnimatorListener(shine, objectAnimator))
                objectAnimator.start()

                animator = objectAnimator

            } catch (e: Exception) {
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
            }
        }
        shimmerAnimator = animator
    }


}
