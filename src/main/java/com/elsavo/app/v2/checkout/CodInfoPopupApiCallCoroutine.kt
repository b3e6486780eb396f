/*
 * Records the popup's analytics event when it has one, then dismisses the popup and notifies its
 * callback on the main thread.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.utilities.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HPCODInfoPopup.apiCallAndCloseDialog() {
    eventName?.let { AnalyticsTracker.trackAction(it) }
    // Dismissal happens before the callback, so the callback runs with the popup already closed.
    withContext(Dispatchers.Main) {
        dismiss()
        callback?.onDismissed()
    }
}
