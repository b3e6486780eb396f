/*
 * Holds one accordion snippet read through Gson: a header, a list of child snippets, an id from
 * accordion_id and two additional-info flags. The fields expanded, curatedExpandedSnippets,
 * isCollapsible and castImageAsDrawable carry no Expose or SerializedName annotation and are meant
 * to be set in code.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

data class AccordionSnippetDataType7(
    @Expose
    @SerializedName("header_data")
    val headerData: AccordionType7HeaderData? = null,
    @Expose
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("accordion_id")
    override var id: String? = null,
    @Expose
    @SerializedName("should_fetch_additional_info")
    var shouldFetchAdditionalInfo: Boolean? = null,
    @Expose
    @SerializedName("is_additional_info_fetched")
    var isAdditionalInfoFetched: Boolean? = null,
    var expanded: Boolean = false,
    var curatedExpandedSnippets: List<SnippetItem>? = null,
    val isCollapsible: Boolean = true,
    val castImageAsDrawable: Boolean = false
) : BaseSnippetData(),
    SnippetItem,
    Identifiable
