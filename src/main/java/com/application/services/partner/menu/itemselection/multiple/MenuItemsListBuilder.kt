/*
 * Turns a FilteredMenuContent into the flat list of rows for a menu picker that allows more than
 * one choice. Each category gets a checkbox header, then the rows from its subcategories. Each
 * subcategory gets a spacer, a title and one block per catalogue whose name matches the search
 * text. build() drives the walk and calls addSubcategories for each subcategory, which calls
 * createEntityViewModel for each matching catalogue. Catalogues are looked up by id in
 * menu.catalogues, and checked state comes from the three id sets. The curator supplies
 * backgrounds, the separator colour and the corner styling.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuCatalogue
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuContent
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuSubCategory
import com.application.services.partner.menu.utils.getFoodTypeColor
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getDimension
import com.application.services.uikit.utils.AppContextHolder.getDimensionPixelSize
import com.application.services.uikit.utils.AppContextHolder.getFormattedString
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The constructor takes every input, and all fields are read-only, so each build() call derives
 * the rows from the same inputs. The three id sets decide checked state: selectedCategoryIds for
 * category headers, selectedItemIds for catalogue rows, and selectedVariantIds for variant rows.
 */
class MenuItemsListBuilder(
    private val menu: FilteredMenuContent,
    private val curator: MultipleSelectionStyle,
    private val searchText: String,
    private val showSelectAll: Boolean,
    private val selectedItemIds: Set<String>,
    private val selectedVariantIds: Set<String>,
    private val allowSelection: Boolean,
    private val selectedCategoryIds: Set<String>,
) {

    /**
     * Each kept category gives a header, then its subcategory blocks, then a DummyViewData2 keyed
     * by the category id. The list ends with a message row if nothing was kept, or gains a
     * select-all row at the top in the cases the else branch allows.
     */
    fun build(): MutableList<ListItem> {
        val list = ArrayList<ListItem>()
        menu.categories?.forEach { category ->
            val categoryItems =
                buildList<ListItem> {
                    // addSubcategories returns an empty list for an enabled subcategory with
                    // nothing to show, so such a subcategory adds no rows here.
                    category.subCategories?.forEach {
                        addAll(addSubcategories(it, searchText))
                    }
                }.toMutableList()

            // A null disabled flag counts as active; only an explicit true disables the category.
            val isCategoryActive = category.disabled != true
            // An enabled category is dropped when its subcategories gave no rows, for example when
            // the search matches none of its items. A disabled category is always kept so its
            // reason can be shown. categoryItems may hold only the spacer and title of a disabled
            // subcategory, which also keeps the category.
            if (!isCategoryActive || categoryItems.isNotEmpty()) {
                // category can be selected only if it is enabled and has at least one enabled item
                val hasEnabledItem = categoryItems.any { it is TextWithRightCheckboxModel && it.enabled }

                // The header is inserted at index 0 after hasEnabledItem is computed, so the
                // header's own checkbox never counts as an enabled child. The header checkbox is
                // hidden while searching and is enabled only if the category is active, at least
                // one item or variant row is enabled, and selection is allowed.
                categoryItems.add(
                    0,
                    TextWithRightCheckboxModel(
                        id = category.categoryId.nullToEmpty(),
                        title = TextData(
                            text = category.name.nullToEmpty(),
                            textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_500),
                            layoutConfigData = layoutConfigData {
                                paddingStart = R.dimen.sushi_spacing_base
                                paddingEnd = R.dimen.sushi_spacing_base
                                paddingTop = R.dimen.sushi_spacing_extra
                                // With a disable reason the title keeps only micro bottom padding,
                                // so the red reason text sits close under it; the subText then
                                // adds its own extra bottom margin.
                                paddingBottom =
                                    if (category.disableReason.isNullOrBlank()) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_micro
                            },
                            fontWeight = 600,
                        ),
                        subText = TextData(
                            text = category.disableReason.nullToEmpty(),
                            textColor = mContext.resources.getColor(R.color.sushi_red_500, mContext.theme),
                            layoutConfigData = LayoutConfigData(
                                0, 0, 0, 0,
                                R.dimen.sushi_spacing_micro,
                                R.dimen.sushi_spacing_extra
                            ).apply {
                                paddingStart = R.dimen.sushi_spacing_base
                                paddingEnd = R.dimen.sushi_spacing_base
                            },
                        ),

                        backgroundConfig = curator.createBackgroundConfig(),
                        layoutConfigData = layoutConfigData {
                            marginBottom = R.dimen.sushi_spacing_micro
                        },
                        identityConfig = IdentityConfig(
                            "selected_categories",
                            category.categoryId
                        ),
                        isSelected = selectedCategoryIds.contains(category.categoryId.nullToEmpty()),
                        showDivider = false,
                        enabled = isCategoryActive && hasEnabledItem && allowSelection,
                        showCheckbox = allowSelection && searchText.isBlank()
                    )
                )

                // The corner styling is applied to the whole block, header included, because the
                // header was inserted first.
                curator.snippetCuratorHelper.applyToItems(
                    curator.cornerRadius,
                    categoryItems
                )
                // increase margin bottom for last item so that there's sufficient space
                // between last item and next category's title
                (categoryItems.lastOrNull { it is LayoutConfigurable } as? LayoutConfigurable)?.layoutConfigData?.marginBottom =
                    R.dimen.sushi_spacing_extra
                // Rows are appended in category order, so the list order follows menu.categories.
                list.addAll(categoryItems)
                list.add(DummyViewData2(category.categoryId.nullToEmpty()))
            }
        }

        // The list is empty only when no category was kept. The message says no search result when
        // search text is present, and that there are no menu items otherwise.
        if (list.isEmpty()) {
            val textString = mContext.resources.getString(
                if (searchText.isNotBlank()) R.string.search_result_not_found else R.string.no_menu_items_to_show,
            )
            list.add(
                TitleData(
                    title = TextData(
                        text = textString,
                        layoutConfigData = LayoutConfigData(
                            0, 0, 0, 0,
                            R.dimen.sushi_spacing_loose,
                            R.dimen.sushi_spacing_base,
                            0, 0, 0,
                            17
                        )
                    )
                )
            )
        } else {
            // The select-all row only appears when there is content, no search is active and
            // showSelectAll is set. Inserting it at index 0 puts it above the first category
            // header. It is marked by its "select_all" id and tag, and no selected state is given
            // for it here.
            if (searchText.isBlank() && showSelectAll) {
                list.add(
                    0,
                    TextWithRightCheckboxModel(
                        id = "select_all",
                        title = TextData(
                            text = mContext.resources.getString(com.application.services.partner.zmfeaturemenu.R.string.select_whole_menu),
                            textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                            textColor = mContext.resources.getColor(R.color.textColorSecondaryVariant, mContext.theme),
                            fontWeight = 500,
                            layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                        ),
                        tag = "select_all",
                        layoutConfigData = layoutConfigData {
                            paddingStart = R.dimen.sushi_spacing_base
                            paddingEnd = R.dimen.sushi_spacing_base
                            paddingBottom = R.dimen.sushi_spacing_micro
                        },
                    )
                )
            }
        }
        return list
    }

    /**
     * The searchText parameter shadows the field of the same name, so callers decide which text
     * filters this subcategory. A match is a case-insensitive substring of the catalogue name, and
     * blank text matches every catalogue that exists.
     */
    fun addSubcategories(subCategory: FilteredMenuSubCategory, searchText: String): MutableList<ListItem> {
        // entities is the non-null copy used for lastIndex below, while iteration uses the
        // nullable list directly; both have the same indices.
        val entities = subCategory.entities.orEmpty()
        val list = buildList<ListItem> {
            subCategory.entities?.forEachIndexed { index, entity ->
                val catalogue = menu.catalogues?.firstOrNull { it.catalogueId == entity.entityId }
                if (catalogue != null &&
                    (searchText.isBlank() || catalogue.name.nullToEmpty().contains(searchText, ignoreCase = true))
                ) {
                    addAll(createEntityViewModel(catalogue))
                    // separator between entities, except after the last entity of the sub category
                    if (index != entities.lastIndex) {
                        add(
                            LineSeparatorData(
                                catalogue.catalogueId,
                                5,
                                curator.separatorColor,
                                layoutConfigData {
                                    paddingStart = R.dimen.sushi_spacing_base
                                    paddingEnd = R.dimen.sushi_spacing_base
                                },
                                curator.createBackgroundConfig()
                            )
                        )
                    }
                }
            }
            // The separator check uses the index among all entities, not among matched ones. For
            // example, with entities A, B and C where only A and B match, B gets a separator
            // because its index 1 is not 2. C then adds nothing, so the trailing separator is
            // removed here.
            if (lastOrNull() is LineSeparatorData) {
                removeAt(lastIndex)
            }
        }
        val isSubCategoryActive = subCategory.disabled != true
        // As with categories, a disabled subcategory keeps its title row even with no matching
        // entities, while an enabled one with no rows yields an empty list.
        return if (!isSubCategoryActive || list.isNotEmpty()) {
            // The block is a spacer, then the upper-case title with the disable reason as its
            // subtitle, then the entity rows. The title is greyed when the subcategory is
            // disabled.
            mutableListOf<ListItem>(
                SpaceView(
                    null,
                    getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                    getDimensionPixelSize(R.dimen.sushi_spacing_base)
                ),
                TitleData(
                    title = TextData(
                        text = subCategory.name.nullToEmpty(),
                        textColor = getColor(if (isSubCategoryActive) R.color.textColorPrimary else R.color.textColorDisabled),
                        fontWeight = 600,
                        textSize = getDimension(R.dimen.sushi_textsize_300),
                        letterSpacing = 0.25f,
                        allCaps = true
                    ),
                    subTitle = TextData(
                        text = subCategory.disableReason.nullToEmpty(),
                        textColor = getColor(R.color.sushi_red_500),
                    ),
                    backgroundConfig = curator.createBackgroundConfig(),

                    layoutConfigData = layoutConfigData {
                        paddingStart = R.dimen.sushi_spacing_base
                        paddingEnd = R.dimen.sushi_spacing_base
                        paddingTop = R.dimen.sushi_spacing_micro
                    },
                )
            ).apply { addAll(list) }
        } else {
            mutableListOf()
        }
    }

    /**
     * Builds one checkbox row for the catalogue. When it has more than one variant, a row for each
     * variant with a non-blank name follows, then a DummyViewData2 keyed by the catalogue id.
     */
    private fun createEntityViewModel(menuEntity: FilteredMenuCatalogue): List<ListItem> {
        val isActive = menuEntity.disabled != true
        // A catalogue with zero or one variant is shown as a single plain row with its own display
        // price. Only two or more variants count as sub-items.
        val hasSubItems = menuEntity.variants.orEmpty().size > 1
        val itemsList: MutableList<ListItem> =
            mutableListOf(
                TextWithRightCheckboxModel(
                    id = menuEntity.catalogueId,
                    title = TextData(
                        text = menuEntity.name.nullToEmpty(),
                        fontWeight = 500,
                        textSize = getDimension(R.dimen.sushi_textsize_400),
                        textColor = getColor(if (isActive) R.color.textColorSecondary else R.color.textColorDisabled),
                        startImage = menuEntity.dietaryType?.takeIf { it.isNotBlank() }
                            ?.let {
                                // The dietary icon is drawn from the icon font string, tinted by
                                // getFoodTypeColor for this single dietary type; a blank or null
                                // type shows no icon.
                                IconData(
                                    null,
                                    getDimensionPixelSize(R.dimen.sushi_textsize_300),
                                    getColor(
                                        getFoodTypeColor(listOf(it))
                                    ),
                                    getString(R.string.iconfont_food_type),
                                )
                            },
                        drawablePadding = getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                        layoutConfigData = layoutConfigData {
                            paddingStart = R.dimen.sushi_spacing_base
                            paddingTop = R.dimen.sushi_spacing_base
                            // With a disable reason the title drops its bottom padding, and the
                            // subText's base bottom padding takes over the spacing.
                            paddingBottom =
                                if (menuEntity.disableReason.isNullOrBlank()) R.dimen.sushi_spacing_base else 0
                        }
                    ),
                    subText = TextData(
                        text = menuEntity.disableReason.nullToEmpty(),
                        textColor = getColor(R.color.sushi_red_500),
                        layoutConfigData = layoutConfigData {
                            paddingStart = R.dimen.sushi_spacing_base
                            paddingBottom = R.dimen.sushi_spacing_base
                        },
                    ),
                    rightText = TextData(
                        text = if (menuEntity.variants.orEmpty().size <= 1) {
                            // For example, with 3 variants the right text is n_variants formatted
                            // with 3 instead of a price. The parent row then hides its checkbox,
                            // since choices are made on the variant rows.
                            menuEntity.displayPrice.nullToEmpty()
                        } else {
                            getFormattedString(
                                com.application.services.partner.zmfeaturemenu.R.string.n_variants,
                                menuEntity.variants.orEmpty().size
                            )
                        },
                        fontWeight = 500,
                        textColor = getColor(if (isActive) R.color.textColorSecondaryVariant else R.color.textColorDisabled),
                        layoutConfigData = layoutConfigData {
                            // With variants the right padding shrinks to micro; with zero or one
                            // variant it stays at base.
                            paddingEnd =
                                if (menuEntity.variants.orEmpty().size > 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_base
                        },
                    ),
                    backgroundConfig = curator.createBackgroundConfig(),
                    layoutConfigData = layoutConfigData {
                        paddingEnd = R.dimen.sushi_spacing_base
                    },
                    identityConfig = IdentityConfig(
                        "selected_items",
                        menuEntity.catalogueId
                    ),
                    isSelected = selectedItemIds.contains(menuEntity.catalogueId.nullToEmpty()),
                    showDivider = false,

                    enabled = isActive,
                    showCheckbox = !hasSubItems
                )
            )

        // add variants if more than one
        if (hasSubItems) {
            // Variants with a null or blank name get no row. The remaining variants keep their
            // original order.
            itemsList.addAll(menuEntity.variants.orEmpty().filter { !it.name.isNullOrBlank() }.map {
                // Each variant is enabled from its own flag alone, not from the parent catalogue's
                // flag.
                val isVariantActive = it.disabled != true
                TextWithRightCheckboxModel(
                    id = it.variantId,
                    title = TextData(
                        text = it.name.nullToEmpty(),
                        fontWeight = 500,
                        textSize = getDimension(R.dimen.sushi_textsize_400),
                        textColor = getColor(if (isVariantActive) R.color.textColorSecondary else R.color.textColorDisabled),

                        layoutConfigData = layoutConfigData {
                            // Loose start padding, wider than the parent's base padding, indents
                            // variant rows under their catalogue row.
                            paddingStart = R.dimen.sushi_spacing_loose
                            paddingTop = R.dimen.sushi_spacing_micro
                            paddingBottom =
                                if (it.disableReason.isNullOrBlank()) R.dimen.sushi_spacing_micro else 0
                        },
                    ),
                    subText = TextData(
                        text = it.disableReason.nullToEmpty(),
                        textColor = getColor(R.color.sushi_red_500),
                        layoutConfigData = layoutConfigData {
                            paddingStart = R.dimen.sushi_spacing_loose
                            paddingBottom = R.dimen.sushi_spacing_micro
                        },
                    ),
                    rightText = TextData(
                        text = it.displayPrice.nullToEmpty(),
                        fontWeight = 500,
                        textColor = getColor(
                            if (isVariantActive) R.color.textColorSecondaryVariant else R.color.textColorDisabled
                        ),

                        ),
                    backgroundConfig = curator.createBackgroundConfig(),
                    layoutConfigData = layoutConfigData {
                        paddingEnd = R.dimen.sushi_spacing_base
                    },
                    identityConfig = IdentityConfig(
                        "selected_variant",
                        it.variantId
                    ),
                    isSelected = selectedVariantIds.contains(it.variantId.nullToEmpty()) || selectedItemIds.contains(menuEntity.catalogueId.nullToEmpty()),
                    showDivider = false,

                    enabled = isVariantActive
                )
            })
            // This DummyViewData2 is added only for catalogues with variants, keyed by the
            // catalogue id, and closes that catalogue's group.
            itemsList.add(DummyViewData2(menuEntity.catalogueId.nullToEmpty()))
        }

        // The returned list always starts with the catalogue row, and any variant rows follow it
        // in order.
        return itemsList
    }

}
