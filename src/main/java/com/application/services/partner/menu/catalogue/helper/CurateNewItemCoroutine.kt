/*
 * Builds the list rows of the add-item editor for one catalogue item, in a fixed order: images,
 * category, basic info, food type, GST tags, tax and price, added catalogues, availability,
 * customisation, nutrition and tags, with separator rows between them. Every row is appended to
 * the curator's items list, which is cleared first and then returned. The private functions below
 * only forward to the curator's own builders, so each section's contents come from
 * EditCatalogueDataCuratorImpl. This file decides which sections appear and in what order, based
 * on the model's secondary info, the item's property count and a remote-config flag.
 */
package com.application.services.partner.menu.catalogue.helper

import com.application.services.partner.menu.catalogue.ui.model.BasicInfoData
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemDetailRow
import com.application.services.partner.menu.catalogue.ui.model.CatalogueItemModel
import com.application.services.partner.menu.catalogue.ui.model.CategoryData2
import com.application.services.partner.menu.catalogue.ui.model.FoodTypeData
import com.application.services.partner.menu.catalogue.ui.model.ImagesRVData
import com.application.services.partner.menu.catalogue.ui.model.ItemGstTagData
import com.application.services.partner.utils.filterNonNullEntries
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads and writes only the editCatalogueDataCurator argument, not the receiver. The result is the
 * curator's own items list, so the caller's list and the curator's list are the same object. The
 * isEditable parameter reaches only the category row.
 */
