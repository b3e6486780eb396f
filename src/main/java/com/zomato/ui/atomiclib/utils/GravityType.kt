package com.zomato.ui.atomiclib.utils

/**
 * The side of a view whose corners [ViewUtils2.applyCornerRadiusWithGravity] rounds; the corners
 * of the other sides stay square.
 */
enum class GravityType {
    LEFT, TOP, RIGHT, BOTTOM
}
