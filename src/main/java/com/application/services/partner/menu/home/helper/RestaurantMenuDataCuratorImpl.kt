package com.application.services.partner.menu.home.helper

import android.content.Context
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.catalogue.ui.model.RestaurantMenuMainData
import com.application.services.partner.menu.home.models.menu.RestaurantMenuDataCuratorModel
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.MenuEditable
import com.application.services.partner.menu.home.network.model.MenuServiceData
import com.application.services.partner.menu.home.network.model.ServiceSchedule
import com.application.services.partner.menu.home.network.model.TagItemDetails
import com.application.services.partner.menu.home.ui.model.EmptyStateRVData
import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.model.ItemPrice
import com.application.services.partner.menu.home.ui.model.ItemVariantPropertyValue
import com.application.services.partner.menu.home.ui.model.MenuFabData
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.home.ui.model.MenuSecondaryInfo
import com.application.services.partner.menu.home.ui.model.MenuSubCategoryRVData
import com.application.services.partner.menu.home.ui.model.MenuTimingsRVData
import com.application.services.partner.menu.home.ui.model.RestaurantRVData
import com.application.services.partner.menu.home.ui.renderer.EmptyListVR
import com.application.services.partner.menu.home.ui.renderer.MenuCategoryRenderer
import com.application.services.partner.menu.home.ui.renderer.MenuItemDelegate
import com.application.services.partner.menu.home.ui.renderer.ResBasicInfoRenderer
import com.application.services.partner.menu.home.ui.renderer.SubCategoryHeaderRenderer
import com.application.services.partner.menu.home.ui.viewmodel.RestaurantMenuViewModel2
import com.application.services.partner.ui.customviews.fab.MenuFab
import com.application.services.uikit.snippet.BindingContext
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.MetricDetailDelegate
import com.application.services.uikit.snippet.SwitchTabItemData
import com.application.services.uikit.snippet.SwitchTabVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.InputSelectionItem
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

/**
 * The menu screen's curator: turns the menu response into the list rows (the restaurant header,
 * then each category of the order type with its sub-categories and their items), the filter
 * chips, the tab strip, the banner strip and the secondary info the other screens read.
 */
class RestaurantMenuDataCuratorImpl : RestaurantMenuDataCurator {

    /** The outlet's edit permissions; without them every field counts as editable. */
    var menuSettings: MenuEditable? = null
        private set

    private var model: RestaurantMenuDataCuratorModel? = null
    private var categoryRows: List<MenuCategoryRVData> = emptyList()
    private var selectedTab: String = "tab_all_items"
    private val cataloguesById = HashMap<String, Catalogue>()
    private val searchHistory = HashMap<String, ArrayList<Any>>()

    fun updateMenuSettings(settings: MenuEditable?) {
        menuSettings = settings
    }

    override fun findFilterByKey(key: String): BindingContext? =
        if (key == "tab_all_items" || key == "tab_add_ons") createTabs(key) else null

    /** A section shows when the menu holds categories of that order type. */
    override fun isSectionVisible(sectionKey: OrderType2): Boolean =
        categoryRows.any { (it.serviceRole ?: OrderType2.DELIVERY) == sectionKey }

    /** An unknown open state counts as open, an unknown order type as delivery. */
    override fun shouldShowSection(restaurantOpen: Boolean?, sectionKey: OrderType2?): Boolean =
        restaurantOpen != false && isSectionVisible(sectionKey ?: OrderType2.DELIVERY)

    /**
     * Keeps the rows that are not items, and the items whose name holds [query] (any case) and,
     * when [allFilter] is selected, whose catalogue is tagged with its key.
     */
    override suspend fun filterItems(
        snippetVOS: List<ListItem>,
        query: String,
        allFilter: FilterRVData,
        isForPartnerApp: Boolean
    ): List<ListItem> = snippetVOS.filter { item ->
        if (item !is MenuItemRVData) return@filter true
        val matchesQuery = query.isBlank() || item.shortName?.contains(query, ignoreCase = true) == true
        val filterKey = allFilter.value
        val matchesFilter = !allFilter.selected || filterKey == null ||
            cataloguesById[item.itemId]?.filters?.get(filterKey) == true
        matchesQuery && matchesFilter
    }

