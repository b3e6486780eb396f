/*
 * A Gson model for a type-1 info rail: an optional header, plus the RailItemsData list read from
 * the "items" key, which stays null if that key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class InfoRailSnippetDataType1(
    @SerializedName("header_data") @Expose val headerData: InfoRailHeaderData? = null,
    @SerializedName("items") @Expose val railImages: List<RailItemsData>? = null
) : Serializable, SnippetItem
