/*
 * Routes an app-action bundle: "force_app_update" starts an in-app update, and "relaunch_app"
 * restarts the app. Any other type, or a null bundle, does nothing.
 */
package com.application.services.partner.ui.activities

import android.os.Bundle
import com.application.services.partner.utils.AppUtils2

class AppActionHandler(
        private val activity: TabbedMainActivity
) : (Bundle?) -> Unit {
    override operator fun invoke(bundle: Bundle?) {
        val appActionType = bundle?.getString("appActionType", null)
        if (appActionType == "force_app_update") {
            // Only the text "true", in any case, picks the immediate update; a missing flag falls
            // through to startUpdate.
            if (bundle?.getString("isImmediateHardUpdate").toBoolean()) {
                activity.inAppUpdateManager?.startImmediateUpdate(activity)
            } else {
                activity.inAppUpdateManager?.startUpdate(activity, true)
            }
        } else if (appActionType == "relaunch_app") {
            AppUtils2.restartApp(activity)
        }
    }
}
