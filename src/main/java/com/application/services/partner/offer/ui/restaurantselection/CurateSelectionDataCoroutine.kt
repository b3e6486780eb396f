/*
 * Builds the flat row list for the outlet picker from all outlets and the current selection. It
 * adds a select-all row and a spacer first. Then, for each city, it adds a header checkbox whose
 * state sums up its children, the child rows, a DummyViewData marker and a bottom spacer. The
 * outlet whose id matches PartnerSettings.resId is instead moved to the top under a current-outlet
 * title. The curator supplies each outlet's warning text and background, and the list may be
 * passed once through toggleItems before it is returned.
 */
package com.application.services.partner.offer.ui.restaurantselection

import com.application.services.partner.R
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.expandcollapse.toggleItems
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal fun curateSelectionDataCoroutine(
    restaurants: List<RestaurantSelectionResModel>,
    selectedRestaurants: List<RestaurantSelectionResModel>,
    curator: RestaurantSelectionCurator
): List<ListItem> {
    // Rows are appended in display order, and only the current-outlet block is inserted at the
    // front.
    val list = mutableListOf<ListItem>()
    val selectAllText =
        AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.select_all_outlets)

    // The same string serves as both the key and the type of the select-all row, apart from the
    // city_name and restaurant types used below.
    val key = "select_all"

    list.add(
        CheckboxTextExpandableData(
            key = key,
            isError = false,
            primaryText = TextData(
                text = selectAllText,
                textSize = AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_textsize_400),
                fontWeight = 600
            ),
            type = key,
            layoutConfigData = LayoutConfigData(
                0,
                0,
                0,
                0,
                com.application.services.partner.R.dimen.sushi_spacing_mini,
                com.application.services.partner.R.dimen.sushi_spacing_base,
                com.application.services.partner.R.dimen.sushi_spacing_macro,
                com.application.services.partner.R.dimen.sushi_spacing_base
            )
        )
    )

    val topSpaceSize =
        AppContextHolder.mContext.resources
            .getDimensionPixelOffset(com.application.services.partner.R.dimen.sushi_spacing_micro)

    list.add(SpaceView(height = topSpaceSize))
    // It is read once, and each outlet id is compared to it as a string to find the current
    // outlet.
    val rId = PartnerSettings.resId

    // groupBy keeps cities in the order they first appear in restaurants, and outlets with a null
    // city name share one group.
    val resultMap = restaurants.groupBy { it.cityName }

    resultMap.forEach { (key, outletList) ->
        val listChildren = mutableListOf<ListItem>()
        // Counts the selected outlets in this city that end up as children, and feeds the header's
        // checkbox state.
        var sum = 0
        outletList.forEach { outlet ->
            val isCurrentOutlet = outlet.id.toString() == rId
            // Selection is matched by id alone, with one scan of selectedRestaurants for each
            // outlet.
            val isSelected = selectedRestaurants.firstOrNull { it.id == outlet.id } != null
            // A state of 2 marks the current outlet as checked. Every other outlet is checked
            // when the selection holds it, and starts at 0 otherwise.
            val checkBoxState = if (isCurrentOutlet || isSelected) 2 else 0

            // The count leaves out the current outlet, since it is not added to this city's
            // children.
            if (isSelected && !isCurrentOutlet) {
                sum++
            }

            // extraData carries the outlet model so a click handler can recover it, as
            // WarningDialogClickHandler does, and the curator's warning text and background both
            // depend on the state computed above.
            val checkboxItem = CheckboxTextExpandableData(
                key = outlet.id.toString(),
                isError = false,
                primaryText = TextData(
                    "${outlet.id} • ${outlet.name}",
                    layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_micro_negative),
                    textColor = AppContextHolder.getColor(R.color.textColorPrimary),
                    fontWeight = 500
                ),
                subZoneText = TextData(
                        ListUtils.nullToEmpty(outlet.subzone),
                        textColor = AppContextHolder.getColor(R.color.textColorTertiaryVariant),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                        layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_micro)
                    ),
                warningText = curator.createWarningText(outlet, checkBoxState),
                checkBoxState = checkBoxState,
                backGroundShape = curator.createBackground(outlet, checkBoxState),
                extraData = outlet,
                type = "restaurant",
                layoutConfigData = LayoutConfigData(
                    com.application.services.partner.R.dimen.sushi_spacing_micro,
                    com.application.services.partner.R.dimen.sushi_spacing_micro,
                    com.application.services.partner.R.dimen.sushi_spacing_base,
                    com.application.services.partner.R.dimen.sushi_spacing_base,
                    com.application.services.partner.R.dimen.sushi_spacing_mini,
                    com.application.services.partner.R.dimen.sushi_spacing_mini,
                    com.application.services.partner.R.dimen.sushi_spacing_mini
                ),
            )
            // Each insert at index 0 puts the title and the current outlet ahead of the select-all
            // row and every row added so far. A second outlet matching resId would land above the
            // first, with its own title.
            if (isCurrentOutlet) {
                list.addAll(
                    0,
                    listOf(
                        TitleData(
                            title = TextData(
                                text = AppContextHolder.getString(com.application.services.partner.zmfeaturepromos.R.string.current_outlet),
                                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                                fontWeight = 600,
                                layoutConfigData = LayoutConfigData(
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_macro,
                                    R.dimen.sushi_spacing_base,
                                    R.dimen.sushi_spacing_base
                                )
                            )
                        ), checkboxItem
                    )
                )
            } else {
                listChildren.add(checkboxItem)
            }
        }

        // A city whose only outlet is the current one has no children, so it gets no header,
        // marker or spacer.
        if (listChildren.isNotEmpty()) {
            // Example: 3 children with 1 selected gives 1, the partial state. Only listed children
            // add to the count.
            val checkBoxState = if (sum == 0) 0
            else if (sum == listChildren.size) 2
            else 1

            // A null city name goes through nullToEmpty for the header key and title, and the same
            // value keys the DummyViewData below.
            list.add(
                CheckboxTextExpandableData(
                    key = ListUtils.nullToEmpty(key),
                    isEnabled = true,
                    listChildren = listChildren,
                    primaryText = TextData(
                        text = ListUtils.nullToEmpty(key),
                        textSize = AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_textsize_400),
                        fontWeight = 600
                    ),
                    checkBoxState = checkBoxState,
                    type = "city_name",
                    layoutConfigData = LayoutConfigData(
                        0,
                        0,
                        0,
                        0,
                        com.application.services.partner.R.dimen.sushi_spacing_base,
                        com.application.services.partner.R.dimen.sushi_spacing_mini,
                        com.application.services.partner.R.dimen.sushi_spacing_macro
                    )
                )
            )
            // Children follow their header directly, and then the DummyViewData keyed by the city
            // closes the group before the spacer.
            list.addAll(listChildren)

            list.add(DummyViewData(ListUtils.nullToEmpty(key)))
            val bottomSpace = SpaceView(
                size = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                isInItemCollectionView = true
            )
            // Only the spacer's start and end margins are set here, both to the base spacing.
            bottomSpace.spacingConfiguration.layoutConfigData.marginStart = R.dimen.sushi_spacing_base
            bottomSpace.spacingConfiguration.layoutConfigData.marginEnd = R.dimen.sushi_spacing_base
            list.add(bottomSpace)

        }
    }

    // Only the first expandable group item is toggled, using its position in the list. If none
    // exists, or the cast fails, the list is returned as built.
    val index = list.indexOfFirst { it is ExpandableGroupItem }
    return if (index >= 0) {
        list.getOrNull(index)?.let {
            (it as? ExpandableGroupItem)?.let { exItem ->
                list.toggleItems(exItem, index).toMutableList()
            }
        } ?: list
    } else list
}
