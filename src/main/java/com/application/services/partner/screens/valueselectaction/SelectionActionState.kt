package com.application.services.partner.screens.valueselectaction

import androidx.annotation.ColorRes
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Immutable UI state emitted by the view model's stateFlow. The defaults describe an empty page
 * with a disabled action button and a visible close button. The id is also used in the sheet's
 * analytics log tag.
 */
data class SelectionActionState(
    val pageTitle: TextData? = null,
    val uiList: List<ListItem> = listOf(),
    val isActionButtonEnabled: Boolean = false,
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null,
    val shouldShowV2Container: Boolean = false,
    val showCloseButton: Boolean = true,
    @ColorRes val backgroundColor: Int? = null,
    val id: String? = null,
)
