package com.zomato.ui.lib.utils.rv.data

/**
 * Side of its row along which a triangle (TriangleData2) is placed.
 */
enum class Alignment {
    RIGHT
}
