package com.application.services.partner.order.ui.viewholders

import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData

/*
 * The review card's context menu (ShowReplyMenuAction) builds its rows with the older argument
 * names; these builders take those names and fill the models' current fields.
 */

/**
 * A menu row: its title and icon; the row's tap hands back the deeplink [url], or the action's
 * value ([clickActionValue]) when it has none (kept as extraData).
 */
internal fun TitleData(
    url: String?,
    title: TextData,
    startIconFontData: IconData?,
    clickActionValue: String?
): TitleData = TitleData(
    title = title,
    startIconFontData = startIconFontData,
    extraData = url ?: clickActionValue
)
