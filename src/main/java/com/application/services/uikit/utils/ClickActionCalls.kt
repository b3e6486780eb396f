package com.application.services.uikit.utils

/** The action's type ("deeplink", "open_generic_bottom_sheet" ...), carried as its label. */
fun ClickAction.interactionType(): String? = getLabel()
