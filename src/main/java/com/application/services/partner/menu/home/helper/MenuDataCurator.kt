/*
 * Declares what the partner menu screen needs from its data source: catalogues, the header,
 * section and inventory list items, filters and the action button state. Implementations turn
 * network catalogue and inventory models into list items and row renderers, and load section items
 * page by page. The suspend members must be called from a coroutine.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.menu.addons.MenuAddOnsView
import com.application.services.partner.menu.home.models.inventory.InventoryDataCuratorModel
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.inventory.InventoryCatalogue
import com.application.services.partner.menu.home.ui.model.MenuFabData
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.uikit.snippet.BindingContext
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

interface MenuDataCurator {

    fun getCatalogues(): List<Catalogue>

    fun getHeaderSnippet(newMenu: String): BindingContext

    fun buildSectionItems(
        sectionName: String,
    ): ArrayList<ListItem>

    /**
     * Snippet-filter form of applyFilters; the inventory catalogue overload below serves the view
     * model.
     */
    fun applyFilters(
        list:List<FilterRVData>
    ): Unit

    /** Keeps [catalogues] as the inventory's catalogues, which [getCatalogues] then gives (the view model's form). */
    fun applyFilters(catalogues: Collection<InventoryCatalogue>?)

    fun selectMenu(newMenu: String): Unit

    suspend fun getMenuUiState(): MenuFabData

    suspend fun buildInventoryItems(
        model: InventoryDataCuratorModel,
        menu: String,
    ): List<ListItem>

    /**
     * List-context form of convertSection; the overload below returns renderers for the add-ons
     * view.
     */
    fun convertSection(sectionContext: ListContext): ArrayList<ListItem>

    /** The renderers of the inventory list's rows, reporting to [view] (the screen's form). */
    fun convertSection(view: MenuAddOnsView): ArrayList<ItemViewBinder<*, *>>

    suspend fun getMenuItemsBySection(sectionName: String): List<ListItem>

    suspend fun loadItemsPage(
        baseItems: List<ListItem>, sectionName: String, currentPage: Int,
    ): Pair<List<ListItem>, Int>

    fun isSectionEmpty(sectionName: String): Boolean

    fun addInventoryItem(item: InventoryDataCuratorModel)

    /**
     * Both take a nullable catalogue: one maps it to menu item groups, the other to item
     * properties.
     */
    fun mapNetworkInventory(llist: InventoryCatalogue?): ArrayList<MenuItemGroup>

    fun mapInventoryItems(inventoryRestaurantCatalogue: InventoryCatalogue?): ArrayList<ItemProperty>

    fun clearCache()
}
