/*
 * Carries the filtered menu body: the category tree, and next to it a flat list of catalogues with
 * their variants.
 */
package com.application.services.partner.menu.home.network.model.filteredmenu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilteredMenuContent(
    @Expose
    @SerializedName("categories")
    val categories: List<FilteredMenuCategory>,

    @Expose
    @SerializedName("catalogues")
    val catalogues: List<FilteredMenuCatalogue>
)
