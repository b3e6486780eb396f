/*
 * Starting data for a show-more filters view: the same id, header, background color and
 * SectionConfig as the action, plus the filter items to list.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * All fields are read-only vals, so a changed model needs copy(), and a missing filters key leaves
 * filterItemList null rather than empty.
 */
data class ShowMoreV2FiltersInitModel(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("filters") @Expose val filterItemList: List<FilterObject.FilterItem>? = null,
    @SerializedName("config") @Expose val config: SectionConfig? = null
) : Serializable , Identifiable
