/*
 * Contract for reading and setting whether bottom spacing applies and its amount.
 */
package com.zomato.ui.lib.organisms.snippets.helper

interface BottomSpacingProvider {
    fun isBottomSpacingEnabled(): Boolean
    fun setBottomSpacingEnabled(enabled: Boolean)
    fun getBottomSpacing(): Int
    fun setBottomSpacing(spacing: Int)
}
