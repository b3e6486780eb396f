package com.elsavo.app.hpuikit.molecule

import android.animation.Animator
import android.graphics.Matrix

/** Sets the zoom view's final matrix when its zoom animation ends. */
class ImageMatrixListener(
    val zoomView: HPZoomImageView,
    val matrix: Matrix,
) : HPZoomImageView.ZoomAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        // The matrix is applied only once the zoom animation finishes, so the view keeps its
        // current matrix while the animation runs.
        zoomView.imageMatrix = matrix
    }
}
