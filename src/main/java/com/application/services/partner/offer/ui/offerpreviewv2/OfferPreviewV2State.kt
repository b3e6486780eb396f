/*
 * Single immutable snapshot of the offer preview screen that the collector renders in full. The
 * defaults describe an idle, empty screen: no items, no loading, no header, buttons, terms or
 * footer.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OfferPreviewV2State(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val ncv: NoContentViewStateData? = null,
    val headerState: OfferPreviewHeaderState? = null,
    val actionButtons: List<ButtonData> = emptyList(),
    val tncTextData: TextData? = null,
    val footerState: OfferPreviewFooterState? = null
)
