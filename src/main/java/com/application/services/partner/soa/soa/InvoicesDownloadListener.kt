/*
 * Handles taps on invoice list rows. A tapped button opens the request-statement bottom sheet with
 * the button's attached statement data and the selected tab position, then sends an
 * invoice-download tap analytics event. Taps on other row types and value changes do nothing.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.soa.data.RequestStatementData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class InvoicesDownloadListener(private val fragment: InvoicesFragment) :
    ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ButtonData) {
            // With no binding or tab layout, the nullable position becomes the text "null", which
            // goes to both the sheet and the event.
            val tabIndex = fragment.binding?.tabLayout?.selectedTabPosition.toString()
            // Extra data that is not a RequestStatementData is passed as null instead of failing
            // the cast.
            RequestStatementBottomSheet.newInstance(
                item.extraData as? RequestStatementData, tabIndex
            ).show(fragment.childFragmentManager, RequestStatementBottomSheet.TAG)
            AnalyticsEvent(
                "download_invoices_tap", arrayOf("invoices", PartnerSettings.resId, tabIndex)
            ).send()
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) = Unit
}
