/*
 * Holds the read-only details of one menu item: media, tags, name, description, price, food-type
 * icon, and flags for editing, stock and recommendations. It also holds optional variant groups
 * and item properties. Tags, variants and properties default to null, and description only returns
 * desc.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData

data class MenuItemDetailsData(
    val images: List<Catalogue.Media>?,
    val itemLevelTags: List<TextData>? = null,
    val name: String?,
    val desc: String?,
    val price: String?,
    val foodTypeIcon: IconData,
    val isItemEditable: Boolean,
    val isInStock: Boolean,
    val availableBy: String?,
    val isStockUpdateEnabled: Boolean,
    val isRecommended: Boolean,
    val isRecommendedApplicable: Boolean,
    val variants: List<MenuItemGroup>? = null,
    val properties: List<ItemProperty>? = null
) {
    /** The item's description ([desc]), under the name the details sheet's builder reads. */
    val description: String? get() = desc

    /**
     * Prints all fourteen constructor properties in declaration order, matching the data-class
     * format. description is not printed, since it only mirrors desc.
     */
    override fun toString(): String {
        return "MenuItemDetailsData(images=$images, itemLevelTags=$itemLevelTags, " +
                "name=$name, desc=$desc, price=$price, foodTypeIcon=$foodTypeIcon, " +
                "isItemEditable=$isItemEditable, isInStock=$isInStock, " +
                "availableBy=$availableBy, isStockUpdateEnabled=$isStockUpdateEnabled, " +
                "isRecommended=$isRecommended, isRecommendedApplicable=$isRecommendedApplicable, " +
                "variants=$variants, properties=$properties" +
                ")"
    }
}
