package com.application.services.uikit.utils.recyclerview.helper.list

/**
 * An action inside a list row: the row it came from ([eventId]) and which action it was
 * ([actionId], for example "step_increase").
 */
data class ItemActionResult(val eventId: ItemEventId, val actionId: ActionId? = null)
