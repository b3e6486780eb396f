package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The rows of the manage-variants stock screen: one row per variant, or, for an item whose
 * variants come from properties, one row per property value holding the variants that carry it.
 * [rows] are the rows shown; [allRows] keeps every row built.
 */
class ManageItemVariantsDataCuratorImpl : CatalogueSectionBuilder {

    override var isEditMode: Boolean = false

    override var isMultiSelect: Boolean = false

    override val rows: ArrayList<ListItem> = ArrayList()

    override val allRows: ArrayList<ListItem> = ArrayList()

    override fun buildSectionRows(listener: ItemActionListener): ArrayList<ListItem> = ArrayList(rows)

    override fun clearRows() {
        rows.clear()
        allRows.clear()
    }

    /** The rows of both lists, in order; they become the shown rows and join the full set. */
    override fun mergeRows(dynamic1: List<ListItem>, dynamic2: List<ListItem>): ArrayList<ListItem> {
        val merged = ArrayList<ListItem>(dynamic1.size + dynamic2.size)
        merged.addAll(dynamic1)
        merged.addAll(dynamic2)
        rows.clear()
        rows.addAll(merged)
        allRows.addAll(merged.filter { it !in allRows })
        return merged
    }
}

/**
 * The variant rows of an item: with [properties], one [MultiVariantRVData] per property value,
 * holding the [variants] whose property values include it; without, the variants themselves.
 */
fun CatalogueSectionBuilder.mergeRows(
    properties: List<ItemProperty>?,
    variants: List<MenuItemGroup>?
): ArrayList<ListItem> {
    val variantRows = variants.orEmpty()
    val propertyRows = properties.orEmpty().flatMap { property ->
        property.propertyValueList.orEmpty().map { propertyValue ->
            MultiVariantRVData(
                propertyValueId = propertyValue.propertyValueId,
                propertyValueName = propertyValue.value.orEmpty(),
                tempReferenceId = propertyValue.tempReferenceId,
                associatedPropertyValueData = variantRows.filter { variant ->
                    variant.propertyValuesList.orEmpty().any {
                        it.propertyValueId != null && it.propertyValueId == propertyValue.propertyValueId
                    }
                }
            )
        }
    }
    return if (propertyRows.isNotEmpty()) mergeRows(emptyList(), propertyRows) else mergeRows(emptyList(), variantRows)
}
