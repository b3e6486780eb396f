/*
 * Holds header settings parsed by Gson: menu tab and category rail flags, title, subtitle, search
 * bar and filter button. The Boolean flags are nullable, so a missing key stays null and does not
 * mean false. clone() makes a deep copy by writing the object to JSON and reading it back, so the
 * copy shares no nested objects with the original.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

class HeaderData : Serializable, Cloneable {
    @SerializedName("should_hide_menu_tabs")
    @Expose
    private var shouldHideMenuTabs: Boolean? = null

    @SerializedName("use_sticky_menu_tabs")
    @Expose
    private var useStickyMenuTabs: Boolean? = null

    @SerializedName("should_show_category_rail")
    @Expose
    private var shouldShowCategoryRail: Boolean? = null

    @SerializedName("title")
    @Expose
    private var title: TextData2? = null

    @SerializedName("subtitle")
    @Expose
    private var subtitle: TextData2? = null

    @SerializedName("search_bar")
    @Expose
    private var searchBar: SearchBarData? = null

    @SerializedName("filter_button")
    @Expose
    private var filterButton: IconData? = null

    @SerializedName("show_sticky_category_header")
    @Expose
    private var showStickyCategoryHeader: Boolean? = null

    // Deep copy through a JSON round trip
    public override fun clone(): Any {
        return try {
            // The same app-scoped Gson both writes and reads, so the JSON keys match on both
            // sides.
            val json = BaseGsonParser.getGson(NetworkScope.APP, null).toJson(this)
            BaseGsonParser.getGson(NetworkScope.APP, null).fromJson(json, HeaderData::class.java)!!
        } catch (e: JsonSyntaxException) {
            // On a parse failure this returns a bare Any instead of a HeaderData, so callers must
            // check the type before casting.
            Any()
        }
    }
}
