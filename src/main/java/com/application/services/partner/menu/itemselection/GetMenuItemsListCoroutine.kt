/*
 * Builds the flat list of rows for the menu item selection screen from a FilteredMenuContent. It
 * walks categories, then subcategories, then each subcategory's entities. For each entity it finds
 * the catalogue whose catalogueId equals the entity's id and turns it into a radio row through
 * createMenuCatalogueListItem, which drops rows that do not match the search query. Each kept
 * subcategory adds a title and then its rows, and each kept category adds a ClickableSnippet,
 * those same rows, and a DummyViewData2 keyed by the category id. When no rows are kept, a single
 * centred message row is returned instead.
 */
package com.application.services.partner.menu.itemselection

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuCatalogue
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlin.jvm.internal.SharedKitHelpers

/**
 * A new list is built on every call, and rows keep the input order of categories, subcategories
 * and entities.
 */
fun getMenuItemsListCoroutine(filteredMenu: FilteredMenuContent, query: String, curator:MenuItemSelectionCurator, selectedItemId:String?):MutableList<ListItem> {
    val menuItems: MutableList<ListItem> = mutableListOf()

    // A null categories, subCategories or entities list is skipped by the safe call, just as an
    // empty one would be.
    filteredMenu.categories?.forEach { category ->
        val subCategorySnippets = mutableListOf<ListItem>()
        category.subCategories?.forEach { subCat ->
            val subCategoryChildrenViewData = mutableListOf<ListItem>()
            // Reset for each subcategory, so a disabled subcategory does not grey out the title of
            // the one after it.
            var titleColor = R.color.textColorPrimary
            subCat.entities?.forEachIndexed { index, entity ->

                // find the catalogue this entity refers to
                val isCatalogueAllowed = filteredMenu.catalogues?.find { cat -> cat.catalogueId == entity.entityId }
                if (isCatalogueAllowed != null) {
                    // Null here means the catalogue name did not match the search query.
                    val catalogueViewData = createMenuCatalogueListItem(catalogue = isCatalogueAllowed, searchQuery = query, selectedItemId)

                    // add catalogue view to this subcategory accumulator
                    if (catalogueViewData != null) {
                        subCategoryChildrenViewData.add(catalogueViewData)

                        // add a space item after every entity except the last one of this subcategory
                        if(index != subCat.entities?.lastIndex) {
                            subCategoryChildrenViewData.add(
                                SpaceView(
                                    insetTopRes = AppContextHolder.getDimenOrNull(R.dimen.sushi_spacing_pico),
                                    insetBottomRes = AppContextHolder.getDimenOrNull(R.dimen.sushi_spacing_base)
                                )
                            )
                        }
                    }
                }
            }

            // add the subCategory "title" and its items, unless the subCategory is enabled but produced no items
            val subCategoryEnabled = subCat.disabled != true
            // An enabled subcategory with no rows is skipped. An enabled one with rows adds a
            // title plus rows. A disabled one always adds its title, so its disable reason shows
            // even when no rows matched.
            if(!subCategoryEnabled || subCategoryChildrenViewData.isNotEmpty()) {

                if (!subCategoryEnabled) {
                    titleColor = R.color.textColorDisabled
                }

                subCategorySnippets.add(
                    TitleData(
                        nameData = TextData(
                            text = nullToEmpty(subCat.name),
                            colorRes = AppContextHolder.getColor(titleColor),
                            fontRes = AppContextHolder.getDimen(R.dimen.sushi_textsize_400),
                            typefaceRes = 600,
                            letterSpaceRes = 0.25f,
                            allCaps = true
                        ),
                        statusData = TextData(
                            nullToEmpty(subCat.disableReason),
                            colorRes = AppContextHolder.getColor(R.color.sushi_red_500)
                        ),
                        row1LayoutData = LayoutConfigData.Presets.createBaseMargins()
                    )
                )
                // Rows are added after the title, so they sit beneath it in the flat list.
                subCategorySnippets.addAll(subCategoryChildrenViewData)
            }

        }


        // add the parent category, unless it is enabled but its "subCategories" produced no viewData
        val categoryEnabled = category.disabled != true
        // This follows the same rule as subcategories: a disabled category is kept even with no
        // rows, while an enabled one needs at least one subcategory snippet.
        if(!categoryEnabled || subCategorySnippets.isNotEmpty()) {
            // The snippet takes subCategorySnippets as its children, and the same rows are also
            // added flat to menuItems below.
            menuItems.add(
                ClickableSnippet(
                    key = nullToEmpty(category.categoryId),
                    isEnabled = categoryEnabled,
                    isExpanded = true,
                    hasJustBeenExpanded = false,
                    children = subCategorySnippets,
                    nameData = TextData(
                        text = nullToEmpty(category.name),
                        fontRes = AppContextHolder.getDimen(R.dimen.sushi_textsize_500),
                        typefaceRes = 600,
                        row1LayoutData = LayoutConfigData.Presets.createBaseMargins(),
                    ),
                    statusData = TextData(
                        text = nullToEmpty(category.disableReason),
                        colorRes = AppContextHolder.getColor(R.color.sushi_red_500),
                        row1LayoutData = LayoutConfigData.Presets.createBaseMargins()
                    ),
                    actionSnippetBgData = BgConfigData(
                        bckColor = AppContextHolder.getColor(R.color.colorSecondary),
                        cornerRadius = R.dimen.sushi_spacing_femto,
                    )
                )
            )

            menuItems.addAll(subCategorySnippets)
            // The marker comes after the category's rows and carries the same key as the
            // ClickableSnippet above.
            menuItems.add(DummyViewData2(nullToEmpty(category.categoryId)))
        }
    }

    // This happens when there are no categories, or when every category is enabled but yields no
    // rows, for example when a query matches no catalogue name.
    if (menuItems.isEmpty()) {
        // isBlank treats a whitespace-only query such as "  " as no query, so the "no menu items
        // to show" message is picked.
        val messageId = if (query.isBlank()) {
            // "no menu items to show" message if the query is blank
            R.string.no_menu_items_to_show
        } else {
            // "no menu items found" message if a query was passed
            R.string.search_result_not_found
        }
        menuItems.add(
            TitleData(
                nameData = TextData(
                    text = AppContextHolder.mContext.resources.getString(messageId),
                    row1LayoutData = LayoutConfigData.withPaddings(
                        paddingHorizontal = R.dimen.sushi_spacing_loose,
                        paddingVertical = R.dimen.sushi_spacing_base,
                        gravity = Gravity.CENTER,
                    )
                )
            )
        )
    }
    return menuItems
}

