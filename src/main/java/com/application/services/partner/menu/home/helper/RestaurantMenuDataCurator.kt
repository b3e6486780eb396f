package com.application.services.partner.menu.home.helper

import android.content.Context
import com.application.services.partner.menu.catalogue.ui.model.RestaurantMenuMainData
import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.partner.menu.home.network.model.MenuServiceData
import com.application.services.partner.menu.home.ui.model.MenuFabData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.uikit.snippet.BindingContext
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

interface RestaurantMenuDataCurator {

    /**
     * Returns null when no filter matches the key.
     */
    fun findFilterByKey(key: String): BindingContext?

    fun isSectionVisible(sectionKey: OrderType2): Boolean

    /**
     * Takes the open state as nullable, so implementations must decide what an unknown state
     * means.
     */
    fun shouldShowSection(restaurantOpen: Boolean?, sectionKey: OrderType2?): Boolean

    /**
     * Narrows the given snippets by both the search query and the "all" filter; the partner-app
     * flag lets the matching differ by app.
     */
    suspend fun filterItems(
        snippetVOS: List<ListItem>,
        query: String,
        allFilter: FilterRVData,
        isForPartnerApp: Boolean
    ): List<ListItem>

    /**
     * Combines curator data, the search flags map, current snippets and the query into the single
     * model the catalogue screen renders.
     */
    suspend fun buildCatalogueModel(
        data: RestaurantMenuDataCuratorModel,
        search: HashMap<String, Boolean>,
        snippets: List<ListItem>,
        allFilter: FilterRVData?,
        context: Context?,
        query: String
    ): RestaurantMenuMainData

    fun buildDisplayItems(data: RestaurantMenuViewModel2): ArrayList<Any>

    fun getHeaderData(): MenuFabData

    fun buildSecondaryInfo(
        it: RestaurantMenuDataCuratorModel,
        restaurantData: MenuServiceData?
    ): MenuSecondaryInfo

    /**
     * Items come back untyped so that headers and entries can share one list.
     */
    fun getSearchHistory(key: String): ArrayList<Any>

    suspend fun fetchFilterList(
        isRestaurantOpen: Boolean,
        showRestaurantClosedTags: Boolean
    ): List<FilterRVData>

    /**
     * Returns null when there is no status row to show.
     */
    suspend fun fetchMenuStatus(
        it: RestaurantMenuDataCuratorModel,
        isRestaurantOpen: Boolean
    ): HorizontalItemsRVData?

    /** The status strip of [menuDetails] ([fetchMenuStatus]); null before the menu has loaded. */
    suspend fun buildHorizontalItems(
        menuDetails: RestaurantMenuDataCuratorModel?,
        showMarkOutOfStockHeader: Boolean
    ): HorizontalItemsRVData? = menuDetails?.let { fetchMenuStatus(it, showMarkOutOfStockHeader) }

    fun updateMenuItem(itemVos: MenuItemRVData, isUpdate: Boolean)

    /** Records the item's new recommended state ([MenuItemRVData.isOpen]) in the curated menu. */
    fun updateItemRecommendation(item: MenuItemRVData, isRecommended: Boolean) {
        item.isOpen = isRecommended
        updateMenuItem(item, true)
    }

    /** The tab strip row of the menu list, with [selectedTab] ("tab_all_items", "tab_add_ons") selected. */
    fun createTabs(selectedTab: String): BindingContext

    /** The rows of the menu's header strip; [showTabs] adds the menu tabs. */
    fun getHeaderItems(isForPartnerApp: Boolean, showTabs: Boolean): List<ListItem>?

    /** The renderers of the menu rows, reporting to the menu view model. */
    fun getMenuViewRenderers(viewModel: RestaurantMenuViewModel2): List<ItemViewBinder<*, *>>

    /** The menus an outlet of [resType] can switch between; null when there is nothing to choose. */
    fun getMenuTypeOptions(resType: String): List<InputSelectionItem>?

}
