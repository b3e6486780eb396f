package com.application.services.partner.menu.home.helper

import com.application.services.partner.R
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.addons.MenuAddOnsCurator
import com.application.services.partner.menu.addons.MenuAddOnsView
import com.application.services.partner.menu.home.models.inventory.InventoryDataCuratorModel
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.Category2
import com.application.services.partner.menu.home.network.model.SubCategory
import com.application.services.partner.menu.home.network.model.inventory.InventoryCatalogue
import com.application.services.partner.menu.home.ui.model.ItemPrice
import com.application.services.partner.menu.home.ui.model.ItemVariantPropertyValue
import com.application.services.partner.menu.home.ui.model.MenuFabData
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.snippet.BindingContext
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.SwitchTabItemData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

/**
 * The inventory screen's curator: each category of the inventory menu (row type 11), its
 * sub-categories (row type 12, with a chevron) and, when a sub-category is expanded, its items
 * (row type 13, the stock switch rows), each sub-category closed by a DummyViewData2 marker.
 * The rows of a collapsed sub-category are kept in [rowsBySubCategory]; an expanded one keeps
 * none, so an empty section means "shown".
 */
class InventoryDataCuratorImpl : MenuDataCurator {

    private var model: InventoryDataCuratorModel? = null
    private var inventoryCatalogues: List<InventoryCatalogue> = emptyList()
    private var selectedFilters: List<String> = emptyList()
    private var selectedTab: String = "tab_all_items"

    /** The rows of each collapsed sub-category, by sub-category id. */
    val rowsBySubCategory = HashMap<String, List<ListItem>>()

    /** The rounding of a sub-category card's corners, in px. */
    val baseSpacing: Float
        get() = AppContextHolder.getDimen(R.dimen.sushi_spacing_base)

    private val categories: List<Category2>
        get() = model?.inventoryResponse?.inventoryMenu?.categories.orEmpty()

    override fun getCatalogues(): List<Catalogue> = inventoryCatalogues.map { it.toCatalogue() }

    override fun getHeaderSnippet(newMenu: String): BindingContext {
        selectedTab = newMenu
        return BindingContext(
            listOf(
                SwitchTabItemData("tab_all_items", ButtonData(AppContextHolder.getString(R.string.items)), newMenu == "tab_all_items"),
                SwitchTabItemData("tab_add_ons", ButtonData(AppContextHolder.getString(R.string.add_ons)), newMenu == "tab_add_ons")
            )
        )
    }

    /** The item rows of the sub-category [sectionName]. */
    override fun buildSectionItems(sectionName: String): ArrayList<ListItem> {
        for (category in categories) {
            val subCategory = category.subCategories?.firstOrNull { it.subCategoryId == sectionName } ?: continue
            return ArrayList(itemRows(subCategory))
        }
        return ArrayList()
    }

    /** Only the items carrying one of the selected filters' values among their tags are listed. */
    override fun applyFilters(list: List<FilterRVData>) {
        selectedFilters = list.filter { it.selected }.mapNotNull { it.value }
    }

    /** Keeps [catalogues] as the inventory's catalogues (the add-ons tab reads them next). */
    override fun applyFilters(catalogues: Collection<InventoryCatalogue>?) {
        inventoryCatalogues = catalogues?.toList().orEmpty()
    }

    /** Flips the sub-category [newMenu]: a collapsed one is now shown, a shown one collapses. */
    override fun selectMenu(newMenu: String) {
        if (!isSectionEmpty(newMenu)) {
            rowsBySubCategory[newMenu] = emptyList()
        } else {
            rowsBySubCategory[newMenu] = buildSectionItems(newMenu)
        }
    }

    override suspend fun getMenuUiState(): MenuFabData = MenuFabData(emptyList())

