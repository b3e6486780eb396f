package com.zomato.ui.atomiclib.utils

/**
 * The side of a view whose two corners are rounded.
 */
enum class CornerSide {
    LEFT, RIGHT
}
