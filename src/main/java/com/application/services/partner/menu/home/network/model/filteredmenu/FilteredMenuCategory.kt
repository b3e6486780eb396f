/*
 * Holds one category of the filtered menu as Gson reads it, with its sub-categories nested inside.
 */
package com.application.services.partner.menu.home.network.model.filteredmenu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A category may be marked disabled, with the reason carried as text in disable_reason.
 */
class FilteredMenuCategory(
    @Expose
    @SerializedName("subCategories")
    val subCategories: List<FilteredMenuSubCategory>,

    @Expose
    @SerializedName("categoryId")
    val categoryId: String,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("disabled")
    val disabled: Boolean? = null,

    @Expose
    @SerializedName("disable_reason")
    val disableReason: String? = null
)