    /** The whole list for [model]; [menu] (the screen's source) is accepted for the callers' form. */
    override suspend fun buildInventoryItems(model: InventoryDataCuratorModel, menu: String): List<ListItem> {
        addInventoryItem(model)
        val expandedByDefault = model.inventoryInfoResponse?.isCategoryExpandedByDefault == true
        val rows = ArrayList<ListItem>()
        for (category in categories) {
            rows.add(categoryRow(category))
            val subCategories = category.subCategories.orEmpty()
            subCategories.forEachIndexed { index, subCategory ->
                val id = subCategory.subCategoryId.orEmpty()
                val items = itemRows(subCategory)
                // A sub-category seen before keeps its state; a new one follows the default.
                val expanded = rowsBySubCategory[id]?.isEmpty() ?: expandedByDefault
                rows.add(subCategoryRow(subCategory, category, expanded, index == subCategories.lastIndex))
                if (expanded) {
                    rows.addAll(items)
                    rowsBySubCategory[id] = emptyList()
                } else {
                    rowsBySubCategory[id] = items
                }
                rows.add(DummyViewData2(id))
            }
        }
        return rows
    }

    override fun convertSection(sectionContext: ListContext): ArrayList<ListItem> =
        buildSectionItems(sectionContext.sectionName)

    override fun convertSection(view: MenuAddOnsView): ArrayList<ItemViewBinder<*, *>> =
        MenuAddOnsCurator.buildRenderers(view)

    /** The item rows whose name holds [sectionName] (the search text), ignoring case. */
    override suspend fun getMenuItemsBySection(sectionName: String): List<ListItem> {
        val rows = ArrayList<ListItem>()
        for (category in categories) {
            for (subCategory in category.subCategories.orEmpty()) {
                rows.addAll(itemRows(subCategory).filter { row ->
                    (row as? SwitchIconWithTagModel)?.title?.text?.contains(sectionName, ignoreCase = true) == true
                })
            }
        }
        return rows
    }

    /** [baseItems] with the sub-category [sectionName] at [currentPage] expanded or collapsed. */
    override suspend fun loadItemsPage(
        baseItems: List<ListItem>, sectionName: String, currentPage: Int,
    ): Pair<List<ListItem>, Int> = expandCollapseSubCategory(baseItems, sectionName, currentPage)

    override fun isSectionEmpty(sectionName: String): Boolean = rowsBySubCategory[sectionName].isNullOrEmpty()

    override fun addInventoryItem(item: InventoryDataCuratorModel) {
        model = item
        inventoryCatalogues = item.inventoryResponse?.inventoryMenu?.inventoryCatalogues.orEmpty()
    }

    /**
     * The catalogue's variants as the variant stock sheet takes them (ManageVariantsStockData):
     * id, prices, stock state, turn-on time, links to property values, weight and MRP.
     */
    override fun mapNetworkInventory(llist: InventoryCatalogue?): ArrayList<MenuItemGroup> =
        ArrayList(llist?.variants.orEmpty().map { variant ->
            MenuItemGroup(
                variantId = variant.variantId,
                prices = variant.prices?.map { price ->
                    ItemPrice(
                        price.serviceType, price.variantPriceId, price.price?.toString(), price.displayPrice,
                        price.isEnabled, null, price.thresholdPrice, price.stylisedTexts
                    )
                },
                autoTurnOnText = variant.autoTurnOnTime,
                inStock = variant.inStock,
                propertyValuesList = variant.propertyValues?.map {
                    ItemVariantPropertyValue(tempReferenceId = it.tempReferenceId, propertyValueId = it.propertyValueId)
                },
                modifierGroupsList = null,
                weight = variant.weight,
                mrp = variant.mrp,
            )
        })

    /** The catalogue's properties (e.g. Size) with their values, as the variant stock sheet groups the variants by them. */
    override fun mapInventoryItems(inventoryRestaurantCatalogue: InventoryCatalogue?): ArrayList<ItemProperty> =
        ArrayList(inventoryRestaurantCatalogue?.properties.orEmpty().map { property ->
            ItemProperty(
                property.propertyId,
                property.name,
                property.propertyValues?.map { ItemPropertyValue(it.propertyValueId, it.value, it.tempReferenceId) },
                false,
                property.tempReferenceId
            )
        })

