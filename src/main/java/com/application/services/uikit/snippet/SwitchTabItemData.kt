package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Data class for switch tab item
 */
data class SwitchTabItemData(
    val id: String,
    val tabButtonData: ButtonData,
    var isSelected: Boolean? = false
) : ListItem
