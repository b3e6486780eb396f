/*
 * Downloads a statement in the background and reports through live events that the sheet observes:
 * the file model for the notification, a toast, and a loading flag. Each attempt runs with a
 * RetryExceptionHandler that, on failure, calls downloadStatementWithRetry again with a higher
 * count. As a result isLoading stays true across retries until a success or until the handler
 * gives up.
 */
package com.elsavo.app.v2.popup.credittransactiondetails

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DownloadFileNotificationModel
import com.elsavo.app.v2.utilities.AppModeFlags
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPCreditTransactionDetailsVM(val app: Application) :
        BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    val downloadedFile = SingleLiveEvent<DownloadFileNotificationModel>()

    /** Set while a statement downloads (the sheet's progress dialog). */
    val isLoading = SingleLiveEvent<Boolean>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    fun downloadStatementWithRetry(statementId: String, retryCount: Int, fromDate: String, toDate: String, format: String) {
        isLoading.value = true

        viewModelScope.launch(dispatcher + RetryExceptionHandler(retryCount, this, statementId, fromDate,
                toDate, format)) {
            // Each attempt, retries included, waits one second before calling the download.
            delay(1000L)
            val downloadFileNotificationModel = AppModeFlags.downloadStatement(statementId, fromDate, toDate, format)
            downloadedFile.value = downloadFileNotificationModel
            toastData.value = HPToastPOJO("File downloaded")
            isLoading.value = false
        }
    }
}
