/*
 * Immutable state for the add-meeting form screen, which can be changed with copy. The defaults
 * describe an idle, empty screen with no dialog and the bottom button off.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AddMeetingsState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val bottomButtonData: ButtonData? = null,
    val isBottomButtonEnabled: Boolean? = false,
    val ncv: NoContentViewStateData? = null,
    val formSubmitDialog: DialogData? = null,
    val isFormUploading: Boolean = false
)
