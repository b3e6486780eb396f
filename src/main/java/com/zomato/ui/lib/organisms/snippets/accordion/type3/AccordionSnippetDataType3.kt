/*
 * Holds the type-3 accordion snippet as Gson reads it from JSON. Each field comes from the key in
 * its annotation and is null when that key is absent. ZAccordionSnippetDataType3.fromNetworkData
 * turns it into the view model and maps expanded to a Boolean.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

data class AccordionSnippetDataType3(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("expanded")
    @Expose
    val expanded: Int? = null, // 1 means expanded

    @SerializedName("data")
    @Expose
    val data: List<SnippetResponseData>? = null
) : BaseSnippetData(), SnippetItem
