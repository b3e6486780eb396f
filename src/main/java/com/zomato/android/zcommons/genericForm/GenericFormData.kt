/*
 * Gson model of a generic form with an optional header, filter info, snippet items, a checkbox and
 * a bottom button, each nullable and defaulting to null.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class GenericFormData(
    @Expose @SerializedName("header") val header: GenericFormHeaderData? = null,
    @Expose @SerializedName("filter_info") private val filterInfo: SearchData.FilterInfo? = null,
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("checkbox") val checkboxData: CheckboxItemData? = null,
    @Expose @SerializedName(value = "bottom_button", alternate = ["bottom_container"]) val bottomButton: BottomButtonData? = null
) : BaseTrackingData()
