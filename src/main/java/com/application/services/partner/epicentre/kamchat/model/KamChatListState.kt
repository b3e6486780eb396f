package com.application.services.partner.epicentre.kamchat.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Immutable UI state for the Kam Chat list.
 */
data class KamChatListState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val emptyStateConfig: NoContentViewStateData? = null,
    val pageTitle: CharSequence? = null
)
