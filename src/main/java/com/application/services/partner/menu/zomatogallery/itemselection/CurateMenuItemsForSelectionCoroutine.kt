/*
 * Builds the flat row list for the item-to-image selection screen. The per-category rows are built
 * off the main thread by getMenuItemsListCoroutine. That call also fills a shared list with
 * catalogues whose first media already points at the selected image, and this code reads that list
 * only after the call returns. When the list is non-empty, an expanded summary block of those
 * catalogues comes first, then a search row, then the category rows.
 */
package com.application.services.partner.menu.zomatogallery.itemselection

import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.Menu as Menu2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ZomatoGalleryMenuItemsSelectionCurator.curateMenuItemsForSelectionCoroutine(
    menu: Menu2,
    selectedImageId: String,
    search: String = "",
    initiallySelectedCatalogueIds: List<String>?
): MutableList<Any> {
    val items = mutableListOf<Any>()

    // Filled as a side effect inside the withContext call below, so it may be read only after that
    // suspending call has returned.
    val initiallySelectedCatalogue = mutableListOf<Catalogue>()
    val categories =
        withContext(Dispatchers.Default) {
            // A null id list is passed on as empty, so no checkbox starts ticked.
            getMenuItemsListCoroutine(
                menu,
                search,
                this@curateMenuItemsForSelectionCoroutine,
                initiallySelectedCatalogue,
                selectedImageId,
                initiallySelectedCatalogueIds ?: emptyList()
            )
        }


    if (initiallySelectedCatalogue.isNotEmpty()) {
        // The first catalogue's id keys both the summary header and the closing DummyViewData2
        // added below, pairing the two.
        val firstCatalogueId = initiallySelectedCatalogue.firstOrNull()?.id.nullToEmpty()
        // Each mapped catalogue becomes one bulleted title row, and the same row objects serve
        // both as the header's children and as the flat rows added right after it.
        val initiallySelectedCatalogueSnippet =
            initiallySelectedCatalogue.map { catalogue ->
                TitleData(
                    title = TextData(
                        "\u2022  ".plus(catalogue.name.nullToEmpty()),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_mini,
                            marginBottom = R.dimen.sushi_spacing_mini,
                            marginStart = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base
                        )
                    )
                )
            }
        items.add(
            ClickableSnippet(
                firstCatalogueId,
                isExpanded = true,
                isEnabled = true,
                nameData = TextData(
                    AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.items_already_mapped_to_image),
                    AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 600,
                    layoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                    )
                ),
                children = initiallySelectedCatalogueSnippet.toMutableList()
            ).apply {
                bgConfigData = BgConfigData(
                    bckColor = AppContextHolder.getColor(R.color.colorSecondary),
                    cornerRadius = R.dimen.sushi_spacing_femto
                )
            }
        )

        items.addAll(initiallySelectedCatalogueSnippet)

        items.add(DummyViewData2(firstCatalogueId))

        items.add(SpaceView(height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico)))
    }

    // The search row is added whether or not any summary block or category rows exist.
    val searchHint = AppContextHolder.mContext.resources.getString(
        com.application.services.partner.zmfeaturemenu.R.string.search_by_item_name
    )

    items.add(
        SnippetItem(
            name = searchHint,
            layoutConfigData = LayoutConfigData.Presets.createBaseMargins(),
        )
    )

    // categories is never empty, because it falls back to a single message row, so something
    // always follows the search row.
    items.addAll(categories)

    return items
}
