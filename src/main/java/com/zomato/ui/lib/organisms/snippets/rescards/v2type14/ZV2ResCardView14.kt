/*
 * Binds a restaurant card whose data has a title, subtitle, left image, optional gradient,
 * separator and vertical subtitles. The base class inflates the layout lazily, and onViewInflated
 * then caches the child views. Every setter depends on that caching and does nothing for a view
 * that was not found. setBaseData is the single entry point: it stores the data in currentData and
 * passes the same object to each private setter. Until inflation, getShimmerView supplies a tall
 * rounded placeholder that uses the same corner radius as the card.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14

import com.zomato.ui.atomiclib.utils.bindSeparator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.BaseDeferredInflateView
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ClickableCard
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewUtils

/**
 * interaction is a mutable var, so a listener can be swapped after the view is built.
 */
open class ZV2ResCardView14(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    open var interaction: ResCardInteraction? = null
) : BaseDeferredInflateView(ctx, attrs, defStyleAttr) {
    private var titleView: StaticTextView? = null
    private var subtitleView: StaticTextView? = null
    private var leftImageView: ZRoundedImageView? = null
    private var verticalSubtitlesView: VerticalSubtitleView? = null
    private var verticalSubtitlesLayout: LinearLayout? = null
    private var gradientView: View? = null
    private var bottomContainer: ConstraintLayout? = null
    private var dummyBottomView: View? = null
    private var bottomSeparator: ZSeparator? = null
    /**
     * Corner radius in pixels, shared by the inflated card and the shimmer placeholder so both
     * have the same rounded outline.
     */
    val cornerRadius = context.resources.getDimension(R.dimen.dimen_20)
    /**
     * Holds the last value passed to setBaseData, including null, so other code can read back what
     * is bound.
     */
    var currentData: ZV2ResCardData14? = null

    /**
     * The gradient strip is shown only when data has a gradient, with TOP_BOTTOM passed as the
     * default orientation; otherwise it is removed from layout with GONE.
     */
    private fun setGradientView(data: ZV2ResCardData14?) {
        when {
            data?.gradient != null -> {
                gradientView?.visibility = VISIBLE
                gradientView?.let {
                    ViewUtils2.applyGradient(
                        it,
                        data.gradient,
                        defaultOrientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                }
            }
            else -> gradientView?.visibility = GONE
        }
    }

    private fun setImage(data: ZV2ResCardData14?) {
        // The image view is sized from the size_64 dimension in both directions before the image
        // is bound.
        ViewUtils.setImageWithSize(leftImageView, data?.imageData, R.dimen.size_64, R.dimen.size_64)
        ViewUtils2.bindImage(leftImageView, data?.imageData, null)
        val imageData = data?.imageData
        // A circle is made by rounding the corners by half the width: the data's width converted
        // to pixels, or the size_64 pixel offset when width is null. For example, a 128 px side
        // gives a 64 px radius.
        if (imageData?.type == ImageShape.CIRCLE) {
            leftImageView?.setCornerRadius(
                (imageData?.width?.let { width ->
                    ViewUtils2.toPixels(width)
                } ?: context.resources.getDimensionPixelOffset(R.dimen.size_64)) / 2f
            )
        } else {
            // Any other shape, including a null type, resets the radius to 0, so a reused view
            // drops earlier rounding.
            leftImageView?.setCornerRadius(0f)
        }
    }

    private fun setTitleAndSubtitles(data: ZV2ResCardData14?) {
        StaticViewBinder.bindText(titleView, data?.titleData)
        StaticViewBinder.bindText(subtitleView, data?.subtitleData)
    }

    private fun setVerticalSubtitles(data: ZV2ResCardData14?) {
        // Vertical subtitles are read through the ClickableCard interface. Data that is not a
        // ClickableCard yields null and takes the hide branch, as does a layout that was not
        // found.
        val verticalSubtitlesData = (data as? ClickableCard)?.verticalSubtitles
        if(verticalSubtitlesData != null
            && verticalSubtitlesLayout != null) {
            ViewUtils.bindSubtitles(
                verticalSubtitlesLayout!!.context,
                verticalSubtitlesData,
                verticalSubtitlesLayout!!,
                12,
                R.attr.color_base_grey_400,
                R.dimen.sushi_spacing_micro,
                null,
                2,
                verticalSubtitlesView,
                null,
                null,
                context.resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_extra),
                null,
                false)
        } else {
            // Both the layout and the subtitle view are hidden so neither keeps space in the card.
            verticalSubtitlesLayout?.visibility = GONE
            verticalSubtitlesView?.visibility = GONE
        }
    }

    private fun setBottomContainer(data: ZV2ResCardData14?) {
        // The container shows only for a non-empty subtitle list; a null or empty list hides it
        // and clears its background.
        if (data?.verticalSubtitles?.isNotEmpty() == true) {
            // The background is the gradient's last colour, at index size − 1 (for example, 2 for
            // three colours). With null colors the index falls back to 0, getOrNull turns an
            // out-of-range index into null, and black is used when no colour resolves.
            bottomContainer?.let { bottomContainerLayout ->
                bottomContainerLayout.setBackgroundColor(ViewUtils2.resolveColor(context, data?.gradient?.colors?.getOrNull(data?.gradient?.colors?.size?.minus(1) ?: 0))
                                                             ?: ContextCompat.getColor(context, R.color.sushi_color_black))
            }
            bottomContainer?.visibility = VISIBLE
        } else {
            bottomContainer?.background = null
            bottomContainer?.visibility = GONE
        }

        // The separator is rebound on every call, whether the container is shown or hidden.
        bottomSeparator?.let { it.bindSeparator(data?.separatorData) }


        // The dummy view gets the same last-gradient-or-black colour even when the bottom
        // container is hidden.
        dummyBottomView?.let {
            it.setBackgroundColor(
                ViewUtils2.resolveColor(context, data?.gradient?.colors?.getOrNull(data?.gradient?.colors?.size?.minus(1) ?: 0))
                    ?: ContextCompat.getColor(context, R.color.sushi_color_black)
            )
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Runs after the deferred layout is inflated. It applies the corner radius to the root, caches
     * each child by id, and loads a state list animator from scale_animator.
     */
    override fun onViewInflated(view: View) {
        ViewUtils2.applyCornerRadius(cornerRadius, 0, view)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        leftImageView = view.findViewById(R.id.left_image)
        verticalSubtitlesView = view.findViewById(R.id.vertical_subtitles_view)
        verticalSubtitlesLayout = view.findViewById(R.id.vertical_subtitles_ll)
        gradientView = view.findViewById(R.id.gradient_view)
        bottomContainer = view.findViewById(R.id.bottom_container)
        dummyBottomView = view.findViewById(R.id.dummy_bottom_subtitles)
        bottomSeparator = view.findViewById(R.id.bottom_separator)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Builds a full-width placeholder 75% of the screen tall (for example, 1500 px on a 2000 px
     * screen). It uses the card's corner radius, grey shimmer colours on a transparent base, and a
     * small elevation.
     */
    override fun getShimmerView(): View {
        val view = View(context)
        view.apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (ViewUtils2.screenHeight() * 0.75).toInt()
            )
            id = R.id.ghost_view
            background = ViewUtils2.createShimmerBackground(
                cornerRadius, ContextCompat.getColor(context, R.color.sushi_grey_100), this
            )
            ViewUtils2.applyShimmerColors(
                this,
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.sushi_grey_600)
            )
            elevation =
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        }
        return view
    }

    /**
     * currentData is assigned before the null check, so a null clears it but returns early,
     * leaving the views showing the previous binding.
     */
    fun setBaseData(data: ZV2ResCardData14?) {
        currentData = data
        if (data == null) return
        setTitleAndSubtitles(data)
        setImage(data)
        setBottomContainer(data)
        setGradientView(data)
        setVerticalSubtitles(data)
    }

    interface ResCardInteraction : RestaurantClickListener
}
