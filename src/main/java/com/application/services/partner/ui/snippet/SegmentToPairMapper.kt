/*
 * Turns a graph segment into a (weight, color) pair, using 0 for a missing segment, weight or
 * color.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.GraphSegmentData

object SegmentToPairMapper : (GraphSegmentData?) -> Pair<Float, Int> {
    override fun invoke(data: GraphSegmentData?): Pair<Float, Int> {
        return (data?.weight ?: 0f) to (data?.color?.resolveColor() ?: 0)
    }
}
