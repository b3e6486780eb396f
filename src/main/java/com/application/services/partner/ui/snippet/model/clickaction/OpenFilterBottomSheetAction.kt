/*
 * Carries a filter category and its filter items, read from the JSON keys filter_category and
 * filter_items; @Parcelize lets it pass through a Bundle, and both fields and the list entries may
 * be null.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.partner.data.model.order.FilterCategoryItem
import com.application.services.partner.data.model.order.FilterItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenFilterBottomSheetAction(
    @Expose
    @SerializedName("filter_category")
    val filterCategory: FilterCategoryItem?,
    @Expose
    @SerializedName("filter_items")
    val filterItems: List<FilterItem?>?,
) : Parcelable
