package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Spacing built from an optional spacingData, using SpacingHelper for defaults.
 */
interface SpacingWrapper: Spacing, Serializable {

    object SpacingHelper {

        /**
         * Int.MIN_VALUE marks a missing side, e.g. null spacingData gives -2147483648 for every
         * side, never 0.
         */
        fun topSpacingOrDefault(spacingWrapper: SpacingWrapper): Int {
            return spacingWrapper.spacingData?.topSpacing ?: Int.MIN_VALUE
        }

        fun bottomSpacingOrDefault(spacingWrapper: SpacingWrapper): Int {
            return spacingWrapper.spacingData?.bottomSpacing ?: Int.MIN_VALUE
        }

        fun leftSpacingOrDefault(spacingWrapper: SpacingWrapper): Int {
            return spacingWrapper.spacingData?.leftSpacing ?: Int.MIN_VALUE
        }

        fun rightSpacingOrDefault(spacingWrapper: SpacingWrapper): Int {
            return spacingWrapper.spacingData?.rightSpacing ?: Int.MIN_VALUE
        }
    }

    override val leftSpacing: Int
    override val rightSpacing: Int

    val spacingData: Spacing?
}
