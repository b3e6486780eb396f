/*
 * Drives a stack animation frame by frame: each update reads the animator's Float value as
 * progress and lays out up to four pages, starting at a base index computed from the selected
 * position. Each page moves toward its stacked end pose in proportion to progress, so 0 leaves it
 * untouched and 1 reaches the full offset. The page just before the base is hidden on every frame.
 */
package com.zomato.ui.lib.organisms.galleryView

import android.animation.ValueAnimator
import com.google.android.play.core.splitinstall.l0

class StackAnimationUpdateListener(
    private val galleryView: BaseGalleryView,
    private val stackOffset: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val base = galleryView.computeStackBase(galleryView.selectedPosition)
        val progress = animator.animatedValue as Float

        for (k in 0 until 4) {

            // If no item view is found for base + k, that slot is skipped and the loop moves on to
            // the next one.
            val view = l0.recyclerViewOf(galleryView.viewPager)?.findViewHolderForAdapterPosition(base + k)?.itemView ?: continue

            // For a width of 100 and k = 2, endTx is -200 + 20 = -180 and endScale at progress 1
            // is 0.8. At progress 0.5 these are -90 and 0.9. With a stackOffset of 10, endTz is
            // -4.
            val endTx = -view.width * k + view.width * 0.20f * k / 2
            val endTz = (-stackOffset * 0.20f) * k

            view.translationX = endTx * progress
            view.translationZ = endTz * progress

            val endScale = 1 - (0.20f * k) / 2 * progress
            view.scaleX = endScale
            view.scaleY = endScale

            view.alpha = 1f
            view.requestLayout()

            l0.recyclerViewOf(galleryView.viewPager)?.findViewHolderForAdapterPosition(base - 1)?.itemView?.let {
                it.alpha = 0f
                it.requestLayout()
            }
        }
    }
}
