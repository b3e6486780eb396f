/*
 * Lets a type supply the four Spacing values by forwarding to whatever Spacing its getSpacingData
 * returns. Each default getter calls the matching SpacingHelper function, which reads that side
 * from the returned object or falls back to Int.MIN_VALUE when it is null, so a missing Spacing is
 * kept apart from an explicit 0.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface SpacingWrapper: Spacing, Serializable {

    /**
     * Exposed as an object so classes that override the getters, such as SnippetData2, can reuse
     * the same Int.MIN_VALUE fallback.
     */
    object SpacingHelper {

        fun topSpacingOrDefault(spacingWrapper: SpacingWrapper): Int {
            return spacingWrapper.getSpacingData()?.topSpacing ?: Int.MIN_VALUE
        }

        fun bottomSpacingOrDefault(spacingWrapper: SpacingWrapper): Int {
            return spacingWrapper.getSpacingData()?.bottomSpacing ?: Int.MIN_VALUE
        }

        fun leftSpacingOrDefault(spacingWrapper: SpacingWrapper): Int {
            return spacingWrapper.getSpacingData()?.leftSpacing ?: Int.MIN_VALUE
        }

        fun rightSpacingOrDefault(spacingWrapper: SpacingWrapper): Int {
            return spacingWrapper.getSpacingData()?.rightSpacing ?: Int.MIN_VALUE
        }
    }

    override val topSpacing: Int
        get() = SpacingHelper.topSpacingOrDefault(this)
    override val bottomSpacing: Int
        get() = SpacingHelper.bottomSpacingOrDefault(this)
    override val leftSpacing: Int
        get() = SpacingHelper.leftSpacingOrDefault(this)
    override val rightSpacing: Int
        get() = SpacingHelper.rightSpacingOrDefault(this)

    /**
     * The single member implementers must provide, and the source of all four spacing values.
     */
    fun getSpacingData(): Spacing?
}
