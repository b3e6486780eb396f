/*
 * Holds the inventory menu as Gson reads it: categories, catalogue items and modifier groups, each
 * list possibly null. The catalogues and modifierGroups getters return the same lists under the
 * names the JSON keys use.
 */
package com.application.services.partner.menu.home.network.model.inventory

import com.application.services.partner.menu.home.network.model.Category2
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InventoryMenu(
    @Expose
    @SerializedName("categories")
    val categories: List<Category2>?,

    @Expose
    @SerializedName("catalogues")
    val inventoryCatalogues: List<InventoryCatalogue>?,

    @Expose
    @SerializedName("modifierGroups")
    val modifierGroup: List<ModifierGroup>?
) {
    /** The menu's catalogues. */
    val catalogues: List<InventoryCatalogue>?
        get() = inventoryCatalogues

    /** The menu's add-on groups. */
    val modifierGroups: List<ModifierGroup>?
        get() = modifierGroup
}
