package com.application.services.partner.screens.contactdetails

import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.DeeplinkAction

/** The colour a text config's colour name stands for ("primary", "secondary" ...); 0 when unknown. */
internal fun String.resolveColor(): Int = TextConfig.resolveColor(0, this, null)

/** The action's deeplink (its getDeeplink()), as the contacts page reads it. */
internal val ClickAction.deeplink: DeeplinkAction?
    get() = getDeeplink()