    /**
     * [query] is the order type ("DELIVERY_TAKEAWAY" ...) whose categories are listed. A category
     * keeps the expanded state it had in [snippets]; a menu without categories gives one empty
     * state row.
     */
    override suspend fun buildCatalogueModel(
        data: RestaurantMenuDataCuratorModel,
        search: HashMap<String, Boolean>,
        snippets: List<ListItem>,
        allFilter: FilterRVData?,
        context: Context?,
        query: String
    ): RestaurantMenuMainData {
        model = data
        val response = data.menuResponse
        response?.menuEditable?.let { menuSettings = it }
        // The user's permissions per order type (recommending ...), which the item screens read through MenuFlagResolver.
        MenuFlagResolver.menuConfig = response?.userPermissions
        cataloguesById.clear()
        response?.menuData?.catalogues?.forEach { catalogue -> catalogue.id?.let { cataloguesById[it] = catalogue } }

        val expanded = snippets.filterIsInstance<MenuCategoryRVData>().associate { it.categoryId to it.isExpanded }
        categoryRows = response?.menuData?.categories.orEmpty()
            .filter { it.serviceRole == null || it.serviceRole == query }
            .sortedBy { it.order ?: 0 }
            .map { category ->
                val subCategories = category.subCategories.orEmpty().sortedBy { it.order ?: 0 }.map { subCategory ->
                    MenuSubCategoryRVData(
                        subCategoryId = subCategory.subCategoryId.orEmpty(),
                        subCategoryName = subCategory.name,
                        isEditable = subCategory.isEditable
                    ).apply {
                        menuItems = subCategory.entitiesList.orEmpty().mapNotNull { entity ->
                            entity.entityId?.let { cataloguesById[it] }?.let { buildItem(it) }
                        }
                        // Its stock switch shows where items' stock may be toggled; it is on while any of its items is in stock.
                        isInStockEnabled = menuSettings?.isStockToggleEnabled == true
                        isInStock = menuItems?.any { it.isBest == true }
                    }
                }
                val categoryId = category.categoryId.orEmpty()
                MenuCategoryRVData(
                    categoryId = categoryId,
                    isExpanded = expanded[categoryId] ?: true,
                    itemCount = subCategories.sumOf { it.menuItems?.size ?: 0 },
                    categoryName = category.name,
                    subCategoryData = subCategories,
                    hasTiming = category.hasTiming,
                    timingsRVData = category.timings?.map { buildTiming(it) },
                    canEditCategoryTimings = category.editable,
                    serviceRole = OrderType2.fromValue(category.serviceRole)
                )
            }

        val itemRows = ArrayList<ListItem>()
        categoryRows.forEach { category ->
            itemRows.add(category)
            // The category's rows, which its header's tap hides and shows again, then its end marker.
            category.subCategoryData.orEmpty().forEach { subCategory ->
                category.items.add(subCategory)
                subCategory.menuItems?.let { category.items.addAll(it) }
                // An item's image may be tapped (vegetarian, as the item coverage curator sets it) when it is editable and its section shows.
                subCategory.menuItems?.forEach { it.vegetarian = shouldShowSection(cataloguesById[it.itemId]?.isEditable != false, it.kind) }
            }
            if (category.isExpanded) itemRows.addAll(category.items)
            itemRows.add(DummyViewData2(category.categoryId))
        }
        if (itemRows.isEmpty()) {
            itemRows.add(EmptyStateRVData(AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.no_items_display)))
        }

