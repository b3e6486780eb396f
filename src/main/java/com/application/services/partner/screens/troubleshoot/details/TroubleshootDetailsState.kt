/*
 * Holds one immutable snapshot of the troubleshoot details screen. The defaults describe an empty
 * page that is not loading, and the view model builds each new snapshot with copy.
 */
package com.application.services.partner.screens.troubleshoot.details

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TroubleshootDetailsState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: String? = null,
    val buttonData: ButtonData? = null
)
