/*
 * On each animation frame, copies the view's current image matrix, puts the animated Float at
 * valueIndex (which must be 0 to 8), and sets the result back, so the other eight entries keep
 * their current values.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.ValueAnimator
import android.graphics.Matrix

internal class ZoomMatrixAnimationUpdater(
    private val zoomView: HPZoomImageView,
    private val valueIndex: Int
) : ValueAnimator.AnimatorUpdateListener {

    private val matrix = Matrix()
    private val matrixValues = FloatArray(9)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentZoomDropOffScale = zoomView.imageMatrix
        matrix.set(currentZoomDropOffScale)
        matrix.getValues(matrixValues)

        val value = animation.animatedValue as Float
        matrixValues[valueIndex] = value
        matrix.setValues(matrixValues)
        zoomView.imageMatrix = matrix
    }
}
