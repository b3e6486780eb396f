/*
 * Chooses and shows one dialog from fetched communication assets. With no in-app modal, a
 * notification with non-blank text becomes a MaterialDialog whose buttons, cancelability and show
 * and dismiss listeners are wired here. With a modal, inAppModalCoroutine runs on the main
 * dispatcher, and its return value becomes the dialog. Both paths are skipped while the view
 * model's isRefreshing flag is true; the show listener sets that flag and the dismiss listener
 * clears it, so an open notification dialog holds back the next one.
 */
package com.application.services.partner.ui.activities

import android.app.Dialog
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.InAppModalData
import com.application.services.partner.data.model.Notification
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchCommunicationAssetsCoroutine(
        it: Resource<Pair<InAppModalData?, Notification?>>,
        tabbedMainActivity: TabbedMainActivity) {
    val pair = it.data
    val data = pair?.first
    val notificationData = pair?.second
    val dialog: Dialog? = if (data == null) {
        notificationData?.run {
            if (text.isNullOrBlank().not()
                    && tabbedMainActivity.viewModel.isRefreshing != true) {
                val alertDialogBuilder = MaterialDialog(tabbedMainActivity, heading
                        ?: AppContextHolder.mContext.getString(R.string.notification), text)
                // A button is added only for a label that is present.
                actionBtnLbl?.let {
                    alertDialogBuilder.setPositiveButtonWithLambda(it, null,
                            NotificationPositiveTapHandler(tabbedMainActivity, notificationData,
                                    alertDialogBuilder, tabbedMainActivity))
                }
                rejectBtnLbl?.let {
                    alertDialogBuilder.setNegativeButtonWithLambda(it, null,
                            NotificationNegativeTapHandler(tabbedMainActivity, notificationData,
                                    alertDialogBuilder))
                }
                // Only a dismissible value of exactly 1 makes the dialog cancelable; 0, 2 or null
                // do not.
                alertDialogBuilder.setCancelable(dismissible == 1)
                alertDialogBuilder.setOnDismissListener(
                        NotificationDialogDismissListener(tabbedMainActivity))
                alertDialogBuilder.setOnShowListener(
                        NotificationDialogShowListener(tabbedMainActivity, notificationData, alertDialogBuilder))
                alertDialogBuilder
            } else null
        }
    } else {
        if (tabbedMainActivity.viewModel.isRefreshing != true) {
            val markdownParser = tabbedMainActivity.viewModel.markdownParser
            // A modal without a uiObject yields no dialog, which leaves only the pending modal as
            // a fallback.
            data.uiObject?.let { uiObject ->
                withContext(Dispatchers.Main) {
                    inAppModalCoroutine(tabbedMainActivity, uiObject, data,
                            markdownParser,
                            tabbedMainActivity)
                }
            }
        } else null
    }
    // falls back to the pending modal dialog, which is cleared afterwards
    (dialog ?: tabbedMainActivity.modalDialog)?.show()
    // Cleared even when another dialog was shown instead, so a pending modal is used at most once.
    tabbedMainActivity.modalDialog = null
}
