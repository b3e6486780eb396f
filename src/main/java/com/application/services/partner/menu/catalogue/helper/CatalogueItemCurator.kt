package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

/**
 * Builds list rows for catalogue items and tags in the menu screens.
 */
interface CatalogueItemCurator {

    /**
     * Insertion order is kept, so iteration follows the order tags were added.
     */
    val tagMap: LinkedHashMap<String, Any>

    fun buildListRows(
        listener: PriceVariantListener
    ): ArrayList<ListItem>

    /**
     * Swaps the old rows for the new rows in the curator's list.
     */
    fun replaceRows(
        old: List<ListItem>,
        new: List<ListItem>
    )

    fun buildItemRows(
        category: MenuCategoryRVData,
        catalogueId: String,
        sectionName: String,
        secondaryInfo: MenuSecondaryInfo
    ): ArrayList<ListItem>

    /**
     * Unlike buildItemRows, this takes no section name.
     */
    fun buildTagRows(
        category: MenuCategoryRVData,
        catalogueId: String,
        secondaryInfo: MenuSecondaryInfo
    ): ArrayList<ListItem>

    /** The renderers of the rows this curator builds. */
    fun buildRenderers(listener: PriceVariantListener): List<ItemViewBinder<*, *>>

    /** Builds the sections of [menu] and returns the rows of the section [timingName]. */
    fun addTiming(menu: MenuCategoryRVData?, timingName: String, info: MenuSecondaryInfo): List<ListItem>

    /** The rows of the section [timingId]; [timingName] is the section shown before it. */
    fun editTiming(menu: MenuCategoryRVData?, timingId: String, timingName: String, info: MenuSecondaryInfo): List<ListItem>
}
