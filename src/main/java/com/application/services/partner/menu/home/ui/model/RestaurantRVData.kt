/*
 * Holds a restaurant's name, type, logo, address, count, open state and mutable favourite flag as
 * a list row.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class RestaurantRVData(
    val restaurantName: String,
    val restaurantType: String,
    val restaurantLogo: String?,
    val restaurantAddress: String?,
    val count: Int?,
    val isOpen: Boolean = false,
    var isFavorite: Boolean = false
) : ListItem {
    /**
     * The id is just the name, so two restaurants with the same name share an id.
     */
    override fun getItemId(): String {
        return this.restaurantName
    }
}
