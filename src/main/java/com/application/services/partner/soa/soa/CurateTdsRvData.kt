/*
 * Converts a taxes response into list rows appended to a list the caller supplies, keeping the
 * order of the certificates. Each "year" certificate becomes one header title. Each "tds"
 * certificate becomes a title carrying its quarter, followed by a download button and a spacer.
 * The private helpers below map the button and spacer arguments onto the toolkit constructors.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.R
import com.application.services.partner.soa.soa.data.TaxesResponse
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Changes rvItems in place and returns nothing; a null data or certificates list adds no rows, so
 * the caller's list stays as it was.
 */
fun curateTdsRvData(taxes: TaxesResponse, rvItems: ArrayList<ListItem>, viewModel: TaxesVM) {
    taxes.data?.certificates?.forEach {
        // Null entries, and types other than "year" and "tds", are skipped without adding
        // anything.
        when(it?.type){
            "year" -> {
                // Year header: white text at size 400 on a coal background, with an empty title
                // when the certificate has none.
                rvItems.add(
                    TitleData(
                        title = TextData(
                            text = it?.title ?: "",
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                            textColor = AppContextHolder.getColor(R.color.sushi_white),
                            backgroundColor = AppContextHolder.getColor(R.color.sushi_coal),
                            fontWeight = 600,
                            layoutConfigData = LayoutConfigData.defaultConfig()
                        )
                    )
                )
            }
            "tds" -> {
                // One certificate yields three rows in a fixed order; this first one puts the date
                // range in the title and the quarter in the subtitle, each falling back to an
                // empty string.
                rvItems.add(
                    TitleData(
                        title = TextData(
                            text = it?.dateRangeTitle ?: "",
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                            textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                            fontWeight = 500,
                            layoutConfigData = LayoutConfigData.defaultConfig()
                        ),
                        subtitle = TextData(
                            text = it?.quarter ?: "",
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                            textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                            fontWeight = 600,
                            layoutConfigData = LayoutConfigData.defaultConfig()
                        )
                    )
                )

                // The label comes from the view model's selected period, so every tds button built
                // in one pass shows the same text; the certificate's tdsPath travels as the click
                // payload and may be null.
                rvItems.add(
                    ButtonData(
                        text = viewModel.selectedPeriod?.buttonTitle ?: "",
                        textColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                        maxLines = 1,
                        fontWeight = 500,
                        isEnabled = true,
                        isClickable = true,
                        clickUrl = it?.tdsPath
                    ).apply {
                        // Spacing values are dimension resource ids; 17 centers the button
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_base,
                            marginTop = R.dimen.sushi_spacing_base,
                            marginEnd = R.dimen.sushi_spacing_base,
                            marginBottom = R.dimen.sushi_spacing_base,
                            gravity = 17
                        )
                    }
                )

                // Separator closing each tds block, sized in pixels from spacing_normal and tinted
                // colorSecondaryVariant.
                rvItems.add(
                    SpaceView(
                        backgroundColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                        height = AppContextHolder.getDimensionPixelSize(R.dimen.spacing_normal)
                    )
                )

            }
        }
    }
}

/** A certificate's download button in [textColor]; [clickUrl] (the certificate's path) is what a tap hands back.
 * [maxLines] and [isClickable] are the list button's defaults. */
private fun ButtonData(
    text: CharSequence,
    textColor: Int,
    maxLines: Int,
    fontWeight: Int,
    isEnabled: Boolean,
    isClickable: Boolean,
    clickUrl: String?,
) = ButtonData(text = text, buttonTextColor = textColor, textFontWeight = fontWeight, isEnabled = isEnabled, extraData = clickUrl)

/** A gap [height] px high in [backgroundColor]. */
private fun SpaceView(backgroundColor: Int, height: Int) = SpaceView(color = backgroundColor, height = height)
