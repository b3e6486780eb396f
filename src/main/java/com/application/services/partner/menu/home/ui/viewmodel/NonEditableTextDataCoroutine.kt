/*
 * Builds the info banner for a menu that cannot be edited, as a markdown TextData with icons,
 * padding and a bordered background. The text comes from the restaurant's non-editable banner when
 * that renders to non-blank text. Otherwise it is composed from string resources or, when
 * AppPreferences2.isPosRes is true, from the restaurant's reason. The same flag also drops the
 * trailing arrow icon and turns off autoAlign, so the two cases differ in both wording and layout.
 */
package com.application.services.partner.menu.home.ui.viewmodel

import com.application.services.partner.R
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.partner.zmfeaturemenu.R as MenuR

internal suspend fun RestaurantMenuViewModel.nonEditableTextDataCoroutine(): TextData {
    // A missing banner, or one that renders to blank text, falls through to the locally built
    // message below.
    val parsedText = restaurantInfo?.nonEditableReasonInfoBanner?.toMarkdownText(markdownParser)
        ?.takeIf { it.isNotBlank() }
        ?: if (!AppPreferences2.isPosRes) {
            with(AppContextHolder.mContext.resources) {
                markdownParser.parse(
                    "<semibold-200|" +
                            "{black-500|${getString(MenuR.string.menu_is_currently_being_edited)}} " +
                            "{blue-500|${getString(MenuR.string.tap_to_know_more)}}" +
                            ">", 1
                )
            }
        } else {
            // Only the reason is shown here, passed through ListUtils2.nonNullString because
            // restaurantInfo or its reason may be null.
            markdownParser.parse(
                "<semibold-200|" +
                        "{black-500|${
                            ListUtils2.nonNullString(
                                restaurantInfo?.reason
                            )
                        }}" +
                        ">", 1
            )
        }
    // Both branches yield parsed markdown, which is why isMarkdown is set to true.
    return TextData(
        text = parsedText,
        fontSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_200),
        fontColor = AppContextHolder.getColor(R.color.sushi_black),
        endIconConfig = if (!AppPreferences2.isPosRes) IconData(
            glyph = AppContextHolder.getString(
                R.string.iconfont_circle_filled_right_arrow
            ),
            iconPadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            color = AppContextHolder.getColor(R.color.sushi_teal_500),
        ) else null,
        startIconConfig = IconData(
            glyph = AppContextHolder.getString(R.string.iconfont_info_filled),
            iconPadding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            color = AppContextHolder.getColor(R.color.sushi_teal_500),
        ),
        padding = AppContextHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
        isMarkdown = true,
        autoAlign = !AppPreferences2.isPosRes,
    ).apply {
        // These spacing fields take dimension resource IDs, unlike padding above, which is already
        // resolved to pixels.
        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
            topSpace = R.dimen.sushi_spacing_mini
            bottomSpace = R.dimen.sushi_spacing_base
            startSpace = R.dimen.sushi_spacing_base
            endSpace = R.dimen.sushi_spacing_base
        }
        // Separate stroke and fill colours draw the banner as an outlined box.
        bgConfigData = BgConfigData(
            strokeColor = AppContextHolder.getColor(MenuR.color.menu_edit_info_header_stroke),
            bckColor = AppContextHolder.getColor(MenuR.color.menu_edit_info_header_bg),
        )
    }
}
