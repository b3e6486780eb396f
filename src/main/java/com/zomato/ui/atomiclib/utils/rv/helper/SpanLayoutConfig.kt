/*
 * Holds serializable span settings built only through fromData, which copies sectionCount into
 * spanCount and layoutType into spanLabel; either may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData

import java.io.Serializable

class SpanLayoutConfig private constructor(
    val spanCount: Int?,
    val spanLabel: String?
) : Serializable {
    companion object {
        fun fromData(data: SpanLayoutConfigData): SpanLayoutConfig {
            return SpanLayoutConfig(
                spanCount = data.sectionCount,
                spanLabel = data.layoutType
            )
        }
    }
}
