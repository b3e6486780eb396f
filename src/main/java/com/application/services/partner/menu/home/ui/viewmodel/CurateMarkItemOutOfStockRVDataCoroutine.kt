/*
 * Builds the ordered list of recycler rows for the mark-out-of-stock screen from an item details
 * response and the view model's stored menuResponse. Rows are appended in a fixed order. First
 * comes an item description row when the response has item details, then a transparent spacer and
 * a thin divider. A read-only stock switch follows when the stock status header is non-blank, and
 * a disclaimer row when that text is non-empty. The description row reads the passed response,
 * while the switch and disclaimer read viewModel.menuResponse, so those two rows are left out when
 * that field is null.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.R
import com.application.services.partner.data.model.order.buildDefaultHighlightedMessage
import com.application.services.partner.menu.home.network.response.MarkItemOutOfStockDetailsResponse
import com.application.services.partner.menu.home.ui.model.MenuItemDescRVData
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun curateMarkItemOutOfStockRVData(
    itemDetailsResponse: MarkItemOutOfStockDetailsResponse, viewModel: MarkOOSViewModel
): List<ListItem> {

    return mutableListOf<ListItem>().apply {
        itemDetailsResponse.itemDetails?.let { itemDetails ->
            this.add(MenuItemDescRVData(itemDetails))
        }

        // This spacer keeps its default height and margins and adds transparent space between the
        // description and the divider.
        this.add(SpaceVRModel(backgroundColor = AppContextHolder.getColor(com.application.services.partner.R.color.color_transparent)))

        // A pico-height strip in colorSecondaryVariant, inset by base side margins, draws a thin
        // divider line.
        this.add(
            SpaceVRModel(
                backgroundColor = AppContextHolder.getColor(
                    com.application.services.partner.R.color.colorSecondaryVariant
                ),
                height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                sideMargin = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            )
        )

        // Add Switch VR Model
        val menuResponse = viewModel.menuResponse
        // Any null link in this chain gives a null header, and a null or blank header drops the
        // whole switch row, subtitle included.
        val stockStatusHeader = menuResponse?.itemDetails?.stockStatusMsg?.buildDefaultHighlightedMessage()

        if (!stockStatusHeader.isNullOrBlank()) {
            val titleTextData = TextData(
                text = stockStatusHeader,
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                textColor = AppContextHolder.getColor(R.color.textColorSecondary),
                textFontWeight = 500
            )

            // A missing description becomes an empty subtitle rather than removing the row.
            val descriptionText = viewModel.menuResponse?.itemDetails?.stockStatusDesc?.buildDefaultHighlightedMessage() ?: ""
            val subtitleTextData = TextData(
                text = descriptionText,
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                textColor = AppContextHolder.getColor(R.color.textColorSecondary),
                textFontWeight = 500
            )

            // isChecked is true when isInStock is true or null, so an unknown stock state shows as
            // in stock, and isEnabled false keeps the switch display-only.
            this.add(
                SwitchIconWithTagModel(
                    title = titleTextData,
                    subtitle = subtitleTextData,
                    isChecked = viewModel.menuResponse?.itemDetails?.isInStock != false,
                    isEnabled = false,
                    dataType = 3
                ).apply {
                    this.layoutConfigData =
                        LayoutConfigData.Presets.createBaseMargins()
                            .apply {
                                // These margins are dimension resource ids layered on the base
                                // margin preset, not pixel values.
                                this.marginTop = R.dimen.sushi_spacing_femto
                                this.marginBottom = R.dimen.sushi_spacing_macro
                            }
                }
            )
        }

        // takeIf checks isNotEmpty, so a whitespace-only disclaimer still adds a row, unlike the
        // header above, which is dropped when blank.
        viewModel.menuResponse?.itemDetails?.disclaimerText?.buildDefaultHighlightedMessage()?.takeIf { it.isNotEmpty() }?.let { timingDisclaimer ->
            this.add(
                SimpleStringModel(
                    title = timingDisclaimer,
                    textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                    includeTopPadding = false,
                    includeBottomPadding = false,
                    applyPaddingFromConfig = true,
                    applyMarginFromConfig = true
                ).apply {
                    // This row uses setLayoutConfig with the larger extra bottom margin, as the
                    // last row of the list.
                    this.setLayoutConfig(
                        LayoutConfigData.Presets.createBaseMargins()
                            .apply {
                                this.marginTop = R.dimen.sushi_spacing_femto
                                this.marginBottom = R.dimen.sushi_spacing_extra
                            }
                    )
                }
            )
        }
    }
}
