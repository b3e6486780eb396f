/*
 * Models a sub-category row with mutable name, stock, selection and edit flags, plus its menu
 * items.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MenuSubCategoryRVData(
    val subCategoryId: String,
    var subCategoryName: String? = null,
    var isInStock: Boolean? = null,
    var isInStockEnabled: Boolean? = null,
    var isSelected: Boolean? = null,
    var isEditable: Boolean? = false
) : ListItem {

    /**
     * menuItems is a body property, so it is outside equals and copy, and withSubCategoryId resets
     * it to null.
     */
    var menuItems: List<MenuItemRVData>? = null

    /** The names the menu screen's sub-category actions read. */
    val id: String get() = subCategoryId
    val name: String? get() = subCategoryName
    /**
     * The row id changes whenever any of these values changes, and nulls print as "null". For
     * example, id "s1", name "Soups", in stock, no items and not selected give
     * "s1Soupstruenullfalse".
     */
    override fun getItemId() = "$subCategoryId$subCategoryName${isInStock}${menuItems}${isSelected}"

    fun withSubCategoryId(newSubCategoryId: String): MenuSubCategoryRVData {
        return this.copy(subCategoryId = newSubCategoryId)
    }
}