suspend fun EditCatalogueDataCuratorImpl.curateNewItem(
    catalogueItemModel: CatalogueItemModel?,
    editCatalogueDataCurator: EditCatalogueDataCuratorImpl,
    isEditable: Boolean?
): ArrayList<ListItem> {
    // Clear previously curated rows.
    editCatalogueDataCurator.items.clear()
    // visibleItems and hiddenItems are emptied as well, so no row from an earlier item stays in
    // any of the three lists, even when the function returns early below.
    editCatalogueDataCurator.visibleItems.clear()
    editCatalogueDataCurator.hiddenItems.clear()

    val item = catalogueItemModel?.menuItem
    // With no model or no menu item, all three lists stay empty and the empty items list is
    // returned.
    if (catalogueItemModel == null || item == null) return editCatalogueDataCurator.items

    // One separator instance is added at every divider position, so the list holds the same object
    // several times.
    val line = LineSeparatorData(null, 3)
    editCatalogueDataCurator.items.add(ImagesRVData())
    editCatalogueDataCurator.items.add(line)

    // category
    editCatalogueDataCurator.items.add(CategoryData2(item.sections, isEditable))

    val secondaryInfo = catalogueItemModel.secondaryInfo
    val catalogueLimits = secondaryInfo?.catalogue
    val currencySymbol = secondaryInfo?.optionGroup?.currencySymbol
    // Computed once for the basic-info row and for price editability; hasMultipleProperties is
    // called again for the availability row and inside isSimpleVariantMode.
    val isMultipleProperty = hasMultipleProperties(item)
    val category = secondaryInfo?.categoryLabel

    // Each limiter stays null when the catalogue limits or that specific limit is missing;
    // toInputDataLimiter only runs on a limit that is present.
    val itemNameLimiter = catalogueLimits
        ?.itemNameLimit
        ?.toInputDataLimiter()

    val itemDescLimiter = catalogueLimits
        ?.itemDescriptionLimit
        ?.toInputDataLimiter()

    // basic info / price
    editCatalogueDataCurator.items.add(
        BasicInfoData(
            item.shortName,
            item.summary.orEmpty(),
            item.itemId,
            item.spicy,
            catalogueItemModel.screenName,
            item.price,
            currencySymbol,
            isMultipleProperty,
            category,
            itemNameInputDataLimiter = itemNameLimiter,
            itemDescInputDataLimiter = itemDescLimiter
        )
    )

    // The price limiter is used only by the customisation section. That section is built here for
    // every item but added to the list further down only for items without multiple properties.
    val priceLimiter = catalogueLimits
        ?.priceLimit
        ?.toInputDataLimiter()
    // customisation section
    val customisation = buildCustomizationSection(
        item = item,
        currencySymbol = currencySymbol,
        priceLimiter = priceLimiter
    )

    // food type
    val foodType = item.foodType ?: -1

    // A missing food type is passed as -1.
    editCatalogueDataCurator.items.add(
        FoodTypeData(
            foodType = foodType
        )
    )

    // When GST tags exist, a second separator follows this one, so two separators sit side by side
    // before the GST row.
    editCatalogueDataCurator.items.add(line)

    // gst tag

    val gstTagItems = collectGstTagItems(editCatalogueDataCurator, catalogueItemModel)
    // An empty list becomes null, which skips the whole GST block and its extra separator. The
    // unfiltered list is still used below to check for a service tag.
    val gstList = gstTagItems
        .takeIf { it.isNotEmpty() }

    if (gstList != null) {
        editCatalogueDataCurator.items.add(line)

        val title = AppContextHolder.mContext.resources
            .getString(R.string.gst_tag_title)

        // The GST row is editable only when the first tag's group code is "EDIT". Inside this
        // block, this local value hides the isEditable parameter.
        val isEditable = gstList.firstOrNull()?.tagDetails?.group?.code == "EDIT"

        val isGstRegistered =
            secondaryInfo?.optionGroup?.gstStatusInfo?.isGstRegistered == true

        // The error text comes from the tags, the add-on validation strings and the GST
        // registration flag. That flag counts as true only when it is explicitly true, so a
        // missing status reads as not registered.
        val errorMsg =
            editCatalogueDataCurator.formatVariantLabel(
                tags = gstList,
                validations = secondaryInfo?.addOns,
                isGstRegistered = isGstRegistered
            )

        // The edit-info text is the validation message stored under the GST_TAG_MISSING key.
        val meta =
            getTaxErrorMessage(
                "GST_TAG_MISSING",
                secondaryInfo?.addOns
            )

        editCatalogueDataCurator.items.add(
            ItemGstTagData(
                title = title,
                tags = gstList,
                isEditAllowed = isEditable,
                errorMsg = errorMsg,
                editInfoMsg = meta
            )
        )
    }

    editCatalogueDataCurator.items.add(line)

    // tax
    val superTaxGroups = secondaryInfo?.availability?.superTaxGroups
    val itemNotes = item.notes
    // Checked on the full tag list, which is empty when no GST row was shown.
    val serviceTagSelected =
        hasServiceTagSelected(
            tax = editCatalogueDataCurator,
            gstList = gstTagItems
        )
    // The first value is itself a pair: its first part becomes the tax row's title and its second
    // part the tax error message. The second value holds the selected tax groups.
    val (title, result) = buildTaxSummary(
        tax = editCatalogueDataCurator,
        superTaxGroups = superTaxGroups,
        itemNotes = itemNotes,
        serviceTagSelected = serviceTagSelected,
        api = secondaryInfo?.addOns
    )

    val rowTitle = title.first
    val rowSubTitle = title.second

    val headerData = secondaryInfo?.headerData

    val tipBanner = headerData?.tipBanner

    // Price is editable only for a ready item without multiple properties: a ready item with one
    // property gives true, a ready item with two gives false. Taxes can be updated only when the
    // item is enabled. The banner texts and image come from the header's tip banner and are null
    // when there is no banner.
    editCatalogueDataCurator.items.add(
        CatalogueItemDetailRow(
            itemId = item.itemId,
            catalogueName = item.shortName,
            bannerHeaderTxt = tipBanner?.title,
            bannerSubHeaderTxt = tipBanner?.subTitle,
            bannerUrl = tipBanner?.imageUrl,
            title = AppContextHolder.mContext.resources.getString(R.string.item_price),
            price = item.price,
            null,
            currencySymbol = currencySymbol,
            nonEditableMessage = secondaryInfo?.itemLabel,
            isPriceEditable = item.ready && !isMultipleProperty,
            emptyList(),
            false,
            null,
            superTaxGroups = superTaxGroups,
            selectedTaxGroups = result,
            taxGroupTitle = rowTitle,
            allowUpdateTaxes = item.enabled,
            selectedTaxErrorMsg = rowSubTitle
        )
    )

    editCatalogueDataCurator.items.add(line)

    // Each added-catalogue entry kept by filterNonNullEntries gets a tag selector row and its own
    // separator, in the map's iteration order. This is the only call in the flow that can suspend.
    catalogueItemModel.menuData?.addNewCatalogue?.filterNonNullEntries()?.forEach {
        val catalogueName = it.key
        val catalogue = it.value
        editCatalogueDataCurator.items.add(getItemTagSelectorData(editCatalogueDataCurator, catalogueName, catalogue))
        editCatalogueDataCurator.items.add(line)
    }

    // tags / tag group
    editCatalogueDataCurator.items.add(
        createTagState(
            catalogueItemModel,
            item.kind,
            hasMultipleProperties(item),
            shouldAddDivider = true
        )
    )

    editCatalogueDataCurator.items.add(line)


    // Customisation is added only for an item without multiple properties, and only when the
    // builder returned a row.
    if (isSimpleVariantMode(item)) {
        if (customisation != null) {
            editCatalogueDataCurator.items.add(customisation)
            editCatalogueDataCurator.items.add(line)
        }
    }

    // tag groups
    val variantPricing = secondaryInfo?.variantPriceMap
    // Tag groups are built only from a non-empty variant price map. Otherwise tagGroup stays null
    // and the tags section receives an empty list.
    val tagGroup = if (variantPricing != null &&
        variantPricing.size > 0
    ) {
        // The entry for the item's kind is copied, and the copy is stored in groupedTags. The same
        // instance is passed on for removal, so any change made through it also shows in
        // groupedTags. A kind with no entry leaves groupedTags null.
        val variantMap = variantPricing[item.kind]?.toMutableMap()
        editCatalogueDataCurator.groupedTags = variantMap
        removeNonFoodTypeGroups(editCatalogueDataCurator, variantMap)
        // The item's tags, or an empty list when it has none, are passed as the visible tag ids.
        // The result is not added to the list here; it goes into the tags section at the end.
        buildTagGroups(
            editCatalogueDataCurator,
            visibleTagIds = item.tags ?: arrayListOf(),
            item,
            sourceScreen = catalogueItemModel.screenName
        )
    } else null

    // nutrition
    val nutritionTiming = secondaryInfo?.startTiming
    // With a start timing, the serving-info rows are added; without one, a single more-info
    // section takes their place.
    if (nutritionTiming != null) {

        val nutritionContent =
            buildNutritionRows(
                tax = editCatalogueDataCurator,
                item = item,
                startTiming = nutritionTiming
            )

        editCatalogueDataCurator.items.addAll(nutritionContent)

    } else {

        editCatalogueDataCurator.items.add(
            createMoreInfoSection(
                editCatalogueDataCurator,
                item
            )
        )
    }

    // The flag reads false unless remote config supplies true. The extra nutrition section also
    // needs an end timing, and its separator is added only when the section is.
    val isNutritionEnable = FirebaseRemoteConfig.getInstance()
        .getBoolean("should_show_menu_item_nutritional_info")

    if (isNutritionEnable && secondaryInfo != null) {

        val endTiming = secondaryInfo.endTiming

        if (endTiming != null) {

            editCatalogueDataCurator.items.add(line)

            val nutritionSection =
                buildNutritionSectionWithTips(
                    tax = editCatalogueDataCurator,
                    item = item,
                    endTiming = endTiming
                )

            editCatalogueDataCurator.items.addAll(nutritionSection)
        }
    }


    // tags section
    val tagsSection =
        buildTagsSection(
            tax = editCatalogueDataCurator,
            item = item,
            tagGroups = tagGroup
        )
    // The tags section always closes the list, after a separator.
    editCatalogueDataCurator.items.add(line)
    editCatalogueDataCurator.items.add(tagsSection)

    return editCatalogueDataCurator.items
}

