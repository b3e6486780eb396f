package com.zomato.ui.lib.snippets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.galleryView.ActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ProgressDataType2

/**
 * A horizontal progress bar: a rounded track in bgColor, filled from the start up to progress
 * percent with the progressColors gradient, a title over it and optional images at either end.
 * With shouldAnimateToCompletion the fill grows from empty once the bar is laid out.
 */
class LinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ProgressDataType2> {

    private val leftImage: ZRoundedImageView = ZRoundedImageView(context)
    private val rightImage: ZRoundedImageView = ZRoundedImageView(context)
    private val track: FrameLayout = FrameLayout(context)
    private val fill: View = View(context)
    val titleView: ZTextView = ZTextView(context)

    private var data: ProgressDataType2? = null
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val imageSize = resources.getDimensionPixelSize(R.dimen.size_24)
        addView(leftImage, LayoutParams(imageSize, imageSize))
        track.addView(fill, FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT))
        track.addView(
            titleView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        addView(track, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightImage, LayoutParams(imageSize, imageSize))
    }

    override fun setData(data: ProgressDataType2?) {
        this.data = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val radius = ViewUtils.dpToPx(data.cornerRadius ?: DEFAULT_CORNER_RADIUS).toFloat()

        track.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(ViewUtils.getColorFromData(context, data.bgColor) ?: resources.getColor(R.color.sushi_grey_200))
        }
        val colors = data.progressColors?.mapNotNull { ViewUtils.getColorFromData(context, it) }
        fill.background = GradientDrawable().apply {
            cornerRadius = radius
            when {
                colors.isNullOrEmpty() -> setColor(resources.getColor(R.color.sushi_green_500))
                colors.size == 1 -> setColor(colors[0])
                else -> {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    setColors(colors.toIntArray())
                }
            }
        }

        ViewUtils.setTextData(titleView, ZTextData.create(22, data.title))
        ViewUtils.setImageData(leftImage, data.leftImage, null)
        ViewUtils.setImageData(rightImage, data.rightImage, null)

        animator?.cancel()
        if (data.shouldAnimateToCompletion == true) {
            setFillFraction(0f)
            post(ActionRunnable(this, 19))
        } else {
            track.post { setFillFraction(progressFraction()) }
        }
    }

    /**
     * Grows the fill from empty to the bound progress.
     */
    fun runProgressAnimation() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, progressFraction()).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener { setFillFraction(it.animatedValue as Float) }
            start()
        }
    }

    private fun progressFraction(): Float = ((data?.progress ?: 0).coerceIn(0, 100)) / 100f

    private fun setFillFraction(fraction: Float) {
        val params = fill.layoutParams
        params.width = (track.width * fraction).toInt()
        fill.layoutParams = params
    }

    companion object {
        private const val DEFAULT_CORNER_RADIUS = 4
        private const val ANIMATION_DURATION = 1000L
    }
}