// returns null when the catalogue name doesn't match a non-blank search query
private fun createMenuCatalogueListItem(catalogue: FilteredMenuCatalogue, searchQuery: String, selectedItemId: String?): ListItem? {
    // A blank query lets every catalogue through. Otherwise the name must contain the query
    // ignoring case, so "pan" matches "Paneer Tikka".
    if (!searchQuery.isBlank() && !nullToEmpty(catalogue.name).contains(searchQuery, ignoreCase = true)) {
        return null
    }
    // Only an explicit true disables the row; a null disabled flag counts as enabled.
    val isEnabled = catalogue.disabled != true
    val titleData = TextData(
        text = nullToEmpty(catalogue.name),
        row1LayoutData = LayoutConfigData.withPaddings(
            paddingHorizontal = R.dimen.sushi_spacing_micro,
            paddingVertical = R.dimen.sushi_spacing_micro,
        ),
        colorRes = AppContextHolder.getColor(if (isEnabled) R.color.textColorPrimary else R.color.textColorDisabled),
        fontRes = AppContextHolder.getDimen(R.dimen.sushi_textsize_400),
        typefaceRes = 500
    )
    val subtitleData = TextData(
        text = nullToEmpty(catalogue.description),
        colorRes = AppContextHolder.getColor(if (isEnabled) R.color.textColorSecondaryVariant else R.color.textColorDisabled),
        typefaceRes = 500
    )
    // The status text is always red, whether the row is enabled or not.
    val statusData = TextData(
        text = nullToEmpty(catalogue.disableReason),
        colorRes = AppContextHolder.getColor(R.color.sushi_red_500),
        row1LayoutData = SharedKitHelpers.buildLayoutConfigData { layoutData: LayoutConfigData -> layoutData.paddingHorizontal = R.dimen.sushi_spacing_micro }
    )
    // Selection is by id equality, and it is recomputed later by markSelectedItems when the user
    // picks another row.
    val isSelected = selectedItemId == catalogue.catalogueId
    val layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
    // These lines override the horizontal and bottom padding from the base margin preset.
    layoutConfigData.paddingHorizontal = R.dimen.sushi_spacing_macro
    layoutConfigData.paddingBottom = R.dimen.sushi_spacing_femto
    // extraData holds the catalogue so onItemClicked can read it back as the state's selectedItem.
    return TextWithRightRadioModel(
        id = catalogue.catalogueId,
        titleData = titleData,
        subtitleData = subtitleData,
        statusData = statusData,
        isSelected = isSelected,
        extraData = catalogue,
        showDivider = false,
        isEnabled = isEnabled,
        layoutConfigData = layoutConfigData
    )
}
