package com.zomato.ui.lib.organisms.snippets.calendar.type1

/**
 * Rebind payload of the calendar snippet: the item that became selected, so only the rows holding
 * it are updated in place.
 */
class ItemSelectionPayload(val item: Any?)
