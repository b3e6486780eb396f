/*
 * Declares the contract for catalogue-editing helpers. These helpers count reviewed and pending
 * list items, turn tags, prices, suggestions and variants into list rows, build the update and
 * category requests for a menu item, and load row lists. Every member is abstract, so behaviour,
 * call order and any shared state belong to the implementing class. Most results are nullable, so
 * callers must handle null. The suspend loaders must be called from a coroutine.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemModel
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.home.network.request.AddUpdateCategoryRequest
import com.application.services.partner.menu.home.network.request.UpdateCatalogueRequest
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData as MenuItemData
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.snippet.TextInputWithRightTypeData
import com.application.services.partner.menu.home.network.model.MeatTags
import com.application.services.partner.menu.home.network.model.ValidationStrings
import com.application.services.partner.menu.catalogue.ui.model.GstTagItemData
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData as CatalogueRenderData

/**
 * In the signatures below, MenuItemData and CatalogueRenderData are import aliases for
 * MeatTypeItemData and AddCustomisationsRvData. So loadRowItems takes meat-type rows and
 * getVariantCount takes the customisations row, even though the alias names suggest otherwise.
 */
interface CatalogueHelper {
    /**
     * The count functions here and below return Int?, so a null result has to be handled apart
     * from a count of zero.
     */
    fun countItemsReviewed(items: List<ListItem>?): Int?
    fun resolvePriceOption(
        priceRange: Pair<String, String>,
        foodType: String?
    ): Pair<Int?, Boolean>

    /**
     * findPriceIndex turns a position and optional FoodTypeData into a nullable index.
     * resolvePriceOption above returns its nullable index paired with a non-null Boolean, so only
     * the index part can be missing.
     */
    fun findPriceIndex(
        position: Int,
        foodType: FoodTypeData?
    ): Int?

    fun countVariantsOf(item: MenuItemRVData?): Int?
    fun toReviewedList(reviewedItems: List<String>?): ArrayList<ListItem>?
    fun createItemRequest(item: MenuItemRVData): UpdateCatalogueRequest?
    fun countItemsToReview(items: List<ListItem>?): Int?
    fun markReviewedItems(
        items: List<ListItem>?,
        reviewedItems: List<TagsItemRVData>?
    ): List<ListItem?>?

    fun buildRowsForState(
        viewModel: EditCatalogueViewModel,
        state: Int
    ): ArrayList<ItemViewBinder<*, *>>?

    fun createVariantRequest(item: MenuItemRVData, index: Int): AddUpdateCategoryRequest?
    fun buildPriceRows(
        item: MenuItemRVData,
        discount: Boolean,
        outOfStockItems: List<ListItem>
    ): ArrayList<ListItem>?

    fun countOptionGroups(menuCategories: List<MenuCategoryRVData>): Int?
    /** Puts the picked suggestion into the item's name or (for "description") its description; the rows after it. */
    fun getSuggestionList(selectedValue: String, fieldName: String?): List<ListItem>?
    fun getPriceRange(): Pair<String?, String>?
    fun splitByReviewed(
        items: List<TextInputWithRightTypeData>,
        includeOthers: Boolean
    ): Pair<Map<String?, Pair<Float, String?>>, Boolean>

    /**
     * This has exactly the same signature as createItemRequest, so the compiler cannot catch a
     * call to the wrong one; choose between them by name.
     */
    fun createUpdateRequest(item: MenuItemRVData): UpdateCatalogueRequest?
    fun saveVariantPrice(
        slug: String,
        minVal: Double?,
        maxVal: Double?,
        priceLabel: String?,
        isShortLabel: Boolean
    ): Int?
    fun isReviewEnabled(): Boolean
    /**
     * This accepts network MeatTags, while toReviewedList takes plain strings. Both accept a null
     * list and return a nullable ArrayList of rows.
     */
    fun toPriceList(items: List<MeatTags>?): ArrayList<ListItem>?

    suspend fun loadVariantItems(item: MenuItemRVData): ListItem?
    fun formatVariantLabel(
        madeNames: List<GstTagItemData>?,
        codes: List<ValidationStrings>?,
        isMadeIn: Boolean
    ): String?

    fun getVariantCount(list: CatalogueRenderData?): Int?
    suspend fun loadRowItems(rows: List<MenuItemData>?): List<ListItem>?
    suspend fun loadMenuItems(catalogue: CatalogueItemModel?): List<ListItem>?
    suspend fun fetchItemsForMenu(
        catalogueItem: CatalogueItemModel?,
        forceCategory: Boolean?
    ): List<ListItem>?

    suspend fun fetchMenuItem(menuItem: ListItem): List<ListItem>?
}
