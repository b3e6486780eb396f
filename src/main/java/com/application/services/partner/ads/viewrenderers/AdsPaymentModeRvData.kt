package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class AdsPaymentModeRvData(
    val title: String? = null,
    val inputs: List<PaymentChoiceItem>?,
    val insightsKey: String? = null
): ListItem {
    /** The payment choices, as the video ads billing screen reads them. */
    val paymentChoices: List<PaymentChoiceItem>? get() = inputs

    override fun getStableId(): String {
        // Falls back to hashCode when title is null, so that id changes whenever any field
        // changes.
        return title ?: this.hashCode().toString()
    }
}
