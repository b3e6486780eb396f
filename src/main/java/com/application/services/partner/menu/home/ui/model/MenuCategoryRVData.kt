/*
 * Models one menu category as a list item whose id is categoryId. It holds mutable expansion
 * state, an item count, the category name, its sub-categories, its timings and an OrderType2 role.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.menu.home.helper.OrderType2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MenuCategoryRVData(
    val categoryId: String,
    var isExpanded: Boolean = true,
    var itemCount: Int = 0,
    var categoryName: String? = null,
    var subCategoryData: List<MenuSubCategoryRVData>? = null,
    var timingsRVData: List<MenuTimingsRVData>? = null,
    var hasTiming: Boolean? = false,
    var serviceRole: OrderType2? = null,
    var canEditCategoryTimings: Boolean? = false,
) : ListItem {
    override fun getItemId() = categoryId

    /** The names the menu screen's category actions read. */
    val id: String get() = categoryId
    val name: String? get() = categoryName
    val subCategories: List<MenuSubCategoryRVData>? get() = subCategoryData
    val menuType: OrderType2? get() = serviceRole
    /**
     * Both menuType and orderType return serviceRole, so the two names always agree.
     */
    val orderType: OrderType2? get() = serviceRole

    /**
     * Declared in the body, so items is left out of equals, hashCode and copy.
     */
    val items = mutableListOf<ListItem>()
    /**
     * The copy keeps every constructor value but gets a new, empty items list.
     */
    fun withCategoryId(newCategoryId: String): MenuCategoryRVData {
        return this.copy(categoryId = newCategoryId)
    }
}
