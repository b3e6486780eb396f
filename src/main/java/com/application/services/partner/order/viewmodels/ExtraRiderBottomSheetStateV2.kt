/*
 * Immutable state for an extra-rider bottom sheet. Its defaults describe an empty, idle,
 * cancelable sheet with a disabled action button and no title or error.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ExtraRiderBottomSheetStateV2(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val isActionButtonEnabled: Boolean = false,
    val isCancelable: Boolean = true,
    val buttonText: String? = null
)
