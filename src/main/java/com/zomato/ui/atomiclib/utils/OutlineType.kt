package com.zomato.ui.atomiclib.utils

/**
 * Which corners of a view an outline rounds: the top two, the bottom two, or all four.
 */
enum class OutlineType {
    TOP, BOTTOM, BOTH
}
