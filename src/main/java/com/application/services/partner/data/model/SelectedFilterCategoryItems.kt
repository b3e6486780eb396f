/*
 * Carries one filter category with its name, the chosen values, and a nested string map of
 * metadata for those values. Any of the three can be null.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SelectedFilterCategoryItems(
    @SerializedName("category_name")
    @Expose
    val categoryName: String?,
    @SerializedName("selected_values")
    @Expose
    val selectedValue: List<String>?,
    @SerializedName("selected_values_meta_data")
    @Expose
    val selectedValuesMetaData: Map<String,Map<String,String>>?
)
