/*
 * Shapes menu item groups for a customisation screen. bindSuggestions pulls the groups out of a
 * mixed list and numbers them. It then rewrites the first item property so that each kept value
 * carries its matching group's variant name, and builds one summary row into renderData.
 * filterSelectable decides which groups may be offered at all. Both sit in the companion object
 * and keep no state.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.catalogue.ui.fragment.MenuListCallbacks
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueRenderData
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ItemPropertyMapper(private val fragment: MenuListCallbacks) {

    /** The screen the variant rows report to. */
    val listener: MenuListCallbacks
        get() = fragment

    companion object {

        fun bindSuggestions(list: ArrayList<Any>, renderData: AddCustomisationsRvData?, propertyName: String) {
            // 1. Keep only the MenuItemGroup entries as the selectable list
            renderData?.dataList = list.filterIsInstance<MenuItemGroup>()

            // 2. Set position & isLast for each
            renderData?.dataList?.filterIsInstance<MenuItemGroup>()?.forEachIndexed { index, group ->
                val i = index + 1
                // Positions are 1-based, so three groups get 1, 2 and 3, and only the third has
                // isLastItem true.
                group.isLastItem = i == renderData.dataList?.size
                group.position = i
            }

            // 3. Attach the matching group's variant value to each property value
            val selectedValues = ArrayList<ItemPropertyValue>()
            renderData?.itemPropertyList?.firstOrNull()?.propertyValueList?.forEach { value ->
                val list = list.filterIsInstance<MenuItemGroup>()
                // A group matches only on its first property value; values with no matching group
                // are dropped from the property.
                val group = list.firstOrNull { item ->
                    val valueId = item.propertyValuesList?.firstOrNull()?.propertyValueId
                    val referenceId = item.propertyValuesList?.firstOrNull()?.tempReferenceId

                    // Match by value id when present, otherwise by temporary reference id
                    when {
                        valueId != null -> valueId == value.propertyValueId
                        referenceId != null -> referenceId == value.tempReferenceId
                        else -> false
                    }
                }
                group?.let {
                    value.value = group.variantName
                    selectedValues.add(value)
                }
            }
            // Name and values are written only to the first item property; a null renderData makes
            // every step here a no-op.
            renderData?.itemPropertyList?.firstOrNull()?.name = propertyName
            renderData?.itemPropertyList?.firstOrNull()?.propertyValueList = selectedValues.toList()

            val displayItems = ArrayList<ListItem>()
            val item = renderData?.itemPropertyList?.firstOrNull()
            item?.apply {
                // joinToString uses ", " as its separator, so values Small and Large show as
                // "Small, Large", and a null value shows as "null".
                displayItems.add(
                    CatalogueRenderData(
                        id = propertyId,
                        property = propertyName,
                        propertyValueList = propertyValueList?.joinToString { it.value.toString() }
                    )
                )

            }
            renderData?.displayUI = displayItems

        }

        fun filterSelectable(list: ArrayList<MenuItemGroup>): ArrayList<MenuItemGroup> {
            // Keeps a group when at least one price is non-blank and does not parse to zero, and
            // its variant name is non-empty; prices "0" and "12" pass, but "0.00" alone does not.
            val filtered = list.filter { item ->
                item.prices?.any {
                    !it.price.isNullOrBlank() && it.price?.toDoubleOrNull() != 0.00
                } == true && item.variantName?.isNotEmpty() == true
            }
            return ArrayList(filtered)
        }
    }
}
