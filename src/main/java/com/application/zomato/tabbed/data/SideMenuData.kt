/*
 * Models the side menu that Gson maps from JSON: an optional navigation header, sections, a
 * FooterData2 footer, untyped action bar items and bottom sections, a HeaderData2 header, and
 * postback params kept as a raw string.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import java.io.Serializable

/**
 * There is no override here, so the generated toString prints headerData and footerData through
 * their own overrides, and they show as HeaderData(...) and FooterData(...).
 */
data class SideMenuData(
    @SerializedName("navigation_header_data")
    @Expose
    private val navigationHeaderData: NavigationHeaderData? = null,

    @SerializedName("sections")
    @Expose
    private val sections: List<Section>?,

    @SerializedName("footer_data")
    @Expose
    private val footerData: FooterData2?,

    @SerializedName("action_bar_items")
    @Expose
    private val actionBarItems: List<Any>?,

    @SerializedName("bottom_sections")
    @Expose
    private val bottomSections: List<Any>?,

    @SerializedName("header_data")
    @Expose
    private val headerData: HeaderData2?,

    @SerializedName("postback_params")
    @Expose
    private val postbackParams: String?
) : Serializable
