/*
 * Runs once, when the subtitle under a step circle is about to be drawn, and places that circle
 * and its subtitle in the stepper's constraints. It clones the stepper's current ConstraintSet,
 * adds the circle's and the text's links, chooses left, right or centre alignment, and applies the
 * set back to the stepper.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zomato.ui.atomiclib.atom.ZTextView

class ProgressTextLayoutTask(
    val progressText: ZTextView,
    val stepper: TimelineProgressStepper,
    val progressView: FrameLayout,
    val startMargin: Int?,
    val minWidth: Int,
    val index: Int,
    val count: Int,
    val suppressEdges: Boolean
) : Runnable {

    override fun run() {
        // Read at run time because the subtitle only has a measured width once it has been laid
        // out for drawing.
        val textWidth = progressText.width
        val constraintSet = ConstraintSet()
        constraintSet.clone(stepper)
        constraintSet.connect(progressView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // startMargin holds a view id here. When it is null, the circle's start is tied to the
        // start of id 0, which ConstraintSet uses for the parent.
        constraintSet.connect(
            progressView.id,
            ConstraintSet.START,
            startMargin ?: 0,
            if (startMargin != null) ConstraintSet.END else ConstraintSet.START
        )
        constraintSet.connect(progressText.id, ConstraintSet.TOP, progressView.id, ConstraintSet.BOTTOM, stepper.microSpacing)
        constraintSet.connect(progressText.id, ConstraintSet.START, progressView.id, ConstraintSet.START)
        constraintSet.connect(progressText.id, ConstraintSet.END, progressView.id, ConstraintSet.END)
        // A subtitle wider than minWidth on the first or last step would overhang the stepper, so
        // the first step keeps only its start link and the last step only its end link. For
        // example, a 60px label under a 40px circle at index 0 starts flush with the circle.
        if (index == 0 && textWidth > minWidth && !suppressEdges) {
            // align lefts
            constraintSet.clear(progressText.id, ConstraintSet.END)
        } else if (index == count - 1 && textWidth > minWidth && !suppressEdges) {
            // align rights
            constraintSet.clear(progressText.id, ConstraintSet.START)
        } else {
            // align centers
            constraintSet.connect(progressText.id, ConstraintSet.START, progressView.id, ConstraintSet.START)
            constraintSet.connect(progressText.id, ConstraintSet.END, progressView.id, ConstraintSet.END)
        }
        constraintSet.applyTo(stepper)
    }
}
