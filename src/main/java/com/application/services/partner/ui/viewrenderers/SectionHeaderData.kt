package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A coloured section header row of the orders alert list: its text, text size, text colour,
 * background colour, font weight and vertical padding.
 */
data class SectionHeaderData(
    val text: String,
    val textSize: Float,
    val textColor: Int,
    val bgColor: Int,
    val fontWeight: Int,
    val verticalPadding: Int
) : ListItem {

    /** The same header with another text and background colour. */
    fun copyWith(text: String, bgColor: Int): SectionHeaderData = copy(text = text, bgColor = bgColor)
}
