/*
 * Top-level response for the filtered menu; Gson reads the whole menu body from the "menu_data"
 * key.
 */
package com.application.services.partner.menu.home.network.model.filteredmenu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilteredMenuResponse(
    @Expose
    @SerializedName("menu_data")
    val menuData: FilteredMenuContent
)
