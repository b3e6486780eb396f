package com.application.services.partner.menu.itemselection

/** Rebuilds the list for the search text [query], keeping the current selection marked. */
internal suspend fun MenuItemSelectionViewModel2.SearchTextChangedCoroutine(query: String) = curateMenuItems(query)
