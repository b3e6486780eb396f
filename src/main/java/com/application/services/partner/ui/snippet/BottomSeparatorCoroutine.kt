package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData

/**
 * Builds the separator under a top container, inset at both ends by the base spacing. The colour
 * is resolved from the app context's current theme each time this is called; the line's thickness
 * is the LineSeparator's own (LineSeparatorData has no height).
 */
internal fun defaultTopContainerBottomSeparator() = LineSeparatorData(
    id = "top_container_bottom_separator_id",
    separatorColor = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
    layoutConfigData = LayoutConfigData(
        marginStart = R.dimen.sushi_spacing_base,
        marginEnd = R.dimen.sushi_spacing_base
    ),
)
