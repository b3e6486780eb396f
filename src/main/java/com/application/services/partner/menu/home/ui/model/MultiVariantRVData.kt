/*
 * Models a variant value row whose state is computed from its associated MenuItemGroup entries,
 * which it reports through CatalogueActionListener.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.menu.catalogue.listeners.CatalogueActionListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MultiVariantRVData(
    val propertyValueId: String? = "",
    val propertyValueName: String,
    val tempReferenceId: String? = null,

    // Stores what all static items are associated with a
    // group of associated properties.
    val associatedPropertyValueData: List<MenuItemGroup>?,

    ) : ListItem, CatalogueActionListener {
    override fun getItemId(): String {
        return this.hashCode().toString()
    }

    /**
     * Active only when every group is selected. For example, 2 of 3 selected gives 2 vs 3, which
     * is false. A null list gives null == null, and an empty list gives 0 == 0, so both are true.
     */
    override fun isActive(): Boolean {
        val x = associatedPropertyValueData?.count { it.isSelected == true }
        val s = associatedPropertyValueData?.size
        return x == s
    }

    /**
     * Returns true if any selected group's inStock equals value, and false when the list is null.
     */
    override fun handleToggle(value: Boolean): Boolean {
        return associatedPropertyValueData?.any {
            it.inStock == value && it.isSelected == true
        } ?: false
    }

    /**
     * Marks every group as selected, so isActive returns true afterwards.
     */
    override fun refresh() {
        associatedPropertyValueData?.forEach {
            it.isSelected = true
        }
    }
}
