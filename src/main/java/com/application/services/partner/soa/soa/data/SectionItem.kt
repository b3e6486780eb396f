/*
 * Describes one row with left, subtitle and right text, which can hold further SectionItem rows in
 * sub_list, so rows form a tree of any depth.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both Boolean flags are nullable, so a missing is_sub_list_expanded_default or
 * show_bottom_separator arrives as null rather than false, and whoever reads it must pick a
 * default.
 */
data class SectionItem(
    @SerializedName("left_text")
    @Expose
    val leftText: ZMTextConfig?,

    @SerializedName("subtitle")
    @Expose
    val subtitleText: ZMTextConfig?,

    @SerializedName("right_text")
    @Expose
    val rightText: ZMTextConfig?,

    @SerializedName("sub_list")
    @Expose
    val subList: List<SectionItem>?,

    @SerializedName("is_sub_list_expanded_default")
    @Expose
    val isSubListExpandedByDefault: Boolean?,

    @SerializedName("show_bottom_separator")
    @Expose
    val showBottomSeparator: Boolean?
)
