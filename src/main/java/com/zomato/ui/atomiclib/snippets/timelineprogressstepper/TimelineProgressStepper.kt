/*
 * Builds a horizontal row of step circles joined by connector lines from a
 * TimelineProgressStepperData, and rebuilds all children on each setData. Step i is added first
 * and connector i right after it, and each is chained to the previous element through
 * previousElementId by cloning and applying a ConstraintSet one view at a time. Subtitle placement
 * is deferred to ProgressTextLayoutTask at pre-draw. When no connector width is given, the whole
 * bind waits for the first layout so the free width can be shared. The current step's connector
 * can animate its width through ViewAnimationListener.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import android.animation.ValueAnimator
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnNextLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TimelineProgressStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), DataBindable<TimelineProgressStepperData> {

    /**
     * Pixel sizes are read once from dimension resources. ProgressTextLayoutTask also reads
     * microSpacing as the gap between a circle and its subtitle.
     */
    val picoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    val nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    val microSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    val baseSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * Default circle diameter, used when the data gives no progressStart.
     */
    val iconSize = resources.getDimensionPixelSize(R.dimen.size_40)

    /** The data of the latest setData call; a deferred bind runs only while it is still the latest. */
    private var latestData: TimelineProgressStepperData? = null

    init {
        // Fills the parent's width, which the connector width computation below depends on, and
        // wraps its height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Null data leaves the current children as they are. Any other data clears them and rebuilds
     * from scratch.
     */
    override fun setData(data: TimelineProgressStepperData?) {
        if (data == null) {
            return
        }
        latestData = data
        removeAllViews()
        val items = data.items
        // The row length is the longer of the two lists, so an item or link missing at some index
        // just leaves that slot out.
        val numSteps = maxOf(items?.size ?: 0, data.connectingLinks?.size ?: 0)
        if (numSteps == 0) {
            return
        }
        // progressStart is the circle's diameter in pixels.
        val progressStart = data.progressStart ?: iconSize
        // Without an explicit gap, the free width is shared between the connectors, so binding
        // waits until the stepper has been laid out and its width is known.
        if (width == 0 && !isLaidOut && data.progressEnd.takeIf { it != 0 } == null) {
            // The identity check drops this deferred bind if setData was called again with other
            // data before the layout happened.
            doOnNextLayout { if (latestData === data) setData(data) }
            return
        }
        // A progressEnd of 0 counts as unset. Otherwise the leftover width is split across the
        // gaps: with width 1000, 3 steps and 40px circles, (1000 - 120) / 2 = 440px per connector.
        // A single step divides by 1.
        val progressEnd = data.progressEnd.takeIf { it != 0 } ?: ((width - (numSteps * progressStart)) / maxOf(numSteps - 1, 1))
        var previousElementId: Int? = null
        // The range is inclusive, so i also reaches numSteps. Each pass adds circle i and then
        // connector i.
        for (i in 0..numSteps) {
            val item = items?.let { getOrNull(i, it) }
            val progressItem = data.connectingLinks?.let { getOrNull(i, it) }
            // microSpacing serves as the dash gap, the image inset and the height of a solid
            // connector.
            val gap = microSpacing
            if (item != null) {
                val progressView = FrameLayout(context)
                val startOffset = data.extraValue
                // Only the first circle gets a left margin, of extraValue pixels, and only when
                // the stepper animates and extraValue is set.
                progressView.layoutParams = if (i == 0 && data.showAnimation && startOffset != null) {
                    ConstraintLayout.LayoutParams(progressStart, progressStart).apply {
                        leftMargin = startOffset
                    }
                } else {
                    ConstraintLayout.LayoutParams(progressStart, progressStart)
                }
                // A corner radius of half the diameter makes the square frame a circle. Dashed
                // borders use nanoSpacing dashes with microSpacing gaps.
                ViewUtils2.setRoundedBackground(
                    progressView,
                    bgColor = ColorResolver.create(colorData = item.bgColor).resolveColor(context),
                    cornerRadius = (progressStart / 2).toFloat(),
                    borderColor = ColorResolver.create(colorData = item.border?.colors?.firstOrNull())
                        .resolveColor(context),
                    borderWidth = picoSpacing,
                    dashWidth = if (item.borderType == "dashed") nanoSpacing.toFloat() else null,
                    dashGap = if (item.borderType == "dashed") gap.toFloat() else null
                )
                // The title, image and icon all fill the circle and stack in the order they are
                // added. The image is inset by gap on every side.
                progressView.addView(ZTextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    gravity = Gravity.CENTER
                    ViewUtils2.setTextData(this, TextData3.factory.fromTextModel(23, item.title))
                })
                progressView.addView(ZRoundedImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        rightMargin = gap
                        leftMargin = gap
                        topMargin = gap
                        bottomMargin = gap
                    }
                    ViewUtils2.setImage(this, item.image, null)
                })
                progressView.addView(ZIconFontTextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    ViewUtils2.setIcon(this, item.icon)
                    gravity = Gravity.CENTER
                })
                // Ids are generated so that the constraint sets here and in ProgressTextLayoutTask
                // can refer to the views.
                progressView.id = View.generateViewId()
                // The subtitle may span one circle plus one connector, less baseSpacing. For
                // example, 40 + 440 - 16 = 464px if baseSpacing were 16.
                val textMaxWidth = progressStart + progressEnd - baseSpacing
                val progressText = ZTextView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    ViewUtils2.setTextData(this, TextData3.factory.fromTextModel(23, item.subtitle))
                    gravity = Gravity.CENTER
                    maxWidth = textMaxWidth
                    id = View.generateViewId()
                }
                val applyAnimations = data.showAnimation
                addView(progressView)
                addView(progressText)
                // The subtitle's constraints wait until pre-draw, when its measured width is
                // known. previousElementId goes in as startMargin, progressStart as minWidth and
                // showAnimation as suppressEdges, so edge alignment is skipped whenever the
                // stepper animates.
                OneShotPreDrawListener.add(
                    progressText,
                    ProgressTextLayoutTask(
                        progressText,
                        this,
                        progressView,
                        previousElementId,
                        progressStart,
                        i,
                        numSteps,
                        applyAnimations
                    )
                )
                // The next connector chains to this circle.
                previousElementId = progressView.id
            }
            if (progressItem != null) {
                val progress = FrameLayout(context)
                // The width is the shared connector width. A dashed connector is picoSpacing thick
                // and a solid one is microSpacing thick.
                progress.layoutParams = ConstraintLayout.LayoutParams(
                    progressEnd,
                    if (progressItem.type == "dashed") picoSpacing else gap
                )
                val separator = ZSeparator(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    setZSeparatorType(if (progressItem.type == "dashed") 4 else 0)
                    setSeparatorColor(ColorResolver.create(colorData = progressItem.color).resolveColor(context))
                }
                progress.addView(separator)
                progress.id = View.generateViewId()
                addView(progress)
                // Cloning captures every constraint already applied, so applying the set only adds
                // this connector's links. Tying both top and bottom to the previous element
                // centres the line vertically on it. With no previous element, the line is centred
                // in the parent.
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.connect(
                    progress.id,
                    ConstraintSet.START,
                    previousElementId ?: ConstraintSet.PARENT_ID,
                    if (previousElementId != null) ConstraintSet.END else ConstraintSet.START
                )
                constraintSet.connect(
                    progress.id,
                    ConstraintSet.TOP,
                    previousElementId ?: ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    progress.id,
                    ConstraintSet.BOTTOM,
                    previousElementId ?: ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(this)
                // The next circle attaches its start to this connector's end.
                previousElementId = progress.id
                // currentStep is counted from 1, so currentStep 2 selects connector 1, the one
                // after the second circle.
                data.currentStep?.also { currentStep ->
                    if (i == currentStep - 1) {
                        progress.getChildAt(0)?.also { progressView ->
                            // The current step's connector grows from nothing to its full width.
                            progressView.post {
                                if (data.showAnimation) {
                                    ValueAnimator.ofFloat(0f, progressView.width.toFloat()).apply {
                                        // The defaults are a 1000ms run with no delay. Mode 0
                                        // makes the listener write each value to the separator's
                                        // width.
                                        duration = data.animationDuration ?: 1000L
                                        startDelay = data.animationDelay ?: 0L
                                        addUpdateListener(ViewAnimationListener(progressView, 0))
                                    }.start()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val defaultGap = 0
    }

}
