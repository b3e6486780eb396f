/*
 * Holds one two-text list row: left and right text, each with optional color, font weight and
 * size, plus a style type, tag, underline flag and padding flags; only leftText must be given. The
 * id fallback hashes constructor fields only, so rows with equal fields share an id until one is
 * set. The alias getters expose these same values.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TwoTextModel(
    val leftText: CharSequence?,
    val rightText: CharSequence? = "",
    val type: Int? = null,
    val showUnderline: Boolean = false,
    val removeTopPadding: Boolean = false,
    val removeBottomPadding: Boolean = false,
    val tagText: String? = null,
    val leftTextColor: Int? = null,
    val leftTextFontWeight: Int? = null,
    val leftTextSize: Float? = null,
    val rightTextColor: Int? = null,
    val rightTextFontWeight: Int? = null,
    val rightTextSize: Float? = null
) : ListItem {
    // Falls back to the hash code while no id has been assigned
    var id: String? = null
        get() = field ?: hashCode().toString()

    /** The fields under the names the two-text renderer reads. */
    val reduceTopMargin: Boolean get() = removeTopPadding
    val reduceBottomMargin: Boolean get() = removeBottomPadding
    val styleType: Int? get() = type
    val underlineLeftText: Boolean get() = showUnderline
    val leftFontWeight: Int? get() = leftTextFontWeight
    val rightFontWeight: Int? get() = rightTextFontWeight
    companion object
}
