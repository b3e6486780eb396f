/*
 * Builds a status text for the top strip from the stored info_message and passes it to the
 * fragment's error-info handler on the Default dispatcher.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun topStripDowntimeCoroutine(fragment: OrderFragment) {
    val data = fragment.ordersViewModel?.run {
        OrdersVM.buildStatusText(
            AppPreferences2.getString(
                "info_message",
                ""
            ).run {
                // A null or blank stored message falls back to the downtime string resource, so an
                // empty preference still produces text.
                if (this.isNullOrBlank()) null else this
            }
                ?: AppContextHolder.mContext.resources.getString(R.string.zomato_downtime_message)
        )
    }
    // Unlike the banner version, a null view model still calls the handler, passing null data.
    withContext(Dispatchers.Default) { fragment.handleErrorInfoCoroutine(data) }
}
