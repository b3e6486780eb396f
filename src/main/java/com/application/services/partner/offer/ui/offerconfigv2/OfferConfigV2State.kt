/*
 * An immutable snapshot of the screen that the view model emits. The defaults describe an empty
 * list that is not loading, with no title or error and the save button disabled.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OfferConfigV2State(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val ncv: NoContentViewStateData? = null,
    val isSaveButtonEnabled: Boolean = false,
    val actionButtons: List<ButtonData> = emptyList(),
)
