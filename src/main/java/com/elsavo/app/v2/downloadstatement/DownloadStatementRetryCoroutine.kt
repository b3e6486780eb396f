/*
 * Downloads a statement after a one-second wait and reports the outcome through the activity. On
 * success it shows a notification and a toast, then closes the screen. On failure it starts itself
 * again in a new coroutine on the activity's scope until the retry count passes 10, then shows an
 * error toast and closes.
 */
package com.elsavo.app.v2.downloadstatement

import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.downloadStatement
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Waits a second before each attempt and starts a new attempt on failure, at most 10 retries
internal suspend fun downloadStatementRetryCoroutine(
    startDate: String,
    endDate: String,
    format: String,
    reportType: String,
    retryCount: Int,
    activity: HPDownloadStatementActivity
) {
    try {
        delay(1000)
        val error = downloadStatement(startDate, endDate, format, reportType)
        withContext(Dispatchers.Main) {
            HPDownloadStatementActivity.showDownloadNotification(activity, error)
            activity.showToast(HPToastPOJO(activity.getString(R.string.statement_downloaded_str)))
            activity.progressDialog.dismiss()
            activity.finish()
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled scope stops the chain instead of counting as a
        // failed attempt.
        throw e
    } catch (e: Exception) {
        // A failure at retryCount 10 still launches attempt 11, while a failure at 11 gives up.
        if(retryCount <= 10) {
            activity.progressDialog.show()
            activity.launch(activity.coroutineContext + Dispatchers.Default) {
                downloadStatementRetryCoroutine(startDate, endDate, format, reportType, retryCount + 1, activity)
            }
        } else {
            withContext(Dispatchers.Main) {
                activity.progressDialog.dismiss()
                activity.showToast(HPToastPOJO(activity.getString(R.string.something_went_wrong)))
                activity.finish()
            }
        }
    }
}