// The curator's builders, in the form this add-item flow calls them (the curator passed first).
private fun EditCatalogueDataCuratorImpl.buildCustomizationSection(
    item: com.application.services.partner.menu.home.ui.model.MenuItemRVData,
    currencySymbol: String?,
    priceLimiter: com.application.services.partner.menu.utils.InputDataLimiter?
) = buildCustomisationSection(item, currencySymbol, priceLimiter)

/**
 * Packs the model's menu item and secondary info into the MenuItemInfoModel that the curator's GST
 * builder takes.
 */
private fun collectGstTagItems(tax: EditCatalogueDataCuratorImpl, model: CatalogueItemModel) =
    tax.buildGstTagItems(com.application.services.partner.menu.catalogue.ui.model.MenuItemInfoModel(model.menuItem, model.secondaryInfo))

/**
 * Internal rather than private, so other code in the module can look up a validation message by
 * key.
 */
internal fun EditCatalogueDataCuratorImpl.getTaxErrorMessage(
    key: String,
    validations: List<com.application.services.partner.menu.home.network.model.ValidationStrings>?
) = getValidationMessage(key, validations)

private fun hasServiceTagSelected(
    tax: EditCatalogueDataCuratorImpl,
    gstList: List<com.application.services.partner.menu.catalogue.ui.model.GstTagItemData>
) = tax.hasServiceTagSelected(gstList)

