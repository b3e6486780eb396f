/*
 * Updates the screen rows in place after a booster pack is picked. It first rebuilds the first
 * horizontal pack row, marking only the card equal to the chosen one as selected. It then rebuilds
 * the first one-line title from its stored config so the title reflects the chosen pack. Both
 * steps change the given list, which is also returned. Either step is skipped when its row is
 * missing.
 */
package com.application.services.partner.menu.menuscore.helper

import com.application.services.partner.menu.menuscore.ui.model.BoosterPackage
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.PackageSelectionRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * Rebuilds the booster pack cards and the pack-dependent title in place after a pack is selected.
 */
class RvDataListOnPackSelectionChange(
    private val sourceItems: MutableList<ListItem>,
    private val packBuilder: MenuBoosterPackItemBuilder,
    private val selectedPack: PackageSelectionRVData
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        // indexOfFirst gives -1 when no row matches, so the pack block returns early and the list
        // keeps its old row.
        sourceItems.indexOfFirst { it is HorizontalItemsRVData }.let { ind ->
            if (ind < 0) return@let
            val horizontalList = sourceItems.getOrNull(ind) as? HorizontalItemsRVData ?: return@let
            // Only packs backed by a BoosterPackage are rebuilt and kept
            val updatedPacks = ArrayList<ListItem>()
            // Stays 0 if selectedPack equals no card, so the row then snaps to its first card.
            var position = 0
            // gridCount is taken from this filtered list. For example, 2 packs give each card half
            // the screen width, and 3 or more give 0.65.
            val listOfPacks =
                horizontalList.horizontalListItems
                    ?.asSequence()
                    ?.filterIsInstance<PackageSelectionRVData>()
                    ?.toMutableList()
            listOfPacks?.forEachIndexed {i, rvData ->
                val extraData = rvData.extraData
                if (extraData is BoosterPackage) {
                    updatedPacks.add(
                        MenuBoosterPackItemBuilder.buildPackageRvData(
                            packBuilder,
                            model =
                                extraData.copyWithSelected(
                                    rvData == selectedPack
                                ),
                            gridCount = listOfPacks.size
                        )
                    )

                    // Matching uses equality, so selectedPack must equal a card as it currently
                    // stands in the row.
                    if (rvData == selectedPack)
                        // The snap position is the index of the selected card among the kept cards.
                        position = updatedPacks.lastIndex
                }
            }
            // The row is swapped for a copy holding the rebuilt cards, not edited in place.
            sourceItems.set(
                ind,
                horizontalList.copy(
                    horizontalListItems = updatedPacks,
                    defaultSnapToPosition = position
                )
            )
        }

        // buildTitleData sets maxLines to 1, which is what picks out the pack title here. Only the
        // first match is rebuilt.
        sourceItems
            .indexOfFirst { (it as? TitleData)?.title?.maxLines == 1 }
            .let { ind ->
                if (ind < 0) return@let
                val titleData = sourceItems.getOrNull(ind) as? TitleData ?: return@let
                val boosterPack  = selectedPack.extraData as? BoosterPackage
                val titleConfig = titleData.position  as? TextConfig
                // Without both a BoosterPackage and a TextConfig, the title row is left unchanged.
                if (titleConfig == null || boosterPack == null) return@let
                sourceItems.set(
                    ind,
                    MenuBoosterPackItemBuilder.buildTitleData(packBuilder,
                        model = boosterPack,
                        titleConfig = titleConfig
                    )
                )
            }

        // This is the caller's own list, so anyone holding it sees both replacements.
        return sourceItems
    }
}

/** The config a pack title was built from (buildTitleData keeps it in extraData). */
private val TitleData.position: Any?
    get() = extraData
