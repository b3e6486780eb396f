/*
 * Describes one timeline row: its texts, an icon font, flags for the top line, bottom line and
 * divider, and colors whose defaults are resolved from the app context's resources and theme at
 * construction.
 */
package com.application.services.uikit.snippet

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TimelineItemRVData(
    val title: String,
    val subtitle: String?,
    val value: String,
    val iconFont: String,
    val showTopLine: Boolean = true,
    val showBottomLine: Boolean = true,
    val showDivider: Boolean = true,
    val titleTextColor: Int = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme),
    val subtitleTextColor: Int = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimaryVariant, AppContextHolder.mContext.theme),
    val valueTextColor: Int = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimaryVariant, AppContextHolder.mContext.theme),
    val iconColor: Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme),
) : ListItem {

    val id: String
        get() {
            // The id is the title alone, so two rows with equal titles share an id.
            return title
        }
}
