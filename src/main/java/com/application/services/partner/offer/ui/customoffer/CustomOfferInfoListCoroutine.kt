/*
 * Turns an optional info section into list rows: one row for the popup title, then one row per
 * subtitle, each parsed through the curator's markdown parser. A null section gives an empty list.
 * After the rows are built, the bottom padding of the last row is widened so the list ends with
 * extra space.
 */
package com.application.services.partner.offer.ui.customoffer

import com.application.services.partner.R
import com.application.services.partner.offer.model.snippet.MenuItemSelectionInfoSection
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

suspend fun curateInfoList(
    infoSection: MenuItemSelectionInfoSection?,
    curator: CustomOfferCurator
): List<ListItem> {

    val result = mutableListOf<ListItem>()
    // Returns the new empty mutable list, so callers get a list rather than null.
    if (infoSection == null) {
        return result
    }

    // ------------------------------------------------
    // Generate title section
    val popupTitleText = curator.markdownParser.parse(infoSection.popupTitle, 1)
    // The title uses extra spacing on all four sides, which sets it apart from the tighter body
    // rows.
    val popupTitle = TextData(
        text = popupTitleText,
        layoutConfigData = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_extra,
            paddingBottom = R.dimen.sushi_spacing_extra,
            paddingStart = R.dimen.sushi_spacing_extra,
            paddingEnd = R.dimen.sushi_spacing_extra
        )
    )
    result.add(TitleData(
        title = popupTitle
    ))

    // Generate the body section
    infoSection.popupSubtitleList?.forEach { subTitleApiData ->
        val text = curator.markdownParser.parse(subTitleApiData, 1)

        // Body rows use micro vertical padding but the same extra horizontal padding as the title,
        // so their text lines up with the title's edges.
        val primaryTitle = TextData(
            text = text,
            layoutConfigData = LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_micro,
                paddingBottom = R.dimen.sushi_spacing_micro,
                paddingStart = R.dimen.sushi_spacing_extra,
                paddingEnd = R.dimen.sushi_spacing_extra
            )
        )

        result.add(TitleData(
            title = primaryTitle
        ))
    }

    // Give the last item a larger bottom padding
    (result.lastOrNull() as? LayoutConfigurable)?.layoutConfigData?.apply {
        // This changes the existing layoutConfigData object in place. With no subtitles the last
        // row is the title, which already has this padding, so nothing changes.
        paddingBottom = R.dimen.sushi_spacing_extra
    }

    return result
}
