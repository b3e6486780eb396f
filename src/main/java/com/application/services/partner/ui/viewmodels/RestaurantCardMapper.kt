/*
 * Maps a restaurant's minimal config to a selector card model. A card is current when its id, as a
 * string, matches the stored AppPreferences2.resId and highlighting is enabled. Being current
 * drops the right arrow and switches the info pill stroke, the card stroke and the card fill to
 * their blue variants. Title, description and info each get their own spacing, and any of them
 * that is null stays null.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.model.RestaurantCardRVData
import com.application.services.partner.data.model.RestaurantMinimalConfig
import com.application.services.partner.ui.viewmodels.curators.RestaurantSnippetCurator
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData

class RestaurantCardMapper(
    private val viewModel: ResSelectorViewModel,
    private val highlightCurrent: Boolean
) : Function1<RestaurantMinimalConfig, RestaurantCardRVData> {

    override fun invoke(restaurant: RestaurantMinimalConfig): RestaurantCardRVData {
        viewModel.snippetCurator as RestaurantSnippetCurator
        // Example: id 42 with a resId of "42" is current only when highlightCurrent is true; with
        // the flag false, no card is ever marked current.
        val isCurrent = restaurant.id.toString() == AppPreferences2.resId && highlightCurrent
        // Current cards show no arrow; every other card gets a right-arrow icon with a base end
        // margin.
        val rightIcon = if (isCurrent) null else IconData(
            iconTextSize = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.spacing_large),
            iconTextColor = AppContextHolder.mContext.resources.getColor(
                R.color.textColorTertiary, AppContextHolder.mContext.theme),
            iconFontRes = AppContextHolder.mContext.getString(R.string.iconfont_right_arrow_line),
        ).also { it.layoutConfigData.marginEnd = R.dimen.sushi_spacing_base }

        // Arguments are positional, so their order must match RestaurantCardRVData's constructor.
        // The boolean after rightIcon is true only when info has non-blank text, although a blank
        // info value still yields a styled text model.
        return RestaurantCardRVData(
            restaurant.id.toString(),
            restaurant.image?.toImageData(),
            restaurant.title?.toTextData()?.also { it.layoutConfigData = LayoutConfigData.Presets.createBaseMargins() },
            restaurant.desc?.toTextData()?.also { it.layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply { marginTop = R.dimen.sushi_spacing_nano } },
            restaurant.info?.toTextData()?.copy(
                hasBackground = true
            )?.also {

                val cornerRadius = AppContextHolder.getDimension(R.dimen.sushi_spacing_macro)
                // The pill stroke uses the same current and non-current colours as the card stroke
                // below, while its fill is always colorSecondary.
                val color = AppContextHolder.getColor(if (isCurrent)
                    R.color.sushi_blue_300 else R.color.colorTertiary)
                val bg = AppContextHolder.getColor(R.color.colorSecondary)
                // The first four corner values are zero and the last four use the macro spacing
                // radius, so only some of the pill's corners are rounded.
                it.bgConfigData = BgConfigData(
                    strokeColor = color, bckColor = bg,
                    cornerRadii = listOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
                it.layoutConfigData = LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    paddingTop = R.dimen.sushi_spacing_macro,
                    paddingBottom = R.dimen.sushi_spacing_macro,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
            },
            restaurant.toggle,

            rightIcon,

            restaurant.info?.value?.isNotBlank() == true,
            isCurrent,
            BgConfigData(
                strokeColor = AppContextHolder.mContext.resources.getColor(
                    if (isCurrent) R.color.sushi_blue_300 else R.color.colorTertiary,
                    AppContextHolder.mContext.theme),
                bckColor = AppContextHolder.mContext.resources.getColor(
                    if (isCurrent) R.color.colorBackgroundBlue else R.color.colorPrimary,
                    AppContextHolder.mContext.theme),
            ),
            null,
            restaurant.deeplink
        )
    }
}
