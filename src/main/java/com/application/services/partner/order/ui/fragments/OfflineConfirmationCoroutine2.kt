/*
 * Runs a status toggle through SettingsManager on behalf of NewOrdersListFragment and reacts to
 * its outcome. On success the dialog data goes to the fragment's offline handler; on failure the
 * error message is shown as a toast.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.StatusToggleCallback
import com.application.services.uikit.utils.showLongToast

class OfflineConfirmationCoroutine2(
    private val data: DialogData?,
    private val fragment: NewOrdersListFragment
) {

    /**
     * Suspends only as far as toggleResStatus does; the outcome arrives through the callback, not
     * through a return value.
     */
    suspend fun run() {
        SettingsManager.toggleResStatus(
            1, "", 1, "", 0, 0,
            OfflineConfirmationCallback(data, fragment)
        )
    }

    class OfflineConfirmationCallback(
        private val data: DialogData?,
        private val fragment: NewOrdersListFragment
    ) : StatusToggleCallback {

        override fun onSuccess(response: ResStatusToggleResponse?) {
            val data = data
            // With null DialogData, a successful response is ignored.
            if (data != null) {
                NewOrdersListFragment.handleOfflineSuccess(data, fragment)
            }
        }

        override fun onFailure(e: Throwable?) {
            // The toast is skipped if the fragment is no longer attached when the failure
            // arrives.
            val context: Context = fragment.context ?: return
            context.showLongToast(e?.message)
        }
    }
}
