package com.application.services.partner.screens.troubleshoot

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Screen state. A null errorMessage means no error is pending; OneShotValue wraps a message meant
 * to be shown once.
 */
data class TroubleShootState(
    val uiList: List<ListItem> = emptyList(),
    val errorMessage: OneShotValue<String>? = null
) {
    /** The rows, under the name the screen reads. */
    val items: List<ListItem>
        get() = uiList

    /** The pending message, under the name the screen reads. */
    val message: OneShotValue<String>?
        get() = errorMessage
}
