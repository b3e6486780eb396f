/*
 * Models a generic page's response as Gson reads it: status, the snippet list, sticky header,
 * titles, scroll target, filter, tabs, empty state, primary and secondary buttons, footer title,
 * generic header and footer snippets, background and status bar settings. Every property is
 * read-only, and each is either nullable or has a default. The getters below the constructor
 * expose some of these values under other names. withResults builds a new response with a
 * different snippet list instead of changing this one.
 */
package com.application.services.partner.screens.generic.model

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.FilterInfoConfig
import com.application.services.partner.ui.snippet.model.GenericTabSnippetData
import com.application.services.partner.ui.snippet.model.StatusBarConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMEmptyStateConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A field with an alternate name accepts either JSON key: header or sticky_header, title or
 * page_title, background_color or bg_color. If both keys appear, Gson keeps the one it reads last.
 */
open class GenericSnippetResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("results")
    val results: List<GenericSnippetData>? = null,
    @Expose
    @SerializedName(value = "header", alternate = ["sticky_header"])
    val stickyHeader: GenericSnippetHeader? = null,
    @Expose
    @SerializedName(value = "title", alternate = ["page_title"])
    val title: String? = null,
    @Expose
    @SerializedName("page_subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("auto_scroll_to_section")
    val scrollToPosition: Int = 0,
    @Expose
    @SerializedName("filter_info")
    val filterInfo: FilterInfoConfig? = null,
    @Expose
    @SerializedName("tabs")
    val tabs: List<GenericTabSnippetData>? = null,
    @Expose
    @SerializedName("empty_state")
    val emptyState: ZMEmptyStateConfig? = null,
    @Expose
    @SerializedName("primary_button")
    val primaryButton: ZMButtonConfig? = null,
    @Expose
    @SerializedName("secondary_button")
    val secondaryButton: ZMButtonConfig? = null,
    @Expose
    @SerializedName("footer_title")
    val footerTitle: ZMTextConfig? = null,
    @Expose
    @SerializedName("generic_header")
    val genericHeader: GenericSnippetData? = null,
    @Expose
    @SerializedName("generic_footer")
    val genericFooter: GenericSnippetData? = null,
    @Expose
    @SerializedName(value = "background_color", alternate = ["bg_color"])
    val backgroundColor: ColorConfig? = null,
    @Expose
    @SerializedName("status_bar_config")
    val statusBarConfig: StatusBarConfig? = null,
) {
    /** The page's parts under the names its loader reads: header, snippets, header / footer snippet, background. */
    val header: GenericSnippetHeader? get() = stickyHeader
    val snippets: List<GenericSnippetData>? get() = results
    val headerData: GenericSnippetData? get() = genericHeader
    val footerData: GenericSnippetData? get() = genericFooter
    val background: ColorConfig? get() = backgroundColor
    // Returns a new base-class response with the given list as its results. It carries over
    // status, sticky header, title, subtitle, scroll position, filter, tabs, generic header and
    // footer, background and status bar from this instance; every other field takes its default. A
    // subclass instance calling this gets back a plain GenericSnippetResponse.
    fun withResults(results: ArrayList<GenericSnippetData>?): GenericSnippetResponse {
        return GenericSnippetResponse(
            status = this.status,
            results = results,
            stickyHeader = this.stickyHeader,
            title = this.title,
            subtitle = this.subtitle,
            scrollToPosition = this.scrollToPosition,
            filterInfo = this.filterInfo,
            tabs = this.tabs,
            genericHeader = this.genericHeader,
            genericFooter = this.genericFooter,
            backgroundColor = this.backgroundColor,
            statusBarConfig = this.statusBarConfig,
        )
    }
}
