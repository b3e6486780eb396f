package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.snippet.SnippetBackground
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigHolder

/**
 * A copy of the row carrying [bgConfigHolder] as its payload: the row renderer applies a
 * background payload whose id matches the row's ([backgroundId]) without a full rebind.
 */
internal fun TwoTextHorizontalData.copy(bgConfigHolder: SnippetBackground): TwoTextHorizontalData =
    copy(payload = bgConfigHolder)

/** The id a background payload for this row carries (the one the renderer matches). */
internal val TwoTextHorizontalData.backgroundId: String?
    get() = id

/** The row's background config holder. */
internal val TwoTextHorizontalData.configHolder: BgConfigHolder
    get() = bgConfigHolder