    override fun clearCache() {
        model = null
        inventoryCatalogues = emptyList()
        rowsBySubCategory.clear()
    }

    /** A sub-category card's background: bottom corners rounded on the last, collapsed one. */
    fun createItemBackground(isExpanded: Boolean, isLastItem: Boolean): BgConfigData {
        val bottom = if (isLastItem && !isExpanded) baseSpacing else 0f
        return BgConfigData(
            strokeColor = AppContextHolder.getColor(R.color.colorTertiary),
            bckColor = AppContextHolder.getColor(R.color.header_card_color),
            strokeWidth = null,
            cornerRadius = null,
            cornerRadii = listOf(0f, 0f, 0f, 0f, bottom, bottom, bottom, bottom),
        )
    }

    private fun catalogueOf(entityId: String?): InventoryCatalogue? =
        inventoryCatalogues.firstOrNull { it.catalogueId == entityId }

    private fun cataloguesOf(subCategory: SubCategory): List<InventoryCatalogue> =
        subCategory.entitiesList.orEmpty().mapNotNull { catalogueOf(it.entityId) }.filter { catalogue ->
            selectedFilters.isEmpty() || catalogue.tags.orEmpty().any { it in selectedFilters }
        }

    private fun itemRows(subCategory: SubCategory): List<ListItem> =
        cataloguesOf(subCategory).map { itemRow(it, subCategory) }

    private fun itemRow(catalogue: InventoryCatalogue, subCategory: SubCategory?): ListItem =
        SwitchIconWithTagModel(
            title = TextData(text = catalogue.name.orEmpty()),
            subtitle = catalogue.availableBy?.takeIf { catalogue.inStock != true && it.isNotBlank() }
                ?.let { TextData(text = it) },
            isChecked = catalogue.inStock == true,
            isEnabled = catalogue.isEditable != false,
            dataType = 13,
            id = catalogue.catalogueId,
            payload = Pair(catalogue, subCategory),
        )

    private fun subCategoryRow(subCategory: SubCategory, category: Category2, expanded: Boolean, isLast: Boolean): ListItem =
        SwitchIconWithTagModel(
            title = TextData(text = subCategory.name.orEmpty(), fontWeight = 600),
            iconFont = createChevronIcon(expanded),
            isChecked = cataloguesOf(subCategory).any { it.inStock == true },
            isEnabled = subCategory.isEditable != false,
            dataType = 12,
            id = subCategory.subCategoryId,
            bgConfigData = createItemBackground(expanded, isLast),
            payload = Pair(subCategory, category),
        )

    private fun categoryRow(category: Category2): ListItem =
        SwitchIconWithTagModel(
            title = TextData(
                text = category.name.orEmpty(),
                textSize = AppContextHolder.getDimen(R.dimen.sushi_textsize_500),
                fontWeight = 600
            ),
            isChecked = category.subCategories.orEmpty().any { sub -> cataloguesOf(sub).any { it.inStock == true } },
            isEnabled = category.editable != false,
            dataType = 11,
            id = category.categoryId,
            payload = category,
        )

    private fun InventoryCatalogue.toCatalogue(): Catalogue = Catalogue(
        id = catalogueId,
        name = name,
        inStock = inStock,
        serviceRole = serviceRole,
        availableBy = availableBy,
        minPrice = minPrice,
        displayPrice = displayPrice,
        hasProperties = hasProperties,
        properties = properties,
        variants = variants,
        tags = tags,
        isEditable = isEditable,
    )

    companion object {
        /** The chevron of a sub-category row: up when it is shown, down when collapsed. */
        fun createChevronIcon(expanded: Boolean): IconData = IconData(
            iconChar = AppContextHolder.getString(
                if (expanded) R.string.icon_font_chevron_up else R.string.icon_font_chevron_down
            ),
            iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_500),
            iconColor = AppContextHolder.getColor(R.color.textColorPrimary),
        )
    }
}
