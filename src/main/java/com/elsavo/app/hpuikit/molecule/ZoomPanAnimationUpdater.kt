/*
 * On each frame, starts again from startMatrix and adds every delta multiplied by the animated
 * progress, so progress 0 gives startMatrix and 1 gives startMatrix plus the full deltas.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.ValueAnimator
import android.graphics.Matrix

/**
 * Interpolates translation and scale linearly from startMatrix by the given deltas.
 * HPZoomImageView animates its zoom steps (double tap, snap back) with it.
 */
internal class ZoomPanAnimationUpdater(
    private val zoomView: HPZoomImageView,
    private val startMatrix: Matrix,
    private val deltaTransX: Float,
    private val deltaTransY: Float,
    private val deltaScaleX: Float,
    private val deltaScaleY: Float
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The copy taken from the view here is overwritten by startMatrix on every frame, so the
     * matrix serves only as a reused buffer.
     */
    private val workingMatrix = Matrix(zoomView.imageMatrix)
    private val matrixValues = FloatArray(9)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        workingMatrix.set(startMatrix)
        workingMatrix.getValues(matrixValues)
        // Example: start scale 1, deltaScaleX 2 and progress 0.25 give scale 1.5. Skew and
        // perspective entries always stay as they are in startMatrix.
        matrixValues[Matrix.MTRANS_X] += deltaTransX * progress
        matrixValues[Matrix.MTRANS_Y] += deltaTransY * progress
        matrixValues[Matrix.MSCALE_X] += deltaScaleX * progress
        matrixValues[Matrix.MSCALE_Y] += deltaScaleY * progress
        workingMatrix.setValues(matrixValues)
        zoomView.imageMatrix = workingMatrix
    }
}
