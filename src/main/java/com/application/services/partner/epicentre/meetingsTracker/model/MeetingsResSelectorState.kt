/*
 * Immutable state for the selector screen: list items, a loading flag, an optional error message,
 * a page title and no-content view data. The defaults give an empty, idle screen.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MeetingsResSelectorState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val ncv: NoContentViewStateData? = null
)
