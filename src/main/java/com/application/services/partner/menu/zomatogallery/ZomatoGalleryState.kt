/*
 * Immutable snapshot of the screen: filter buttons, list items, the chosen filter (ALL by
 * default), a loading flag and an optional one-shot error message.
 */
package com.application.services.partner.menu.zomatogallery

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ZomatoGalleryState(
    val filtersList: List<ButtonData> = emptyList(),
    val uiDataList: List<ListItem> = emptyList(),
    val selectedFilter: String = "ALL",
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null
)
