/*
 * Keeps catalogues in memory and turns them into pages of at most three MenuItemRVData rows for
 * lazy loading. populateItems replaces the list, and each buildPage call reads the window starting
 * at offset without moving it, so the caller must advance offset between pages. Each row copies
 * fields from the catalogue and its first media entry.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.MenuEditable
import com.application.services.partner.menu.home.ui.model.MenuItemRVData

/**
 * This is responsible for storing data temporarily in memory to achieve lazy loading.
 */
class MenuItemInfoCoverageDataCurator() {

    var catalogues: MutableList<Catalogue> = ArrayList()

    /**
     * Start index of the next page; buildPage reads but never advances it, and it must stay within
     * 0..catalogues.size or subList throws.
     */
    var offset = 0
    val pageSize = 3

    var menuSettings: MenuEditable? = null

    // Created on first use
    val restaurantMenuDataCurator:Lazy<RestaurantMenuDataCuratorImpl> = lazy {
            // menuSettings is copied in only when the first page is built, so later changes to
            // menuSettings do not reach this curator.
            RestaurantMenuDataCuratorImpl().apply { updateMenuSettings(this@MenuItemInfoCoverageDataCurator.menuSettings) }
    }

    companion object {

    }

    /** Holds [items] as the catalogues that the pages are built from; [offset] is left as it is. */
    fun populateItems(items: List<Catalogue>?) {
        catalogues = items.orEmpty().toMutableList()
    }

    /**
     * Builds a page of [MenuItemRVData] from [catalogues], starting at [offset]
     *
     * @return returns the newly generated page
     */
    fun buildPage(): ArrayList<MenuItemRVData> {
        val newPage: ArrayList<MenuItemRVData> = ArrayList()
        // Clamps the window end, e.g. seven catalogues with offset 6 give endPos 9, cut to 7, so
        // the page holds one row.
        var endPos = offset + pageSize
        if(endPos > catalogues.size) {
            endPos = catalogues.size
        }
        val paginatedList = catalogues.subList(offset, endPos)
        paginatedList.forEach(
            fun (catalogue:Catalogue) {
                val menuItemData = MenuItemRVData(catalogue.id ?: "")
                menuItemData.shortName = catalogue.name
                menuItemData.name = catalogue.media?.getOrNull(0)?.imageUrl
                menuItemData.code = catalogue.imageHash
                menuItemData.category = catalogue.media?.getOrNull(0)?.thumbUrl
                menuItemData.media = catalogue.media
                menuItemData.barcode = catalogue.getBarcode()
                // Active when the first media's onHoldStatus is non-zero; missing media or a
                // missing status means false.
                menuItemData.active = catalogue.media?.getOrNull(0)?.onHoldStatus?.let { it != 0 } ?: false
                menuItemData.imageLabel = catalogue.media?.getOrNull(0)?.comment
                menuItemData.guidelineImages =
                    catalogue.media?.getOrNull(0)?.imageGuidelines
                menuItemData.heading = catalogue.media?.getOrNull(0)?.id
                menuItemData.kind = OrderType2.fromValue(catalogue.serviceRole)
                // A null isEditable is treated as editable.
                menuItemData.vegetarian =
                    restaurantMenuDataCurator.value
                        .shouldShowSection((catalogue.isEditable == null || catalogue.isEditable == true), menuItemData.kind)

                // Without menu settings every row is marked hidden.
                menuItemData.hidden = menuSettings?.isAllPropertiesEditable ?: true
                menuItemData.foodType = MenuItemHelper.getFoodTypeFromTags(catalogue.tags)
                menuItemData.isHalal = catalogue.hasProperties
                menuItemData.isLoaded = false
                newPage.add(menuItemData)
            }
        )
        return newPage
    }

}
