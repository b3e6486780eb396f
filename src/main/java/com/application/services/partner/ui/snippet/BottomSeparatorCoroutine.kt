package com.application.services.partner.ui.snippet

import com.application.services.partner.R
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder

/**
 * Builds a one-unit-high separator inset at both ends by the base spacing. The colour is resolved
 * from the app context's current theme each time this is called.
 */
internal fun defaultTopContainerBottomSeparator() = LineSeparatorData(
    id = "top_container_bottom_separator_id",
    heightRes = 1,
    colorRes = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
    layoutConfigData = layoutConfigData {
        marginStart = R.dimen.sushi_spacing_base
        marginEnd = R.dimen.sushi_spacing_base
    },
)
