/*
 * Accepts a segment only when it is non-null, its weight is above zero and it has a color.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.GraphSegmentData

object SegmentValidFilter : (GraphSegmentData?) -> Boolean {
    override fun invoke(data: GraphSegmentData?): Boolean {
        return data?.weight.let { it != null && it > 0f } && data?.color != null
    }
}
