/*
 * Holds one snapshot of the billing screen. BillingStateCollector renders it, and the click
 * handler reads its enabled flag. The toast and dialog arrive wrapped in OneShotValue, and a blank
 * pageTitle leaves the toolbar title unchanged.
 */
package com.application.services.partner.ads.screens.videoads.billing

import com.application.services.partner.ads.models.network.ads.createads.AdsButtonInfoHeader
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class VideoAdsBillingState(
    val dataList: List<ListItem>,
    val isLoading: Boolean,
    val toast: OneShotValue<String>?,
    val pageTitle: String,
    val isActionButtonEnabled: Boolean,
    val actionButtonText: String,
    val dialogEvent: OneShotValue<DialogData>?,
    val actionHeader : AdsButtonInfoHeader?){
   companion object
}
