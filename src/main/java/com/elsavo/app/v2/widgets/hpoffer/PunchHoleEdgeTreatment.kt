/*
 * Shapes one edge of the offer card. getEdgePath adds a half-circle arc of holeRadius around
 * center times midpointRatio, then draws a line to the end of the edge.
 */
package com.elsavo.app.v2.widgets.hpoffer

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

// Cuts a semicircular notch into the edge, placed at midpointRatio times the edge's center
class PunchHoleEdgeTreatment(
    private val holeRadius: Float,
    private val midpointRatio: Float
) : EdgeTreatment() {
    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        // interpolation scales the radius, so at 0 the hole shrinks to nothing.
        val radius = holeRadius * interpolation
        // On a 300 px edge the center is 150, and a ratio of 0.5 puts the hole at 75 px.
        val holeCenter = center * midpointRatio
        shapePath.addArc(
            holeCenter - radius,
            -radius,
            holeCenter + radius,
            radius,
            180f,
            -180f
        )
        shapePath.lineTo(length, 0f)
    }
}
