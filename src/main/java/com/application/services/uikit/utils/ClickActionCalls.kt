package com.application.services.uikit.utils

/** The action's deeplink (getDeeplink) in the property form the screens read. */
val ClickAction.deeplink: DeeplinkAction?
    get() = getDeeplink()

/** The action's type ("deeplink", "open_generic_bottom_sheet" ...), carried as its label. */
fun ClickAction.interactionType(): String? = getLabel()
