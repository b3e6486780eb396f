/*
 * Holds one catalogue item of the inventory menu as Gson reads it, and turns it into the shared
 * Catalogue model through toCatalogue. inStock and availableBy are var, so stock state can be
 * changed on the parsed object; availableBy takes its value from the "autoTurnOnTime" key. Being a
 * data class, it gets equals, hashCode and copy over all fourteen constructor fields.
 */
package com.application.services.partner.menu.home.network.model.inventory

import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.Property
import com.application.services.partner.menu.home.network.model.Variant
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InventoryCatalogue(
    @Expose
    @SerializedName("catalogueId")
    val catalogueId: String?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("nameSlug")
    val nameSlug: String?,

    @Expose
    @SerializedName("tags")
    val tags: List<String>?,

    @Expose
    @SerializedName("inStock")
    var inStock: Boolean? = false,

    @Expose
    @SerializedName("autoTurnOnTime")
    var availableBy: String?,

    @Expose
    @SerializedName("minPrice")
    val minPrice: Double?,

    @Expose
    @SerializedName("serviceRole")
    val serviceRole: String?,

    @Expose
    @SerializedName("editable")
    val isEditable: Boolean?,

    @Expose
    @SerializedName("displayPrice")
    val displayPrice: String?,

    @Expose
    @SerializedName("hasProperties")
    val hasProperties: Boolean?,

    @Expose
    @SerializedName("properties")
    val properties: List<Property>?,

    @Expose
    @SerializedName("variants")
    val variants: List<Variant>?,

    @Expose
    @SerializedName("specialTags")
    val specialTags: List<String>? = null
) {
    /**
     * Passes eleven fields across, with catalogueId becoming id; nameSlug, availableBy and
     * specialTags are not passed, so a Catalogue built here lacks them.
     */
    fun toCatalogue(): Catalogue {
        return Catalogue(
            id = catalogueId,
            name = name,
            hasProperties = hasProperties,
            inStock = inStock,
            serviceRole = serviceRole,
            minPrice = minPrice,
            displayPrice = displayPrice,
            properties = properties,
            variants = variants,
            tags = tags,
            isEditable = isEditable
        )
    }
}
