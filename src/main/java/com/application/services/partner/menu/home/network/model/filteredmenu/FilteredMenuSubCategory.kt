/*
 * Describes one sub-category of the filtered menu: its name, the Entity items it lists, and an
 * optional disabled flag whose reason comes from disable_reason.
 */
package com.application.services.partner.menu.home.network.model.filteredmenu

import com.application.services.partner.menu.home.network.model.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilteredMenuSubCategory(
    @Expose
    @SerializedName("entities")
    val entities: List<Entity>,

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
