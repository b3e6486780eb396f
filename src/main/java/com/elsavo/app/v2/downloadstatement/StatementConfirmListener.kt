/*
 * Runs when Yes is pressed: it dismisses the dialog, shows the progress dialog, and starts
 * background work that branches on the PDF flag. The PDF branch fetches a file URL and passes it
 * to downloadStatementRetryCoroutine. The other branch builds a notification model for the
 * spreadsheet endpoint and posts it at once. UI calls switch to the main thread, and a caught
 * exception ends with an error toast and the activity finishing.
 */
package com.elsavo.app.v2.downloadstatement

import android.content.DialogInterface
import android.os.Environment
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.userId
import com.elsavo.app.v2.utilities.userName
import com.elsavo.network.NetworkConstants
import com.application.services.partner.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class StatementConfirmListener(
    private val activity: HPDownloadStatementActivity,
    private val isPdf: Ref.BooleanRef,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The flag is read once at click time, so the branch is fixed for this run.
        val isPdf = this.isPdf.element
        activity.getProgressDialog()
            .show()

        // Runs in the activity's coroutine context with Dispatchers.Default, which keeps the
        // request off the main thread.
        activity.launch(activity.coroutineContext + Dispatchers.Default) {
            try {

                val downloadStatementDirPath =
                    "${activity.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath}${File.separator}Elsavo"
                if (isPdf) {
                    val (response, hpError) = HPDownloadStatementActivity.downloadStatementPDF(
                        activity
                    )

                    // The URL is null both when the request failed and when the parsed response
                    // has no URL; in the latter case hpError is null as well.
                    val url = response?.fileURL



                    if (url != null) {
                        activity.getProgressDialog()
                            .show()
                        // This branch does not itself dismiss the progress dialog or finish the
                        // activity.
                        activity.launch(activity.coroutineContext + Dispatchers.Default) {
                                downloadStatementRetryCoroutine(
                                    url,
                                    "Elsavo-statement.pdf",
                                    downloadStatementDirPath,
                                    "application/pdf",
                                    1,
                                    activity
                                )
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            activity.getProgressDialog()
                                .dismiss()
                            activity.handleError(hpError)
                            activity.finish()
                        }
                    }
                } else {
                    // No request is made here: the endpoint path, file details and the user's name
                    // and id (empty strings when absent) go into the model, and the notification
                    // and success toast follow immediately.
                    val path = NetworkConstants.Endpoints.statementExcel
                    val model =
                        AppModeFlags.buildNotificationModel(
                            path,
                            "Elsavo-statement.xlsx",
                            downloadStatementDirPath,
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            userName().orEmpty(),
                            userId()?.toString().orEmpty(),
                            "consumer",
                            "v2"
                        )


                    withContext(Dispatchers.Main) {
                        HPDownloadStatementActivity.showDownloadNotification(activity, model)
                        activity.showToast(HPToastPOJO(activity.getString(R.string.statement_downloaded_str)))
                        activity.getProgressDialog().dismiss()
                        activity.finish()
                    }


                }


            } catch (e: Exception) {
                // Catches failures in this coroutine, such as a JSON parse error, but not
                // exceptions thrown inside the nested launch above.
                withContext(Dispatchers.Main) {
                    activity.getProgressDialog()
                        .dismiss()
                    activity.showToast(HPToastPOJO(activity.getString(R.string.something_went_wrong)))
                    activity.finish()
                }
            }

        }

    }
}
