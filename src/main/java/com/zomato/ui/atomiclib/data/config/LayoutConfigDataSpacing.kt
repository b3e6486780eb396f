package com.zomato.ui.atomiclib.data.config

/**
 * LayoutConfigData built from a vertical and a horizontal spacing: the vertical one pads the top and
 * bottom, the horizontal one the start and end. The nullable types keep positional
 * LayoutConfigData(a, b) calls on the constructor.
 */
fun LayoutConfigData(vertical_spacing: Int?, horizontal_spacing: Int?): LayoutConfigData {
    val vertical = vertical_spacing ?: 0
    val horizontal = horizontal_spacing ?: 0
    return LayoutConfigData(
        paddingTop = vertical,
        paddingBottom = vertical,
        paddingStart = horizontal,
        paddingEnd = horizontal
    )
}
