/*
 * Builds the rows that show one add-on (modifier) group's stock status. These are a header toggle
 * with an out-of-stock summary, a minimum/maximum row, one toggle row per add-on, then either a
 * "view all" link or an expandable section listing the items that use the group. The group's
 * add-ons are loaded on Dispatchers.Default, and the rows are then added in display order to one
 * ArrayList. In limited mode at most three add-on rows are shown, followed by the link. In full
 * mode the expandable section reads its open state from the rows already shown, so a rebuild keeps
 * it as it was.
 */
package com.application.services.partner.menu.addons

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.application.services.partner.ui.viewrenderers.ToggleItemData
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TwoTextSectionsData
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.menu.utils.getFoodTypeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import com.application.services.partner.zmfeaturemenu.R as FeatureMenuR

/**
 * Extension on MenuAddOnsCurator so it can read isTabEnabled and call loadAddOnsForModifierGroup.
 * isHighlight only picks the background colour. orders is scanned both for the group's add-ons and
 * for items whose variants reference the group. list is read only to find this group's existing
 * ClickableSnippet and its expanded state.
 */
internal suspend fun MenuAddOnsCurator.curateAddOnsOosDetailsCoroutine(
    isHighlight: Boolean,
    addOnsGroup: ModifierGroup,
    orders: List<Catalogue>,
    renderLimitedItems: Boolean,
    list: List<ListItem>
): ArrayList<ListItem> {
    val itms = ArrayList<ListItem>()
    // The same bgConfig goes on the header and on every add-on row, so highlighting tints the
    // whole group; the min/max row sets its own tertiary background instead.
    val bgConfig = if (isHighlight) {
        BgConfigData(
            bckColor = AppContextHolder.mContext.resources.getColor(
                R.color.header_card_color,
                AppContextHolder.mContext.theme
            )
        )
    } else {
        BgConfigData(
            bckColor = AppContextHolder.mContext.resources.getColor(
                R.color.colorPrimary,
                AppContextHolder.mContext.theme
            )
        )
    }

    // withContext suspends until the load finishes on the Default pool, then resumes on the
    // caller's dispatcher, where the remaining rows are built.
    val allItemsForThisAddOnsGrp: List<Catalogue> = withContext(Dispatchers.Default) {
        loadAddOnsForModifierGroup(addOnsGroup, orders)
    }

    // Header row with the group name and its out-of-stock summary
    val outOfStockItemsCnt = allItemsForThisAddOnsGrp.count { it.inStock == null || it.inStock == false }
    // A null inStock counts as out of stock. For example, 5 add-ons with two false and one null
    // give a count of 3, a title of "Name (5)", red plural text, and isChecked true because 3 < 5.
    // If all 5 are out, isChecked is false. An empty group gives a count of 0, green "all in
    // stock" text and isChecked false, since 0 < 0 fails. The Pair gives the click handler the
    // group and its loaded add-ons.
    val headerListItem = ToggleItemData(
        section1 = TextData(
            text = "${ListUtils2.nullToEmpty(addOnsGroup.displayName)} (${allItemsForThisAddOnsGrp.size})",
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
            baseFont = 600
        ),
        subText2ToBeShownBelowText = TextData(
            text = if (outOfStockItemsCnt > 0) "(${
                AppContextHolder.getPluralRes(
                    FeatureMenuR.plurals.x_add_on_out_of_stock,
                    outOfStockItemsCnt,
                    outOfStockItemsCnt
                )
            })" else "(${AppContextHolder.getStringRes(FeatureMenuR.string.all_add_ons_in_stock)})",
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_100),
            textColor = AppContextHolder.getColorRes(if (outOfStockItemsCnt > 0) R.color.sushi_red_500 else R.color.sushi_green_500),
            baseFont = 500
        ).apply {
            layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_micro)
        },
        isChecked = outOfStockItemsCnt < (allItemsForThisAddOnsGrp.size),
        isCollapsible = isTabEnabled,
        itemType = 8,
        isLoading = false,
        dataToBindOnClick = Pair(addOnsGroup, allItemsForThisAddOnsGrp),
        id = addOnsGroup.modifierGroupId,
        showToggle = true
    ).apply {
        // Starts from the preset base paddings and then replaces only the top and bottom with
        // macro spacing.
        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
            paddingTop = R.dimen.sushi_spacing_macro
            paddingBottom = R.dimen.sushi_spacing_macro
        }
    }.also { d ->
        d.applyBgFromConfig(bgConfig)
    }

    itms.add(headerListItem)

    // Caption row above the min/max values, indented from the start.
    itms.add(
        TitleData(
            title = TextData(
                AppContextHolder.getStringRes(FeatureMenuR.string.no_of_add_ons_customers_can_choose),
                textColor = AppContextHolder.getColorRes(R.color.textColorSecondaryVariant),
            ).apply {
                layoutConfigData = LayoutConfigData(paddingStart = R.dimen.sushi_spacing_base)
            }
        )
    )

    // A null min or max is shown as 0. The label text is capitalised with the device's default
    // locale.
    itms.add(
        TwoTextSectionsData(
            firstText = TextData(
                "${AppContextHolder.getStringRes(R.string.minimum).capitalize(Locale.getDefault())}: ${
                    addOnsGroup.min ?: 0
                }",
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                baseFont = 500
            ).apply {
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    paddingStart = R.dimen.sushi_spacing_extra
                }
            },
            secondText = TextData(
                "${AppContextHolder.getStringRes(R.string.maximum).capitalize(Locale.getDefault())}: ${
                    addOnsGroup.max ?: 0
                }",
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                baseFont = 500
            ).apply {
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    paddingStart = R.dimen.sushi_spacing_extra
                }
            },
            separatorWidth = AppContextHolder.getDimenOffset(R.dimen.sushi_spacing_pico),
            separatorColor = AppContextHolder.getColorRes(R.color.colorTertiary)
        ).apply {
            layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                marginBottom = R.dimen.sushi_spacing_mini
            }

            bgConfigData = BgConfigData(AppContextHolder.getColorRes(R.color.colorTertiary))
        }
    )

    val addonItemsData = ArrayList<ToggleItemData>()

    // Each add-on becomes a type 9 toggle row, where the header is type 8. The price text is the
    // "delivery" price of the add-on's first variant, or empty if there is none. isChecked is true
    // only when inStock is exactly true, which matches the header count. The id is the group's id,
    // so every row in the group shares it. The Triple adds the tapped add-on to the group and the
    // full list.
    allItemsForThisAddOnsGrp.forEachIndexed { _, d ->
        val itemData = ToggleItemData(
            section1 = TextData(
                text = ListUtils2.nullToEmpty(d.name),
                baseFont = 500
            ),
            tempDataToBindOnClick = TextData(
                text = ListUtils2.nullToEmpty(
                    d.variants?.firstOrNull()?.prices?.find { it.type == "delivery" }?.value
                ),
                baseFont = 500,
                textAlignment = 3
            ),
            isChecked = d.inStock == true,
            isCollapsible = isTabEnabled,
            itemType = 9,
            isLoading = false,
            dataToBindOnClick = Triple(addOnsGroup, allItemsForThisAddOnsGrp, d),
            id = addOnsGroup.modifierGroupId,
            showToggle = true
        ).apply {
            layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                paddingTop = R.dimen.sushi_spacing_macro
                paddingBottom = R.dimen.sushi_spacing_macro
            }

            bgConfigData = bgConfig
        }

        addonItemsData.add(itemData)
    }

    // take(3) keeps the first three rows in load order, or fewer if the group is smaller; the
    // unlimited branch adds every row.
    if (renderLimitedItems) {
        itms.addAll(addonItemsData.take(3))
    } else {
        itms.addAll(addonItemsData)
    }

    // Limited mode ends with a "view all" link carrying the fixed id "add_ons_oos_details" and the
    // group itself as click data.
    if (renderLimitedItems) {
        itms.add(
            TitleData(
                id = "add_ons_oos_details",
                title = TextData(
                    AppContextHolder.getStringRes(R.string.view_all),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    textColor = AppContextHolder.getColorRes(R.color.sushi_blue_500),
                    baseFont = 500,
                    iconData = IconData(
                        iconTextSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300),
                        iconTextColor = AppContextHolder.getColorRes(R.color.sushi_blue_500),
                        iconFontRes = AppContextHolder.getStringRes(R.string.icon_font_next_arrow_circle_fill)
                    )
                ).apply {
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingTop = R.dimen.sushi_spacing_femto
                        paddingBottom = R.dimen.sushi_spacing_extra
                        marginTop = R.dimen.sushi_spacing_base
                    }
                },
                dataToBindOnClick = addOnsGroup
            )
        )
    }

    // Full mode only: a spacer, the expandable mapped-items section, a DummyViewData2 marker and a
    // closing spacer.
    if (!renderLimitedItems) {
        val spaceHeight = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        val spaceView = SpaceView(
            marginTop = spaceHeight
        )

        itms.add(spaceView)

        // This one LayoutConfigData object is assigned to every mapped-item title below, so all of
        // them share the same instance.
        val layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
            paddingTop = R.dimen.sushi_spacing_femto
            paddingBottom = R.dimen.sushi_spacing_loose
        }

        // Items that have a variant using this add-on group, shown in an expandable section
        val allMappedItems = orders.filter { d ->
            d.variants?.any { v ->
                v.modifierGroups?.any { mG -> mG.modifierGroupId == addOnsGroup.modifierGroupId } == true
            } == true
        }.mapIndexed { _, it ->
            TitleData(
                title = TextData(
                    text = ListUtils2.nullToEmpty(it.name),
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                    textColor = AppContextHolder.getColorRes(R.color.textColorSecondary),
                    startIconData = IconData(
                        iconTextSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300),
                        iconTextColor = AppContextHolder.getColorRes(
                            getFoodTypeColor(it.tags)
                        ),
                        iconFontRes = AppContextHolder.getStringRes(R.string.iconfont_food_type)
                    ),
                    iconMargin = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                ).apply {
                    this.layoutConfigData = layoutConfigData
                }
            )
        }

        // allMappedItems keeps the catalogue order of items where at least one variant lists this
        // group's id; null variants or groups count as no match. Its titles are copied into
        // updatedList, which becomes the snippet's children.
        val updatedList = ArrayList<ListItem>()

        updatedList.addAll(allMappedItems)

        // Built with the same expression as the snippet key below, so the lookup finds the snippet
        // from the previous render of this group. If it is not found, the section starts
        // collapsed.
        val headerId = ListUtils2.nullToEmpty(addOnsGroup.modifierGroupId)
        val isCurrentItemExpanded = ((list.find { it is ClickableSnippet && it.key == headerId } as? ClickableSnippet)?.isExpanded())
            ?: false

        // The header text uses a plural built from the number of mapped items. hasJustBeenExpanded
        // is always false here, because the state is only carried over, not changed.
        val sectionHeaderData = ClickableSnippet(
            key = ListUtils2.nullToEmpty(addOnsGroup.modifierGroupId),
            isEnabled = true,
            isExpanded = isCurrentItemExpanded,
            hasJustBeenExpanded = false,
            children = updatedList,
            nameData = TextData(
                text = AppContextHolder.mContext.resources.getQuantityString(
                    FeatureMenuR.plurals.add_ons_mapped_to_x_items,
                    allMappedItems.size,
                    allMappedItems.size
                ),
                textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                baseFont = 600
            ),
            statusData = null
        ).apply {
            this.layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_macro,
                paddingBottom = R.dimen.sushi_spacing_macro,
                paddingStart = R.dimen.sushi_spacing_base,
                gravity = 17
            )
        }

        itms.add(sectionHeaderData)

        // When the section is expanded, its children are also added inline right after the header
        // so they show beneath it. When collapsed, only the header is emitted and the children
        // stay inside the snippet.
        if (isCurrentItemExpanded) {
            itms.addAll(updatedList)
        }

        // Marker row keyed by the group id, placed after the section and its children.
        itms.add(DummyViewData2(ListUtils2.nullToEmpty(addOnsGroup.modifierGroupId)))

        val endSpaceView = SpaceView(
            marginTop = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        )

        itms.add(endSpaceView)
    }
    // Rows are returned in display order: header, caption, min/max, add-ons, then the limited-mode
    // or full-mode tail.
    return itms
}
