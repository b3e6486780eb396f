/*
 * Holds one search tab's settings as Gson reads them from JSON, each property bound to the key in
 * its SerializedName. Every property is nullable, so missing JSON keys leave nulls rather than
 * failing. Because this is a plain class rather than a data class, the hand-written equals,
 * hashCode and toString below supply value semantics over all eight constructor properties,
 * private ones included. Two instances parsed from identical JSON therefore compare equal and hash
 * alike.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class SearchTabData (
    @SerializedName("results_for_tab")
    @Expose
    private val resultTabId: String? = null,

    @SerializedName("prefetch_config")
    @Expose
    private val prefetchConfig: ResultPreFetchConfig? = null,

    @SerializedName("tab_snippet")
    @Expose
    val tabSnippet: SnippetResponseData? = null,

    @SerializedName("ttl")
    @Expose
    private val resultTtl: Long? = 0L,

    @SerializedName("tab_config")
    @Expose
    val tabConfig: TabConfig? = null,

    @SerializedName("search_bar_right_container_config")
    @Expose
    private val searchBarTabConfig: List<SearchBarTabConfigItem>? = null,

    @SerializedName("search_bar")
    @Expose
    private val searchBarData: SearchBarData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
) : Serializable, SnippetItem {

    /**
     * Compares every property in the same order hashCode combines them, which keeps equal objects
     * hashing equally; the class is final, so the is check admits only SearchTabData itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTabData) return false

        if (resultTabId != other.resultTabId) return false
        if (prefetchConfig != other.prefetchConfig) return false
        if (tabSnippet != other.tabSnippet) return false
        if (resultTtl != other.resultTtl) return false
        if (tabConfig != other.tabConfig) return false
        if (searchBarTabConfig != other.searchBarTabConfig) return false
        if (searchBarData != other.searchBarData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null property contributes 0 and each step multiplies by 31 with Int wraparound; if
        // only resultTabId is set, with hash h, the result is h times 31 to the seventh power.
        var result = resultTabId?.hashCode() ?: 0
        result = 31 * result + (prefetchConfig?.hashCode() ?: 0)
        result = 31 * result + (tabSnippet?.hashCode() ?: 0)
        result = 31 * result + (resultTtl?.hashCode() ?: 0)
        result = 31 * result + (tabConfig?.hashCode() ?: 0)
        result = 31 * result + (searchBarTabConfig?.hashCode() ?: 0)
        result = 31 * result + (searchBarData?.hashCode() ?: 0)
        // bgColor is a var, so changing it after the object is stored in a HashSet or used as a
        // HashMap key changes its hash and can make it unfindable.
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the private properties too, so logged output exposes every parsed value.
        return "SearchTabData(resultTabId=$resultTabId, prefetchConfig=$prefetchConfig, tabSnippet=$tabSnippet, resultTtl=$resultTtl, tabConfig=$tabConfig, searchBarTabConfig=$searchBarTabConfig, searchBarData=$searchBarData, bgColor=$bgColor)"
    }

}
