/*
 * Row model for a list that wraps a category list, along with category names and a checked state
 * that are set after construction.
 */
package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CategoryRVData(

    var categories: List<MenuCategoryRVData>?,
    val isCategoryEditable: Boolean? = true
) : ListItem {

    /**
     * These are declared in the body, so they are left out of equals, hashCode, toString and copy.
     */
    var categoryNames: List<String>? = null
    var isCategoryChecked: Boolean? = false

    /**
     * A null category list gives the ID "null".
     */
    override fun getItemId(): String = categories.toString()

}
