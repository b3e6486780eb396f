/*
 * Turns a menu into grouped rows of the catalogues that can still be picked for an image. It walks
 * categories, then subcategories, then each subcategory's entity ids, resolving each id against
 * menu.catalogues. A catalogue is listed only if it passes the search text and its first media is
 * not approved, and subcategories or categories left with no rows are dropped. Before any
 * filtering, every resolved catalogue whose first media id equals selectedImageId is appended to
 * initiallySelectedCatalogues, so that list ignores the search. If nothing is listed, a single
 * centred message row is returned instead.
 */
package com.application.services.partner.menu.zomatogallery.itemselection

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.Menu as Menu2
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.ListUtils2.nullToEmpty
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ClickableSnippet
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2

internal fun getMenuItemsListCoroutine(
    menu: Menu2,
    search: String,
    zomatoGalleryMenuItemsSelectionCurator: ZomatoGalleryMenuItemsSelectionCurator,
    initiallySelectedCatalogues: MutableList<Catalogue>,
    selectedImageId: String,
    initiallySelectedCatalogueIds: List<String>
): MutableList<Any> {
    val items = mutableListOf<Any>()
    menu.categories?.forEach { category ->
        val subCategoryItems = mutableListOf<Any>()
        category.subCategories?.forEach sub@{ subCategory ->
            val catalogueItemsToBeRendered = mutableListOf<Any>()

            // An entity is skipped when its id matches no catalogue or more than one, since
            // singleOrNull yields null in both cases.
            subCategory.entitiesList?.forEach entity@{ entity ->
                val catalogue = menu.catalogues?.singleOrNull { it.id == entity.entityId }
                    ?: return@entity

                val firstMedia = catalogue.media?.firstOrNull()

                // Recorded before the search and approval checks, so an item mapped to this image
                // is reported even when the search hides it or its image is approved.
                if (firstMedia?.mediaGalleryId == selectedImageId) {
                    initiallySelectedCatalogues.add(catalogue)
                }

                // Search is a case-insensitive substring match on the name, and blank text keeps
                // every item; for example, "pan" keeps "Paneer Tikka" but drops "Dal Fry".
                if (search.isNotBlank() && catalogue.name.nullToEmpty()
                        .contains(search, ignoreCase = true)
                        .not()
                ) {
                    return@entity
                }

                // Approval is read from the first media only: no media means not approved, and an
                // onHoldStatus of null or 0 means approved; for example, onHoldStatus 1 leaves the
                // item listed.
                val isApproved = when {
                    firstMedia == null -> false
                    firstMedia.onHoldStatus == null -> true
                    firstMedia.onHoldStatus == 0 -> true
                    else -> false
                }

                // Items whose image is already approved are not listed
                if (isApproved) return@entity

                val catalogueNameSnippet = TextData(
                    text = catalogue.name.nullToEmpty(),
                    fontWeight = 500,
                    textColor = AppContextHolder.getColor(
                        if (isApproved) {
                            R.color.textColorDisabled
                        } else {
                            R.color.textColorPrimary
                        }
                    ),
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                        marginTop = R.dimen.sushi_spacing_extra
                        marginBottom = R.dimen.sushi_spacing_extra
                    }
                )

                val trailingIcon = if (isApproved) {
                    TextData(
                        text = AppContextHolder.getString(com.application.services.partner.zmfeaturemenu.R.string.approved),
                        textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
                        textColor = AppContextHolder.getColor(R.color.sushi_green_500),
                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                            marginTop = R.dimen.sushi_spacing_extra
                            marginBottom = R.dimen.sushi_spacing_extra
                        },

                        startIconData = IconData(
                            iconChar = AppContextHolder.getString(R.string.iconfont_image_box),
                            iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_textsize_300),
                            iconColor = AppContextHolder.getColor(R.color.sushi_green_500),
                        ),
                        drawablePadding = AppContextHolder.getDimensionPixelSize(
                            R.dimen.sushi_spacing_macro
                        ),
                    )
                } else {
                    null
                }

                val titleData = if (isApproved) {
                    TitleData(
                        title = catalogueNameSnippet,
                        actionText = trailingIcon,
                    )
                } else {
                    // Each listed item gets a checkbox keyed by catalogue id that carries the
                    // catalogue itself as extraData, and it starts ticked when its id is in
                    // initiallySelectedCatalogueIds.
                    TextWithCheckBoxData(
                        title = catalogueNameSnippet,
                        idValue = catalogue.id,
                        isSelected = catalogue.id in initiallySelectedCatalogueIds,
                        buttonTintColorRes = R.color.colorPrimary,
                        extraData = catalogue
                    )
                }


                // Each surviving item contributes its row followed by a thin separator.
                catalogueItemsToBeRendered.add(titleData)

                catalogueItemsToBeRendered.add(
                    SpaceView(
                        height = AppContextHolder.getDimensionPixelSize(R.dimen.separator_thin_height)
                    )
                )
            }

            // A subcategory with no surviving items adds neither a heading nor any rows.
            if (catalogueItemsToBeRendered.isEmpty()) return@sub

            // The uppercase subcategory heading comes before its item rows inside the category's
            // group.
            subCategoryItems.add(
                TitleData(
                    title = TextData(
                        text = subCategory.name.nullToEmpty(),
                        fontWeight = 600,
                        letterSpacing = 0.25f,
                        allCaps = true,
                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings(),
                        textSize = AppContextHolder.mContext.resources.getDimension(
                            R.dimen.sushi_textsize_200
                        ),
                    )
                )
            )

            subCategoryItems.addAll(catalogueItemsToBeRendered)
        }

        // A category whose subcategories all came out empty is left out entirely.
        if (subCategoryItems.isEmpty()) return@forEach

        // The category header is expanded and keyed by categoryId. Only the ListItem entries of
        // its group become its children. The same rows are also added flat below it, then closed
        // by a DummyViewData2 with the same key and followed by a spacer.
        items.add(
            ClickableSnippet(
                key = category.categoryId.nullToEmpty(),
                isExpanded = true,
                isEnabled = true,
                nameData = TextData(
                    text = category.name.nullToEmpty(),
                    fontWeight = 600,
                    textSize = AppContextHolder.mContext.resources.getDimension(
                        R.dimen.sushi_textsize_500
                    ),
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings(),
                ),
                children = subCategoryItems.filterIsInstance<ListItem>()
            )
        )

        items.addAll(subCategoryItems)
        items.add(DummyViewData2(category.categoryId.nullToEmpty()))
        items.add(
            SpaceView(
                height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        )
    }
    // Reached when no category kept any row; the message reports no search result when search text
    // is present, and otherwise says every item's image is approved.
    if (items.isEmpty()) {
        items.add(
            TitleData(
                title = TextData(
                    text = AppContextHolder.mContext.resources.getString(
                        when {
                            search.isNotBlank() -> R.string.search_result_not_found
                            else -> com.application.services.partner.zmfeaturemenu.R.string.all_menu_items_have_approved_images
                        }
                    ),
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_loose,
                        marginBottom = R.dimen.sushi_spacing_base,
                        gravity = Gravity.CENTER,
                    )
                )
            )
        )
    }

    return items
}