        val restaurant = response?.restaurant ?: data.menuInfoResponse?.restaurant
        val header = RestaurantRVData(
            restaurantName = restaurant?.restaurantName.orEmpty(),
            restaurantType = restaurant?.restaurantCuisines.orEmpty(),
            restaurantLogo = restaurant?.featureImageUrl,
            restaurantAddress = null,
            count = cataloguesById.size,
            isOpen = menuSettings?.isMenuEditable == true
        )
        // The items/add-ons tab strip is a row of the list, under the header: the tab switch keeps the rows up to it.
        return RestaurantMenuMainData(header, listOf<ListItem>(header, createTabs(selectedTab)) + itemRows, itemRows)
    }

    override fun buildDisplayItems(data: RestaurantMenuViewModel2): ArrayList<Any> = ArrayList(data.displayDataList)

    /** The menu button's entries: one per category, with its item count. */
    override fun getHeaderData(): MenuFabData = MenuFabData(
        categoryRows.map { MenuFab.MenuItem(it.categoryName.orEmpty(), it.itemCount.toString(), it.categoryId) }
    )

    /** The menu info response, field by field, with the outlet's [restaurantData]. */
    override fun buildSecondaryInfo(
        it: RestaurantMenuDataCuratorModel,
        restaurantData: MenuServiceData?
    ): MenuSecondaryInfo = MenuSecondaryInfo().apply {
        val info = it.menuInfoResponse
        serviceType = info?.itemSaveNotice
        menuName = info?.disclaimerTxt
        availability = info?.taxes
        sectionItems = info?.charges
        optionGroup = info?.restaurant
        categoryLabel = info?.priceNonEditableMsg
        imageGuideline = info?.imageGuidelineData
        serviceData = restaurantData
        itemLabel = info?.nonEditableItemNotice
        headerData = info?.variantModeration
        itemStatus = info?.restaurant?.gstStatusInfo
        addOns = info?.validationStrings
        startTiming = info?.servingInfoData
        endTiming = info?.nutritionalInfoData
        linkedItem = info?.itemInfoCoverageData
        note = info?.photoShootUrl
        isEnabled = info?.isIntercityEnabled == true
        dialogMap = info?.stockTogglePreDialogData
        isDialogShown = info?.showRequestPhotoshootOption == true
        errorDialogMap = info?.dialogDataMapping
        promotion = info?.photoPickerOptionData
        isLoading = info?.isMLModelsEnabled == true
        suggestions = info?.machineLearningModels
        catalogue = info?.limitValidationsData
        info?.tags?.let { tags ->
            variantPriceMap[OrderType2.DELIVERY] = toTagValue(tags.delivery)
            variantPriceMap[OrderType2.SINGLE_SERVE] = toTagValue(tags.singleServeRole)
        }
    }

    override fun getSearchHistory(key: String): ArrayList<Any> = searchHistory.getOrPut(key) { ArrayList() }

    /** The menu's filter chips, with the server's selection and counts. */
    override suspend fun fetchFilterList(
        isRestaurantOpen: Boolean,
        showRestaurantClosedTags: Boolean
    ): List<FilterRVData> = model?.menuResponse?.menuFilters.orEmpty().map { filter ->
        FilterRVData(
            title = filter.name,
            selected = filter.isSelected,
            value = filter.tag,
            hint = filter.hint,
            openPriority = filter.openPriority,
            itemCount = filter.count
        )
    }.also { menuFilters = it }

    /** The filter chips [fetchFilterList] built last (buildImFilters narrows them). */
    var menuFilters: List<FilterRVData>? = null

    /** The banner strip: the menu's banners and the menu score banner; null when there is none. */
    override suspend fun fetchMenuStatus(
        it: RestaurantMenuDataCuratorModel,
        isRestaurantOpen: Boolean
    ): HorizontalItemsRVData? {
        val info = it.menuInfoResponse
        val banners = ArrayList<ListItem>()
        info?.banners?.forEach { banner ->
            val url = banner.imageUrl
            if (!url.isNullOrBlank()) {
                banners.add(
                    ImageSnippetData(
                        imageUrl = url,
                        dimensionRatio = "3:1",
                        scaleType = ImageView.ScaleType.CENTER_CROP,
                        extraData = banner.clickAction
                    )
                )
            }
        }
        info?.menuScoreBannerData?.let { scoreBanner ->
            val url = scoreBanner.bannerUrl
            if (!url.isNullOrBlank()) {
                banners.add(
                    ImageSnippetData(
                        imageUrl = url,
                        dimensionRatio = "3:1",
                        scaleType = ImageView.ScaleType.CENTER_CROP,
                        extraData = scoreBanner
                    )
                )
            }
        }
        if (banners.isEmpty()) return null
        return HorizontalItemsRVData(
            idValue = "menu_banners",
            horizontalListItems = banners,
            shouldAttachSnapHelper = true,
            showItemCountIndicator = banners.size > 1
        )
    }

    /** Replaces the item with the same id in its sub-category, or removes it when [isUpdate] is false. */
    override fun updateMenuItem(itemVos: MenuItemRVData, isUpdate: Boolean) {
        categoryRows.forEach { category ->
            category.subCategoryData?.forEach { subCategory ->
                val items = subCategory.menuItems ?: return@forEach
                if (items.any { it.itemId == itemVos.itemId }) {
                    subCategory.menuItems = if (isUpdate) {
                        items.map { if (it.itemId == itemVos.itemId) itemVos else it }
                    } else {
                        items.filter { it.itemId != itemVos.itemId }
                    }
                }
            }
        }
    }

    override fun createTabs(selectedTab: String): BindingContext {
        this.selectedTab = selectedTab
        return BindingContext(
            listOf(
                SwitchTabItemData("tab_all_items", ButtonData(AppContextHolder.getString(R.string.items)), selectedTab == "tab_all_items"),
                SwitchTabItemData("tab_add_ons", ButtonData(AppContextHolder.getString(R.string.add_ons)), selectedTab == "tab_add_ons")
            )
        )
    }

    /** The header strip holds no rows of its own: the items/add-ons tab strip is a row of the menu list ([createTabs]). */
    override fun getHeaderItems(isForPartnerApp: Boolean, showTabs: Boolean): List<ListItem>? = null

    /** The menu rows' renderers; the title rows are the add-ons renderers' (TitleVR), which the menu screen registers first. */
    override fun getMenuViewRenderers(viewModel: RestaurantMenuViewModel2): List<ItemViewBinder<*, *>> = listOf(
        ResBasicInfoRenderer(viewModel),
        MenuCategoryRenderer(viewModel),
        SubCategoryHeaderRenderer(viewModel),
        MenuItemDelegate(viewModel),
        SwitchTabVR(viewModel),
        ImageVR(viewModel),
        MetricDetailDelegate(viewModel),
        EmptyListVR()
    )

    /** The menus an outlet may switch between: delivery and, for intercity outlets, intercity. */
    override fun getMenuTypeOptions(resType: String): List<InputSelectionItem>? {
        if (model?.menuInfoResponse?.isIntercityEnabled != true) return null
        return listOf(
            InputSelectionItem.RadioSelectionItem(
                AppContextHolder.getString(R.string.delivery_menu), "DELIVERY_TAKEAWAY", "DELIVERY_TAKEAWAY",
                resType == "DELIVERY_TAKEAWAY"
            ),
            InputSelectionItem.RadioSelectionItem(
                AppContextHolder.getString(R.string.intercity_menu), "INTERCITY_ROLE", "INTERCITY_ROLE",
                resType == "INTERCITY_ROLE"
            )
        )
    }

    /** A category's timing for one service, as the timings sheet and the timings editor read it. */
    private fun buildTiming(schedule: ServiceSchedule): MenuTimingsRVData = MenuTimingsRVData().apply {
        serviceTypeName = schedule.service
        serviceName = schedule.displayText
        firstSlotStart = schedule.time1From
        firstSlotEnd = schedule.time1To
        secondSlotStart = schedule.time2From
        secondSlotEnd = schedule.time2To
        thirdSlotStart = schedule.time3From
        thirdSlotEnd = schedule.time3To
        monday = schedule.dayMonday == true
        tuesday = schedule.dayTuesday == true
        wednesday = schedule.dayWednesday == true
        thursday = schedule.dayThursday == true
        friday = schedule.dayFriday == true
        saturday = schedule.daySaturday == true
        sunday = schedule.daySunday == true
        availableFrom = schedule.startDate
        availableTill = schedule.endDate
    }

    /**
     * A catalogue as a menu row, named as the menu rows read it (as the item coverage curator
     * builds it): the name, the first photo, stock (its toggle live when the menu allows stock toggling), the next
     * time in stock, price and tags.
     */
    private fun buildItem(catalogue: Catalogue): MenuItemRVData = MenuItemRVData(catalogue.id.orEmpty()).apply {
        val firstMedia = catalogue.media?.getOrNull(0)
        shortName = catalogue.name
        name = firstMedia?.imageUrl
        code = catalogue.imageHash
        category = firstMedia?.thumbUrl
        media = catalogue.media
        imageLabel = firstMedia?.comment
        // A photo on hold (as the item coverage curator reads it) shows its review banner; with a comment, as rejected.
        active = firstMedia?.onHoldStatus?.let { it != 0 } ?: false
        summary = catalogue.description
        // The item's info messages, each keeping its config (its tap's click action) as the tag the menu reads.
        descriptions = catalogue.infoMessages?.map { it.toTextData().copy(tag = it) }
        price = catalogue.minPrice
        barcode = catalogue.getBarcode()
        tags = catalogue.tags
        isBest = catalogue.inStock
        // Recommended: the catalogue carries the "recommended" filter (the key the menu's filter row and the toggle's refresh use).
        isOpen = catalogue.filters?.get("recommended") == true
        isSpecial = menuSettings?.isStockToggleEnabled == true
        title = catalogue.availableBy
        enabled = catalogue.isEditable != false && menuSettings?.itemEditable != false
        hidden = menuSettings?.isAllPropertiesEditable ?: true
        foodType = MenuItemHelper.getFoodTypeFromTags(catalogue.tags)
        isHalal = catalogue.hasProperties
        kind = OrderType2.fromValue(catalogue.serviceRole)
        // The item's variants with their prices, which the item editor shows and sends back.
        choices = catalogue.variants?.map { variant ->
            MenuItemGroup(
                variantId = variant.variantId,
                prices = variant.prices?.map {
                    ItemPrice(it.serviceType, it.variantPriceId, it.price?.toString(), it.displayPrice, it.isEnabled, null, it.thresholdPrice, it.stylisedTexts)
                },
                inStock = variant.inStock, propertyValuesList = variant.propertyValues?.map { ItemVariantPropertyValue(it.tempReferenceId, it.propertyValueId) }, modifierGroupsList = null
            )
        }
        // The item's properties (e.g. Size) with their values: an item with one or two of them offers the variants' stock sheet.
        properties = catalogue.properties?.map { property ->
            ItemProperty(property.propertyId, property.name, property.propertyValues?.map { ItemPropertyValue(it.propertyValueId, it.value, it.tempReferenceId) }, false, property.tempReferenceId)
        }
    }

    companion object {
        /** Tags of one order type, grouped by their group's slug. */
        fun toTagValue(tags: List<TagItemDetails>?): Map<String, List<TagItemDetails>> =
            tags.orEmpty().groupBy { it.group?.slug.orEmpty() }
    }
}
