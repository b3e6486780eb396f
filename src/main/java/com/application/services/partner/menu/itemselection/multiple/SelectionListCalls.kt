package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// The selection sheet's view model builds its rows in these forms over MenuItemsListBuilder.

/**
 * The menu rows of [filteredMenu] matching [searchQuery] with the current selections. The select-all
 * row shows and rows can be ticked; [filterAvailable], [filterVisible] and [categoryId] are the
 * view model's filters, which the filtered menu has already applied.
 */
@Suppress("UNUSED_PARAMETER")
fun MenuItemsListBuilder(
    filteredMenu: FilteredMenuContent,
    menuCurator: MultipleSelectionStyle,
    searchQuery: String,
    selectedItemIds: Set<String>,
    selectedVariantIds: Set<String>,
    selectedCategoryIds: Set<String>,
    filterAvailable: Boolean,
    filterVisible: Boolean,
    categoryId: String?,
): List<ListItem> = MenuItemsListBuilder(
    menu = filteredMenu,
    curator = menuCurator,
    searchText = searchQuery,
    showSelectAll = true,
    selectedItemIds = selectedItemIds,
    selectedVariantIds = selectedVariantIds,
    allowSelection = true,
    selectedCategoryIds = selectedCategoryIds,
).build()

/**
 * The whole selection list: the search header, the "menu_start" marker (applySearch rebuilds what
 * follows it), then the menu rows of [MenuItemsListBuilder].
 */
fun MenuItemSelectionCurationCoroutine(
    menu: FilteredMenuContent,
    menuCurator: MultipleSelectionStyle,
    searchQuery: String?,
    selectedCategoryIds: Set<String>,
    selectedItemIds: Set<String>,
    selectedVariantIds: Set<String>,
    categoryId: String?,
    filterAvailable: Boolean,
    filterVisible: Boolean,
): MutableList<ListItem> = mutableListOf<ListItem>().apply {
    add(
        SnippetItem(
            AppContextHolder.mContext.resources.getString(R.string.search_by_item_name),
            layoutConfigData = LayoutConfigData(),
        )
    )
    add(DummyViewData2("menu_start"))
    addAll(
        MenuItemsListBuilder(
            filteredMenu = menu,
            menuCurator = menuCurator,
            searchQuery = searchQuery.orEmpty(),
            selectedItemIds = selectedItemIds,
            selectedVariantIds = selectedVariantIds,
            selectedCategoryIds = selectedCategoryIds,
            filterAvailable = filterAvailable,
            filterVisible = filterVisible,
            categoryId = categoryId,
        )
    )
}

// The builder's row forms.

/** The select-all row: [tag] is its type, read back when it is tapped. */
fun TextWithRightCheckboxModel(
    id: String?,
    title: TextData?,
    tag: String?,
    layoutConfigData: LayoutConfigData,
): TextWithRightCheckboxModel = TextWithRightCheckboxModel(id = id, title = title, type = tag, layoutConfigData = layoutConfigData)

/** An item or variant row with its price ([rightText]) beside the checkbox. */
@Suppress("UNUSED_PARAMETER")
fun TextWithRightCheckboxModel(
    id: String?,
    title: TextData?,
    subText: TextData? = null,
    rightText: TextData?,
    backgroundConfig: BgConfigData,
    layoutConfigData: LayoutConfigData,
    identityConfig: IdentityConfig?,
    isSelected: Boolean,
    showDivider: Boolean,
    enabled: Boolean,
    showCheckbox: Boolean = true,
): TextWithRightCheckboxModel = TextWithRightCheckboxModel(
    id = id,
    title = title,
    subTitle = subText,
    rightText = rightText,
    isSelected = isSelected,
    isEnabled = enabled,
    identity = identityConfig,
    isCheckBoxVisible = showCheckbox,
    layoutConfigData = layoutConfigData,
    bgConfigData = backgroundConfig,
)

/** A sub-category title row with its disable reason under it, on [backgroundConfig]. */
fun TitleData(
    title: TextData?,
    subTitle: TextData?,
    backgroundConfig: BgConfigData,
    layoutConfigData: LayoutConfigData,
): TitleData = TitleData(title = title, subtitle = subTitle, bgConfigData = backgroundConfig, layoutConfigData = layoutConfigData)

/** An item name with its food type icon ([startImage]) before it. */
fun TextData(
    text: CharSequence,
    fontWeight: Int,
    textSize: Float,
    textColor: Int,
    startImage: IconData?,
    drawablePadding: Int,
    layoutConfigData: LayoutConfigData,
): TextData = TextData(
    text = text,
    fontWeight = fontWeight,
    textSize = textSize,
    textColor = textColor,
    startIconData = startImage,
    drawablePadding = drawablePadding,
    layoutConfigData = layoutConfigData,
)
