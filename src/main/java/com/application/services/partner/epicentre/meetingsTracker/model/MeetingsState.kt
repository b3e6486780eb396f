/*
 * Immutable state for the meetings list screen, shaped like the selector state plus an optional
 * add button as FabData. The defaults give an empty, idle screen with no button.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.customviews.zmfab.FabData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class MeetingsState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val ncv: NoContentViewStateData? = null,
    val addButton: FabData? = null
)
