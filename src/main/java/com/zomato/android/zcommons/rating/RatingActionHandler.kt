/*
 * Routes a tapped rating action by the runtime type of its action data. API-call actions go to
 * ClickActionApiHelper tagged with source, and deeplink actions open their URL with context and
 * then dismiss the dialog when one was given. Any other action type, or a null item, does nothing.
 */
package com.zomato.android.zcommons.rating

import android.app.AlertDialog
import android.content.Context
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.android.zcommons.utils.openDeeplink
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class RatingActionHandler(val source : String, val context : Context, val dialog : AlertDialog?) : RatingCommunicator {

    override fun handleAction(data: ActionItemData?) {
        // A null item ends the call with no effect, so callers may pass a missing click action
        // straight through.
        data ?: return
        when (data.actionData) {
            is ApiCallActionData -> {
                ClickActionApiHelper.executeClickAction(
                    commonsKitTag = source,
                    data = data.actionData as ApiCallActionData,
                    null,
                    true
                )
            }
            is DeeplinkActionData -> {
                // takeIf drops a deeplink whose url is null or empty, so the let block below runs
                // only with a non-empty url, which is what makes the !! on it hold.
                val deeplinkData = (data.actionData as DeeplinkActionData)
                    .takeIf { !it.url.isNullOrEmpty() }
                deeplinkData?.let {
                    // Opens the deeplink target, then closes the dialog if one was given.
                    LegacyUtils.openDeeplink(context, deeplinkData.url!!, null)
                    dialog?.dismiss()
                }
            }
        }
    }
}
