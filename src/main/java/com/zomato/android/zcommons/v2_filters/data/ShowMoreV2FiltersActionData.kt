/*
 * Payload for a show-more filters action, carrying an id, a header, a background color and the
 * SectionConfig that lays out the section.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * Unlike ShowMoreV2FiltersInitModel, it carries no filter list.
 */
data class ShowMoreV2FiltersActionData(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("config") @Expose val config: SectionConfig? = null,
) : Identifiable, Serializable
