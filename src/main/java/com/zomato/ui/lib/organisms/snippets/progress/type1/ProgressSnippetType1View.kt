/*
 * Shows a progress bar that fills over a configured time and an optional right button, reporting
 * button clicks and the end of the fill to an optional interaction listener. setData stores the
 * data before binding, because the click handler, the animation duration and the end callback all
 * read the stored data when they run.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ProgressBarAnimation

class ProgressSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ProgressSnippetType1Interaction? = null
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
),
    DataBindable<ProgressSnippetType1Data> {

    /**
     * Milliseconds to wait before animating, and the fallback of 5 units of 1000 ms each used when
     * no display duration is set.
     */
    private val startDelay: Long = 30
    private val defaultUnits = 5
    private val scaleTo = 1f
    private val unitDuration: Long = 1000
    var data: ProgressSnippetType1Data? = null
        private set


    /**
     * Runs before the property initializers below, since Kotlin initializes in declaration order;
     * the findViewById lookups would fail without the inflated layout.
     */
    init {
        inflate(context, R.layout.layout_progress_snippet_type_1, this)
    }

    val progressBar: ZProgressBar = findViewById(R.id.progress)

    private val rightButton: ZButton =
    findViewById<ZButton>(R.id.right_button).apply {
    // Clicks are forwarded only when the bound data has right button data.
    setOnClickListener { v ->
    data?.rightButtonData?.let {
    interaction?.onProgressSnippetType1RightButtonClicked(it)
    }
    }
    }



    /**
     * Null bar data hides the bar; otherwise the bar is reset to DEFAULT_VALUE and, after
     * startDelay, run through a ProgressBarAnimation built with 0f and scaleTo.
     */
    private fun setProgressData(data: ProgressBarData?) = with(progressBar) {
        data?.let {
            visibility = View.VISIBLE
            val animation: Animation = ProgressBarAnimation(
                    this,
                    0f, scaleTo)

            animation.apply {
                // A display duration of 3 gives 3 × 1000 = 3000 ms; a null one gives 5 × 1000 =
                // 5000 ms.
                duration = (this@ProgressSnippetType1View.data?.progressBarData?.getDisplayDuration()
                        ?: defaultUnits) * unitDuration
                interpolator = AccelerateDecelerateInterpolator()
            }
            setBackGroundColor(this@ProgressSnippetType1View.data?.progressBarData?.getBgColor())
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    interaction?.onProgressSnippetType1AnimationFinished(data = this@ProgressSnippetType1View.data)
                }
            })
            clearAnimation()
            progress = DEFAULT_VALUE
            postDelayed({
                startAnimation(
                    animation
                )
            }, startDelay)
        } ?: kotlin.run { visibility = GONE }
    }

    /**
     * Null input is ignored, leaving the previous data and views as they were.
     */
    override fun setData(data: ProgressSnippetType1Data?) {
        if (data == null) {
            return
        }
        this.data = data
        rightButton.setButtonData(data.rightButtonData)
        setProgressData(this.data?.progressBarData)
    }

    interface ProgressSnippetType1Interaction {
        fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)
        fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
