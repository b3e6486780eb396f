/*
 * Waits one second, then builds a download-file model for the order's statement and date range,
 * publishes it to the view model with a success toast and turns the loading flag off.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.AppModeFlags
import kotlinx.coroutines.delay

class DownloadStatementRetryCoroutine(
    private val orderId: String,
    private val statementId: String,
    private val fromDate: String,
    private val toDate: String,
    private val viewModel: OrderDetailsViewModel
) {
    suspend fun run() {
        delay(1000L)
        val model = AppModeFlags.buildDownloadFileModel(orderId, statementId, fromDate, toDate)
        viewModel.optionEvent.value = model
        viewModel.toastEvent.value = HPToastPOJO("File downloaded")
        viewModel.loadingEvent.value = false
    }
}
