/*
 * Wraps the nullable, private list of dialog objects read from the "modals" key.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class V2ModalFiltersData(
    @Expose @SerializedName("modals") private val filtersV2DialogObjectList: List<FiltersV2DialogObject>? = null
) : Serializable
