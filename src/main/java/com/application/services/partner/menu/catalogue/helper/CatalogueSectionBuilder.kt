package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.catalogue.listeners.CatalogueActionListener
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.partner.menu.home.ui.renderer.MultiVariantStockRenderer
import com.application.services.partner.menu.home.ui.renderer.StockVariantRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Builds section rows and tracks both the current rows and the complete set.
 */
interface CatalogueSectionBuilder {

    fun buildSectionRows(
        listener: ItemActionListener
    ): ArrayList<ListItem>

    val isEditMode: Boolean

    val isMultiSelect: Boolean

    val rows: ArrayList<ListItem>

    /**
     * Kept apart from rows, so it can hold rows that rows does not currently list.
     */
    val allRows: ArrayList<ListItem>

    fun clearRows()

    /**
     * Combines two dynamic row lists into one new list.
     */
    fun mergeRows(
        dynamic1: List<ListItem>,
        dynamic2: List<ListItem>
    ): ArrayList<ListItem>

    // The stock screens (mark out of stock, manage variants) read the selection in these forms. A
    // selectable row is a CatalogueActionListener: active when it (or every variant of its group)
    // is ticked; refresh() ticks it.

    /** Whether every selectable row is ticked. */
    fun isAllSelected(): Boolean = rows.filterIsInstance<CatalogueActionListener>().all { it.isActive() }

    /** Ticks every selectable row. */
    fun selectAll() {
        rows.filterIsInstance<CatalogueActionListener>().forEach { it.refresh() }
    }

    /** Whether the variants are grouped by property value (multi-variant rows). */
    fun isMultiVariant(): Boolean = rows.any { it is MultiVariantRVData }

    /** The ids of every variant of the rows (each once). */
    fun variantIdList(): List<String> = variantRows().mapNotNull { it.variantId }.distinct()

    /** The renderers of the variant rows, reporting taps to [listener]. */
    fun createItems(listener: ItemActionListener): List<ItemViewBinder<*, *>> =
        listOf(StockVariantRenderer(listener), MultiVariantStockRenderer(listener))
}

/** The variants of the rows: single variant rows and the variants of each group. */
internal fun CatalogueSectionBuilder.variantRows(): List<MenuItemGroup> = rows.flatMap { row ->
    when (row) {
        is MenuItemGroup -> listOf(row)
        is MultiVariantRVData -> row.associatedPropertyValueData.orEmpty()
        else -> emptyList()
    }
}

/** The ids of the ticked variants (each once). */
fun CatalogueSectionBuilder.selectedVariantIds(): List<String> =
    variantRows().filter { it.isSelected == true }.mapNotNull { it.variantId }.distinct()
