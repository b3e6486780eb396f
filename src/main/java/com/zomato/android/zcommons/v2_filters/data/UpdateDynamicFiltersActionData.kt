/*
 * Carries an update action that names a parent modal by its key, with filter info and an update
 * type as a raw string; every field may be null.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import java.io.Serializable

data class UpdateDynamicFiltersActionData(
    @Expose @SerializedName("parent_v2_modal_key") val parentV2ModalID: String? = null,
    @Expose @SerializedName("filter_info") val filterInfo: SearchData.FilterInfo? = null,
    @Expose @SerializedName("update_type") val updateType: String? = null
) : Serializable
