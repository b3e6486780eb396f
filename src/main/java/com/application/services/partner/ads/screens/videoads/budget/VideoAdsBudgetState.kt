/*
 * Immutable snapshot of the video budget screen. It holds the list items, loading flag, one-shot
 * toast and dialog events, title, chosen card code and an optional action header.
 */
package com.application.services.partner.ads.screens.videoads.budget

import com.application.services.partner.ads.models.network.ads.createads.AdsButtonInfoHeader
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class VideoAdsBudgetState(
    val dataList: List<ListItem>,
    val isLoading: Boolean,
    val toast: OneShotValue<String?>?,
    val pageTitle: String,
    val selectedSubscriptionTypeCode: String?,
    val dialogEvent: OneShotValue<DialogData?>?,
    val actionHeader: AdsButtonInfoHeader?,
) {
    /**
     * An empty companion lets extension members be declared on VideoAdsBudgetState.Companion.
     */
    companion object
}
