/*
 * Describes a menu item selection screen from JSON: header, primary button, flags for category and
 * select-all selection, minimum and maximum selection counts, and a filter source and type. The
 * trailing variant, item and category id lists, collection name and input values have no
 * @SerializedName or @Expose and are mutable, so they can be filled in after parsing.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including the mutable vars, so values set on them
 * before parceling are carried across.
 */
@Parcelize
data class OpenMenuItemSelectionAction(
    @SerializedName("header") @Expose val header: GenericSnippetHeader? = null,
    @SerializedName("primary_button") @Expose val primaryButton: ZMButtonConfig? = null,
    @SerializedName("is_category_selection_enabled") @Expose val isCategorySelectionEnabled: Boolean,
    @SerializedName("is_select_all_enabled") @Expose val isSelectAllEnabled: Boolean,
    @SerializedName("min_selection") @Expose val minSelection: Int,
    @SerializedName("max_selection") @Expose val maxSelection: Int,
    @SerializedName("filter_source") @Expose val filterSource: String?,
    @SerializedName("filter_type") @Expose val filterType: String?,
    var selectedVariantIds: ArrayList<String>? = null,
    var selectedItemIds: ArrayList<String>? = null,
    var selectedCategoryIds: ArrayList<String>? = null,
    var collectionName: String? = null,
    var inputValues: Map<String, String>? = null
) : Parcelable