private fun buildTaxSummary(
    tax: EditCatalogueDataCuratorImpl,
    superTaxGroups: List<com.application.services.partner.menu.home.network.model.SuperTaxGroup>?,
    itemNotes: List<String>?,
    serviceTagSelected: Boolean,
    api: List<com.application.services.partner.menu.home.network.model.ValidationStrings>?
) = tax.buildTaxInfo(superTaxGroups, itemNotes, serviceTagSelected, api)

/**
 * The safe cast turns null, or any map that is not a LinkedHashMap, into null. The copy made by
 * toMutableMap is a LinkedHashMap, so a present entry passes through.
 */
private fun removeNonFoodTypeGroups(
    tax: EditCatalogueDataCuratorImpl,
    map: MutableMap<String, List<com.application.services.partner.menu.home.network.model.TagItemDetails>>?
) = tax.removeFoodTypeGroups(map as? LinkedHashMap)

private fun buildTagGroups(
    tax: EditCatalogueDataCuratorImpl,
    visibleTagIds: List<String>,
    item: com.application.services.partner.menu.home.ui.model.MenuItemRVData,
    sourceScreen: String?
) = tax.buildTagGroups(visibleTagIds, item, sourceScreen)

private fun buildNutritionRows(
    tax: EditCatalogueDataCuratorImpl,
    item: com.application.services.partner.menu.home.ui.model.MenuItemRVData,
    startTiming: com.application.services.partner.menu.home.network.model.ServingNutritionalInfoData
) = tax.buildServingInfoItems(item, startTiming)

private fun createMoreInfoSection(
    tax: EditCatalogueDataCuratorImpl,
    item: com.application.services.partner.menu.home.ui.model.MenuItemRVData
) = tax.buildMoreInfoSection(item)

private fun buildNutritionSectionWithTips(
    tax: EditCatalogueDataCuratorImpl,
    item: com.application.services.partner.menu.home.ui.model.MenuItemRVData,
    endTiming: com.application.services.partner.menu.home.network.model.ServingNutritionalInfoData
) = tax.buildNutritionItems(item, endTiming)

/**
 * A null tag-group list is replaced by an empty one, so buildTagsSection always receives a list.
 */
private fun buildTagsSection(
    tax: EditCatalogueDataCuratorImpl,
    item: com.application.services.partner.menu.home.ui.model.MenuItemRVData,
    tagGroups: ArrayList<ListItem>?
) = tax.buildTagsSection(item, tagGroups ?: ArrayList())

/**
 * The only suspending builder used in this flow.
 */
private suspend fun getItemTagSelectorData(
    tax: EditCatalogueDataCuratorImpl,
    catalogueName: String,
    catalogue: com.application.services.partner.menu.home.network.response.ItemPriorityTagData
) = tax.buildItemTagSelector(catalogueName, catalogue)

/** The item's service availability row (see EditCatalogueDataCuratorImpl.buildAvailabilityData). */
private fun EditCatalogueDataCuratorImpl.createTagState(
    catalogueItemModel: CatalogueItemModel?,
    orderType: com.application.services.partner.menu.home.helper.OrderType2?,
    isCustomizable: Boolean,
    shouldAddDivider: Boolean
) = buildAvailabilityData(catalogueItemModel, orderType, isCustomizable, null)

/** An item with at most one property keeps its variants as a simple list, where customisations are offered. */
private fun EditCatalogueDataCuratorImpl.isSimpleVariantMode(
    item: com.application.services.partner.menu.home.ui.model.MenuItemRVData
) = !hasMultipleProperties(item)

