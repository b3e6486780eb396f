/*
 * View model holding the selected date range, filter key and accumulated text, and turning an
 * order lookup result into a connection state.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.repos.PastOrdersRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.markdown.MarkdownParser

class PastOrdersDetailVM(
    pastOrdersRepo: PastOrdersRepo? = null,
    val markdownParser: MarkdownParser
) : BaseViewModel() {

    /**
     * Both bounds start as empty strings.
     */
    var dateRange: Pair<String, String> = "" to ""
    var selectedFilterKey: String? = null
    var accumulatedText: String? = null
    /**
     * Set once at construction from PartnerSettings.getResId().
     */
    var appVersion: String? = PartnerSettings.getResId()

    /**
     * A present item sets null. A missing item sets 1 when the network is unavailable and 2 when
     * it is available.
     */
    fun postOrderState(item: OrderItem?) {
        if (item == null) {
            if (!isNetworkAvailable()) {
                connectionState.value = 1
            } else {
                connectionState.value = 2
            }
        } else {
            connectionState.value = null
        }
    }

    companion object {
    }
}
