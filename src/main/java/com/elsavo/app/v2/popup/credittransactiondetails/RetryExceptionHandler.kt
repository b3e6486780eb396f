/*
 * Handles a failed statement download by retrying with the same arguments and a count one higher,
 * or by giving up once the count passes 10. Giving up clears the loading flag and posts a generic
 * error toast. A download started at 0 gets attempts with counts 0 through 11, twelve in all.
 */
package com.elsavo.app.v2.popup.credittransactiondetails

import com.elsavo.app.hpuikit.HPToastPOJO
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RetryExceptionHandler(private val retryCount: Int, private val viewModel: HPCreditTransactionDetailsVM,
                            private val statementId: String, private val fromDate: String,
                            private val toDate: String, private val format: String)
    : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (retryCount > 10) {
            viewModel.isLoading.value = false
            viewModel.toastData.value = HPToastPOJO(viewModel.app.getString(com.application.services.partner.R.string.something_went_wrong))
        } else viewModel.downloadStatementWithRetry(statementId = statementId,
                retryCount = retryCount + 1, fromDate = fromDate, toDate = toDate, format = format)
    }
}
