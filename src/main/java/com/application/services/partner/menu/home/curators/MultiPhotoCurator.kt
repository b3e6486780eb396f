/*
 * Turns menu item variants and their property definitions into a flat list of recycler rows, where
 * each section header is followed by a spacer and one title row per variant. With exactly one
 * property, all items go under a single header named after that property. With more than one,
 * items are grouped by their first property value, and each row is named by the item's second
 * property value. The companion builds the groups and headers, while the instance's createTitle
 * builds each row and reads the mutable config, so config must be set before building if stock
 * labels are wanted.
 */
package com.application.services.partner.menu.home.curators

import com.application.services.partner.R
import com.application.services.partner.data.model.menu.ItemProperty
import com.application.services.partner.data.model.menu.ItemPropertyValue
import com.application.services.partner.menu.home.helper.MultiPhotoDataCuratorHelper
import com.application.services.partner.menu.home.ui.model.MenuItemDetailsData
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.menu.home.ui.model.MultiVariantRVData
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class MultiPhotoCurator(val helper: MultiPhotoDataCuratorHelper) {

    /**
     * Read by createTitle for every row. When this is null or its isInStock is not true, no row
     * gets a stock label.
     */
    var config: MenuItemDetailsData? = null

    companion object {
        /**
         * Returns an empty list when itemProperties or menuItemList is null or empty. In the
         * single-property branch it also changes the passed MenuItemGroup objects in place.
         */
        fun buildItems(
            curator: MultiPhotoCurator,
            itemProperties: List<ItemProperty>?,
            menuItemList: List<MenuItemGroup>?
        ): ArrayList<ListItem> {

            val result: ArrayList<ListItem> = arrayListOf()
            val properties = itemProperties.takeUnless { it.isNullOrEmpty() }
                ?: return result
            // Only properties[0] is consulted here. Each item is matched through its first
            // property value only.
            if (properties.size == 1) {

                val list = arrayListOf<ListItem>()
                val items = menuItemList?.takeUnless { it.isNullOrEmpty() } ?: return arrayListOf()
                // Passes true because this is the only header, so it gets the rounded corner
                // radii.
                list.addAll(createHeader(properties.getOrNull(0)?.name, true))

                items.forEach { item ->
                    val property = properties.getOrNull(0)?.propertyValueList?.firstOrNull {
                        it.propertyValueId == item.propertyValues?.getOrNull(0)?.propertyValueId
                    }
                    // Mutates the caller's items: it clears any selection and stores the resolved
                    // value name as variantName.
                    item.isSelected = false
                    item.variantName = property?.value
                    list.add(
                        curator.createTitle(
                            property?.value,
                            item.prices?.getOrNull(0)?.displayPrice,
                            item.stockStatus,
                            item.inStock == true
                        )
                    )
                }
                return list

            } else {

                // list receives the final rows, while listMVRVD only holds the MultiVariantRVData
                // groups built in the first pass.
                val list = arrayListOf<ListItem>()
                val listMVRVD = arrayListOf<ListItem>()
                val items = menuItemList?.takeUnless { it.isNullOrEmpty() } ?: return arrayListOf()
                items.forEach { item ->
                    val attribute1 = item.propertyValues?.getOrNull(0)
                    val attribute2 = item.propertyValues?.getOrNull(1)
                    // A fresh MenuItemGroup is made for the row, not the caller's item. An empty
                    // id is passed to findPropertyValue when the item has no second value.
                    val groupItem = MenuItemGroup(
                        id = item.id,
                        prices = item.prices,
                        variantName = findPropertyValue(
                            attribute2?.propertyValueId ?: "",
                            properties
                        ),
                        propertyValueId = attribute2?.propertyValueId,
                        stockStatus = item.stockStatus,
                        inStock = item.inStock,
                        propertyValues = item.propertyValues
                    )
                    // Linear search for a group with the same first-value id. Items lacking a
                    // first value all have a null id and so share one group. Groups keep
                    // first-appearance order: items A(red,small), B(blue,small), C(red,large) give
                    // red[A,C] then blue[B].
                    val existingGroup = listMVRVD.find {
                        if (it is MultiVariantRVData) {
                            it.propertyValueId == attribute1?.propertyValueId
                        } else {
                            false
                        }
                    } as? MultiVariantRVData
                    // No matching group, or one without a list: start a new group
                    if ((existingGroup?.associatedPropertyValueData as? MutableList<MenuItemGroup>)?.add(groupItem) == null) {
                        // A new group starts with a mutable ArrayList, so later items with the
                        // same first value can be appended through the cast above.
                        listMVRVD.add(
                            MultiVariantRVData(
                                propertyValueId = attribute1?.propertyValueId,
                                propertyValueName = findPropertyValue(
                                    attribute1?.propertyValueId ?: "",
                                    properties
                                ),
                                tempReferenceId = attribute1?.tempReferenceId,
                                associatedPropertyValueData = arrayListOf(groupItem)
                            )
                        )
                    }
                }

                // Second pass: each group yields its header and spacer, then one title row per
                // grouped item, in insertion order.
                listMVRVD.forEach { listItem ->
                    if (listItem is MultiVariantRVData) {

                        // True only before the first header is added, so only the first group's
                        // header gets the nonzero corner radii.
                        val notHasItemsInList = list.isEmpty()
                        list.addAll(
                            createHeader(listItem.propertyValueName, notHasItemsInList)
                        )
                        // Rows take their title from the variantName set on the copy, which is the
                        // second property value's name.
                        listItem.associatedPropertyValueData?.forEach { itemName ->
                            val hasPrice = itemName.prices?.getOrNull(0)?.displayPrice
                            list.add(
                                curator.createTitle(
                                    itemName.variantName,
                                    hasPrice,
                                    itemName.stockStatus,
                                    itemName.inStock == true
                                )
                            )
                        }
                    }
                }
                return list
            }

        }

        /**
         * Searches the properties in order and returns the value text of the first property value
         * whose id equals id. Returns "" when nothing matches, when itemProperties is null, or
         * when the matched value text is null.
         */
        fun findPropertyValue(id: String, itemProperties: List<ItemProperty>?): String {
            val result =
                itemProperties?.firstNotNullOfOrNull { property ->

                    val value: ItemPropertyValue? =
                        property.propertyValueList?.firstOrNull { it.propertyValueId == id }
                    value
                }
            return result?.value ?: ""
        }

        /**
         * Returns two items, the header TitleData and a transparent spacer with a spacing_normal
         * height.
         */
        fun createHeader(name: String?, notHasItemsInList: Boolean): ArrayList<ListItem> {
            // Despite the name, this dimension is used only as the header's corner radius.
            val paddingStart = AppContextHolder.getDimension(R.dimen.sushi_spacing_base)

            val titleData = TitleData(
                title = TextData(
                    text = ListUtils2.nullToEmpty(name),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                    fontWeight = 600
                ),
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    // These fields receive dimension resource ids, not pixel values.
                    this.paddingBottom = R.dimen.sushi_spacing_base
                    this.marginStart = R.dimen.sushi_spacing_pico
                    this.marginEnd = R.dimen.sushi_spacing_pico
                    this.marginTop = R.dimen.sushi_spacing_pico
                    this.marginBottom = R.dimen.sushi_spacing_pico
                },
                bgConfigData = BgConfigData(
                    cornerRadii = listOf(
                        if (notHasItemsInList) paddingStart else 0f,
                        if (notHasItemsInList) paddingStart else 0f,
                        if (notHasItemsInList) paddingStart else 0f,
                        if (!notHasItemsInList) 0f else paddingStart,
                        0.0f,
                        0.0f,
                        0.0f,
                        0f
                    ),
                    bckColor = AppContextHolder.getColor(R.color.colorPrimary)
                )
            )
            return arrayListOf<ListItem>(
                titleData,
                SpaceVRModel(
                    AppContextHolder.getColor(R.color.color_transparent),
                    height = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal),
                )
            )
        }
    } // end of companion

    /** The variant rows of [itemProperties] and [menuItemList], built with this curator (see the companion's buildItems). */
    fun buildItems(itemProperties: List<ItemProperty>?, menuItemList: List<MenuItemGroup>?): ArrayList<ListItem> =
        MultiPhotoCurator.buildItems(this, itemProperties, menuItemList)

    /**
     * index becomes the title and price the subtitle. imageData is only the text shown when an
     * item is not in stock; the companion passes stockStatus here.
     */
    fun createTitle(
        index: String?,
        price: String?,
        imageData: String?,
        isInStock: Boolean
    ): TitleData {
        val idiTitleText = TextData(
            text = ListUtils2.nullToEmpty(index),
            textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
            fontWeight = 500,
        )
        val idiDescription = TextData(
            text = ListUtils2.nullToEmpty(price),
            textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
            fontWeight = 500,
        )
        // The label exists only when config.isInStock is true. An in-stock item shows the
        // localized in-stock string in green, and any other item shows imageData in red, or an
        // empty string if imageData is null.
        val idiDisplayCategory =
            (config?.isInStock == true).takeIf { it }?.let {
                TextData(
                    text = if (isInStock) AppContextHolder.getString(R.string.in_stock_text)
                    else ListUtils2.nullToEmpty(imageData),
                    textColor = AppContextHolder.getColor(if (isInStock) R.color.sushi_green_500 else R.color.sushi_red_500),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_100),
                    fontWeight = 500,
                )
            }

        return TitleData(
            title = idiTitleText,
            subtitle = idiDescription,
            actionText = idiDisplayCategory,
        ).also {
            // Starts from the base margin preset and overrides only the top and bottom margins,
            // again with dimension resource ids.
            val marginH = LayoutConfigData.Presets.createBaseMargins().apply {

                this.marginTop = R.dimen.sushi_spacing_femto
                this.marginBottom = R.dimen.sushi_spacing_extra
            }
            it.layoutConfig = marginH
        }
    }


}
