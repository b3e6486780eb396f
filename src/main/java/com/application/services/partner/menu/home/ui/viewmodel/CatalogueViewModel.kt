/*
 * Holds the state of a stock-toggle sheet for one catalogue item. It turns the fetched item
 * details into display rows and into an in-stock request. buildDisplayItems reads menuResponse to
 * make a header row (name with a food-type icon, plus the select-all text) and a divider. It then
 * adds the variant rows, which it builds once through dataCurator and afterwards reuses from
 * dataCurator.rows. buildMenuModel reads the same dataCurator selection through buildSourceTags
 * and hasVariants to choose VARIANT or CATALOGUE tags and the matching action. stateEvent and
 * booleanEvent carry flags to the view, and menuResponse must be set before the builders run for
 * item data to appear.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.menu.catalogue.helper.selectedVariantIds
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import androidx.lifecycle.liveData
import androidx.lifecycle.LiveData
import com.application.services.partner.R
import com.application.services.partner.data.model.TimingSelectOption
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.catalogue.helper.CatalogueSectionBuilder
import com.application.services.partner.menu.catalogue.helper.mergeRows
import com.application.services.partner.menu.catalogue.listeners.CatalogueActionListener
import com.application.services.partner.menu.home.network.model.OutOfStockRequest
import com.application.services.partner.menu.home.network.model.StockUpdateEntity
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse
import com.application.services.partner.menu.home.repo.FullMenuRepository
import com.application.services.partner.menu.home.ui.model.ItemModifierGroup
import com.application.services.partner.menu.home.ui.model.ItemPrice
import com.application.services.partner.menu.home.ui.model.ItemVariantPropertyValue
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import java.util.Calendar
import java.util.Date

class CatalogueViewModel(
    val repo: FullMenuRepository,
    val dataCurator: CatalogueSectionBuilder
) : BaseViewModel() {

    /**
     * CUSTOM is compared with the chosen timing option's slug, and SELECT_ALL is the tag put on
     * the header's select-all text.
     */
    companion object {
        private const val CUSTOM = "custom"
        private const val SELECT_ALL = "select_all"
    }

    /**
     * The second element is always false here, unlike refreshListenerStates, which fills both
     * halves of the pair.
     */
    fun emitFlags(flag: Boolean = false) {
        stateEvent.value = Pair(flag, false)
    }

    /**
     * Read by buildDisplayItems for the header and variants, and by buildSourceTags for the
     * catalogue id. While it is null the header shows an empty name and no variant rows are added.
     */
    var menuResponse: MarkItemOutOfStockDetailsResponse? = null
    /**
     * Read once when the view model is created and sent as resId in every request from
     * buildMenuModel.
     */
    var storeCode: String? = AppPreferences2.getResId()

    val queryLiveDataView: MutableLiveData<String>
        get() = queryLiveData
    /**
     * isVariantScreen compares this value with "manage_item_stock".
     */
    val queryLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * The first value of the pair is the flag from emitFlags, or whether any row's active(false)
     * is true. The second is false from emitFlags, or whether any row's active(true) is true.
     */
    val stateEventView: SingleLiveEvent<Pair<Boolean, Boolean>>
        get() = stateEvent
    private val stateEvent: SingleLiveEvent<Pair<Boolean, Boolean>> = SingleLiveEvent()
    /**
     * Carries two meanings: refreshListenerStates posts whether any row is disabled, and
     * updateSelectAllState posts whether all rows are selected.
     */
    val booleanEventView: SingleLiveEvent<Boolean> get() = booleanEvent


    // inactive listener triggered.
    private val booleanEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // time restrictions.
    var daysAhead: Int = 7
    /**
     * Starts at the current date and is overwritten by isValidDate only while the custom option is
     * chosen.
     */
    var customDate: Date = CalendarUtils.currentDate()
    var selectedTimingOption: TimingSelectOption? = null
    var selectedTimeLabel: String? = null
    var selectedDateLabel: String? = null

    /**
     * Built on first access from customDate and daysAhead as they are at that moment, so later
     * changes to either do not reach this model.
     */
    val lazyHeaderModel by lazy {
        DateTimeSelectorRVData(
            customDate,
            daysAhead,
            LayoutConfigData.Presets.createBaseMargins(),
            5
        ).apply {
            layoutConfigData = LayoutConfigData(0, R.dimen.sushi_spacing_base)
        }
    }

    /**
     * Only for the custom slug is the date stored, and it must lie after now. A date a minute in
     * the past returns false but is still kept in customDate. With any other option, or none, it
     * returns true and stores nothing.
     */
    fun isValidDate(date: Date): Boolean {
        if (selectedTimingOption?.slug == CUSTOM) {
            customDate = date
            return date.after(Calendar.getInstance().time)
        }
        return true
    }

    fun buildDisplayItems(isAllSelected: Boolean): ArrayList<Any> {
        val collectionTree = ArrayList<Any>()
        val catalogueName = menuResponse?.itemDetails?.name ?: ""
        val nameTextSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_500)
        // The icon is sized from a text-size dimension, read as a pixel offset.
        val iconSize = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_textsize_400)
        val tags = menuResponse?.itemDetails?.tags
        // "non-veg" is checked before "egg", so tags holding both give red. Tags holding neither
        // give green, and no tags at all give grey.
        val iconColor = if (tags != null) {
            val colorRes = if (tags.contains("non-veg")) R.color.sushi_red_500
            else if (tags.contains("egg")) R.color.sushi_yellow_500
            else R.color.sushi_green_500
            AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme)
        } else {
            AppContextHolder.mContext.resources.getColor(
                R.color.sushi_merchant_grey_500,
                AppContextHolder.mContext.theme
            )
        }
        val foodTypeIcon = IconData(
            null,
            iconSize,
            iconColor,
            AppContextHolder.getString(R.string.iconfont_food_type)
        )
        val details = TextData(
            catalogueName,
            nameTextSize,
            fontWeight = 600,
            startIconData = foodTypeIcon,
            drawablePadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        ).apply {
            layoutConfigData = LayoutConfigData(
                0, 0, 0, 0,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
        }
        // Falls back to the string resource when the response or its header text is absent.
        val selectAllText = menuResponse?.headerData?.selectAllText
            ?: AppContextHolder.getString(R.string.select_all)
        // Blue marks the select-all state and the tertiary colour marks the rest. The SELECT_ALL
        // tag lets the row be told apart from the name text.
        val selectAll = TextData(
            selectAllText,
            AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
            AppContextHolder.getColor(if (isAllSelected) R.color.sushi_blue_500 else R.color.colorTertiary),
            fontWeight = 600,
            tag = SELECT_ALL
        ).apply {
            layoutConfigData = LayoutConfigData(
                0, 0, 0, 0,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
        }
        TwoTextHorizontalData(details, selectAll).apply {
            layoutConfigData = LayoutConfigData(
                0, 0,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
        }.also { collectionTree.add(it) }
        // A thin divider of pico height between the header and the variant rows.
        SpaceVRModel(
            bckColorInt = AppContextHolder.getColor(R.color.colorSecondaryVariant),
            height = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        ).also { collectionTree.add(it) }
        // A null or empty variant list adds nothing after the divider.
        menuResponse?.itemDetails?.variants?.takeIf { it.isNotEmpty() }?.let { items ->
            if (dataCurator.rows
                    .isNullOrEmpty()
            ) {
                // A null property name becomes an empty string and null property values become an
                // empty list.
                val properties = menuResponse?.itemDetails?.properties.orEmpty().map {
                    ItemProperty(
                        it.name.orEmpty(),
                        it.propertyId,
                        it.propertyValues.orEmpty().map { propertyValue ->
                            ItemPropertyValue(
                                propertyValue.propertyValueId,
                                propertyValue.tempReferenceId
                            )
                        }
                            .toMutableList(),
                        tempReferenceId = it.tempReferenceId
                    )
                }
                // Each variant gets a null variantId and property values with no temporary
                // reference, and its prices are copied with the price turned into text by a string
                // template.
                val variantsData = items.map { variant ->
                    MenuItemGroup(
                        // the title comes from the last price entry
                        variant.prices?.lastOrNull()?.let { it.title.orEmpty() },
                        variantData = variant.prices.orEmpty().map { pricing ->
                            ItemPrice(
                                pricing.service,
                                pricing.variantPriceId,
                                "${pricing.price}",
                                pricing.displayPrice,
                                pricing.isVisible,
                                null,
                                pricing.thresholdPrice,
                                pricing.stylisedTexts
                            )
                        }.toMutableList(),
                        autoTurnOnTime = variant.autoTurnOnTime,
                        inStock = variant.inStock,
                        modifierGroupsData = variant.modifierGroups.orEmpty().map { modifierGroup ->
                            ItemModifierGroup(modifierGroup.modifierGroupId)
                        }.toMutableList(),
                        propertyValues = variant.propertyValues.orEmpty().map { propertyValue ->
                            ItemVariantPropertyValue(
                                propertyValueId = propertyValue.propertyValueId,
                                propertyTempReferenceId = null
                            )
                        }.toMutableList(),
                        weight = variant.weight,
                        mrp = variant.mrp
                    )
                }
                // Only a non-empty result is added, so the list can end at the divider.
                val curatedProperties = dataCurator.mergeRows(properties, variantsData)
                if (!curatedProperties.isNullOrEmpty()) collectionTree.addAll(curatedProperties)
            } else {
                val curatedProperties = dataCurator.rows
                curatedProperties?.let {
                    if (!curatedProperties.isNullOrEmpty()) collectionTree.addAll(curatedProperties)
                }
            }
        }
        return collectionTree
    }

    /**
     * Builds a request that marks the selection in stock, with empty timing fields. For example,
     * with rows present, edit mode off, select-all off and ids "a" and "b" selected, it sends two
     * VARIANT tags and "variant_toggle".
     */
    fun buildMenuModel(): OutOfStockRequest {
        // Rows existing is what lets buildSourceTags send per-variant tags, and select-all is
        // passed as the multi-select flag.
        val isModifiable = !dataCurator.rows.isNullOrEmpty()
        val itemCodes = buildSourceTags(
            dataCurator.selectedVariantIds(), isModifiable, dataCurator.isAllSelected()
        )
        return OutOfStockRequest(
            sourceTags = itemCodes,
            resId = storeCode,
            autoTurnOnTime = "",
            dateTime = "",
            inStock = true,
            action = when {
                // This must agree with buildSourceTags: "variant_toggle" goes with VARIANT tags,
                // and a select-all sends a CATALOGUE tag, so it uses "item_toggle".
                hasVariants() && !dataCurator.isAllSelected() -> "variant_toggle"
                else -> "item_toggle"
            }
        )
    }

    fun setQuery(query: String) {
        queryLiveData.value = query
    }

    /**
     * With no rows, booleanEvent is not posted and stateEvent receives (false, false). Each row
     * that is not a CatalogueActionListener is skipped by every check.
     */
    fun refreshListenerStates() {
        val tree = dataCurator.rows
        var existInActiveItems = false
        var allInActiveItems = false
        if (!tree.isNullOrEmpty()) {
            allInActiveItems = tree.any { it is CatalogueActionListener && it.active(true) }
            existInActiveItems = tree.any { it is CatalogueActionListener && it.active(false) }
            booleanEvent.value = tree.any { it is CatalogueActionListener && !it.isEnabled() }
        }
        stateEvent.value = Pair(existInActiveItems, allInActiveItems)
    }

    /**
     * Gives one VARIANT tag per id, in list order and with duplicates kept, only when rows are
     * modifiable and not all selected. Otherwise it gives a single CATALOGUE tag, or an empty list
     * when menuResponse or its catalogue id is null.
     */
    fun buildSourceTags(
        list: List<String>, isModifiable: Boolean, isMultiSelect: Boolean
    ): ArrayList<StockUpdateEntity> {
        val itemCodes = arrayListOf<StockUpdateEntity>()
        if (isModifiable && !isMultiSelect) {
            list.forEach { entity ->
                itemCodes.add(
                    StockUpdateEntity("VARIANT", entity)
                )
            }
        } else menuResponse?.itemDetails?.catalogueId?.let { code ->
            itemCodes.add(StockUpdateEntity("CATALOGUE", code))
        }
        return itemCodes
    }

    /** The repository under the name the sheet's load and stock update read. */
    val repository: FullMenuRepository get() = repo

    /** The variant rows' selection (selected ids and variants, select-all), as the timing confirm reads it. */
    val selectionHelper: CatalogueSectionBuilder get() = dataCurator

    /** Redraws the variant list with the select-all state as it is now (StockToggleObserver). */
    fun updateSelectAllState() {
        booleanEvent.value = dataCurator.isAllSelected()
    }

    /** Sends a stock update ([updateItemStockAvailability]): loading, then the result or its error. */
    fun updateItemOOS(request: OutOfStockRequest): LiveData<Resource<Any?>> =
        liveData { updateItemStockAvailability(this@CatalogueViewModel, request) }

    /** Whether the sheet shows the item's variants (its "manage_item_stock" screen). */
    fun isVariantScreen(): Boolean = queryLiveData.value == "manage_item_stock"

    /** Enables the timing confirm once a timing option is chosen. */
    fun setAnySelectedFlag() {
        // Posts (true, false) once an option is set and (false, false) while none is.
        emitFlags(selectedTimingOption != null)
    }

    /**
     * True only when rows exist and dataCurator is not in edit mode, and buildMenuModel relies on
     * this to pick "variant_toggle".
     */
    fun hasVariants(): Boolean =
        !dataCurator.rows
            .isNullOrEmpty() && !dataCurator.isEditMode

}

/**
 * A variant row of the stock screen as the screen builds it: its title (shown as its name), its
 * prices, the time it comes back in stock, its stock state, add-on groups, property values, weight
 * and MRP.
 */
private fun MenuItemGroup(
    title: String?,
    variantData: List<ItemPrice>,
    autoTurnOnTime: String?,
    inStock: Boolean?,
    modifierGroupsData: List<ItemModifierGroup>,
    propertyValues: List<ItemVariantPropertyValue>,
    weight: com.application.services.partner.menu.home.network.model.VariantWeight?,
    mrp: Double?,
): MenuItemGroup = MenuItemGroup(
    variantId = null,
    prices = variantData,
    variantName = title,
    autoTurnOnText = autoTurnOnTime,
    inStock = inStock,
    propertyValuesList = propertyValues,
    modifierGroupsList = modifierGroupsData,
    weight = weight,
    mrp = mrp,
)

/** A variant's link to a property value, with the value's temporary reference under the screen's name. */
private fun ItemVariantPropertyValue(propertyValueId: String?, propertyTempReferenceId: String?): ItemVariantPropertyValue =
    ItemVariantPropertyValue(tempReferenceId = propertyTempReferenceId, propertyValueId = propertyValueId)
