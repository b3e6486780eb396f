/*
 * Gson model for a menu response that carries an optional message, the menu and a menuVersion
 * pair. Every field is nullable, so a missing key decodes as null.
 */
package com.application.services.partner.menu.home.network.response.inventory

import com.application.services.partner.menu.home.network.model.ServiceOptionPair
import com.application.services.partner.menu.home.network.model.inventory.InventoryMenu
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InventoryResponse(
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("menu") val inventoryMenu: InventoryMenu?,
    @Expose @SerializedName("menuVersion") val menuVersion: ServiceOptionPair?,
)
