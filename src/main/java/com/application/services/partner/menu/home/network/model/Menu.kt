/*
 * Menu payload holding nullable lists of Category2, Catalogue and ModifierGroup. The JSON key
 * "modifierGroups" fills the singular-named modifierGroup property.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Menu(
    @Expose
    @SerializedName("categories")
    val categories: List<Category2>?,
    @Expose
    @SerializedName("catalogues")
    val catalogues: List<Catalogue>?,
    @Expose
    @SerializedName("modifierGroups")
    val modifierGroup: List<ModifierGroup>?
)
