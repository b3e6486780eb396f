/*
 * Turns a delivery settings response into recycler view items and appends them to the caller's
 * sectionItems in the order of the results. Each result is routed on its snippet type to a title,
 * a radio filter item, or a date-time selector that may be followed by a checkbox row. Results
 * with any other type or a null type add nothing. The view model is read only for its markdown
 * parser.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.deliverysettings.DeliverySettingsResponse
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.snippet.TextWithCheckBoxData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun curateDeliverySettingsConfig(
    response: DeliverySettingsResponse?,
    sectionItems: ArrayList<ListItem>,
    viewModel: DeliverySettingsVM
) {
    // A null response or a null results list returns before anything is appended, so sectionItems
    // stays exactly as the caller passed it.
    val results = response?.results ?: return
    for (result in results) {
        when (result?.layoutConfigData?.snippetType) {
            "text_snippet_type_1" -> {
                result?.textSnippetType1?.let {
                    // The title text is recoloured to the primary text colour from the app context
                    // theme and gets the preset base margins.
                    sectionItems.add(TitleData(title = it.title?.toTextData()?.copy(
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
                    )).apply {
                        layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                    })
                }
            }

            "radio_snippet_type_1" -> {
                result?.radioSnippetType1?.let {
                    // The title value, or an empty string when it is absent, fills both text
                    // arguments around the fixed "multi" value; a missing selection flag counts as
                    // unselected.
                    sectionItems.add(
                        FilterTypeItem.FilterRadioItem(
                            it.title?.value.orEmpty(),
                            "multi",
                            it.title?.value.orEmpty(),
                            it.isSelected ?: false,
                            identityConfig = it.identity
                        )
                    )
                }
            }

            "date_time_snippet_type_1" -> {
                result?.dateTimeSnippetType1?.let {
                    // The selector starts at the view model's computed default time and allows up
                    // to seven days.
                    sectionItems.add(
                        DateTimeSelectorRVData(
                            defaultSelectedDate = DeliverySettingsVM.computeDefaultTime(),
                            maxDaysAllowed = 7,
                            updateVisualTimeOnPastDate = true
                        ).apply {
                            // Only the top, start and end margins of the selector's own layout
                            // config change in place; its other fields keep their values.
                            layoutConfigData.apply {
                                marginTop = R.dimen.sushi_spacing_femto
                                marginStart = R.dimen.sushi_spacing_femto
                                marginEnd = R.dimen.sushi_spacing_femto
                            }
                        }
                    )

                    // When a checkbox is present, its row is appended right after the selector, so
                    // the two always sit next to each other in sectionItems.
                    it.checkbox?.let {
                        sectionItems.add(
                                TextWithCheckBoxData(
                                    title = it.title?.toTextData(viewModel.markdownParser)
                                        ?.copy(layoutConfigData = layoutConfigData {
                                            // setPaddings runs first so that the assignments after
                                            // it win: start and end stay at base spacing, while
                                            // top and bottom end up at macro spacing.
                                            this.setPaddings(R.dimen.sushi_spacing_base)
                                            paddingStart = R.dimen.sushi_spacing_base
                                            paddingEnd = R.dimen.sushi_spacing_base
                                            paddingTop = R.dimen.sushi_spacing_macro
                                            paddingBottom = R.dimen.sushi_spacing_macro
                                        }),
                                    backgroundColor = AppContextHolder.mContext.resources.getColor(R.color.color_transparent, AppContextHolder.mContext.theme),
                                    extraData = "datetime",
                                    layoutConfigData = layoutConfigData {
                                        marginBottom = R.dimen.sushi_spacing_mini
                                    }
                                )
                        )
                    }
                }
            }
        }
    }
}
