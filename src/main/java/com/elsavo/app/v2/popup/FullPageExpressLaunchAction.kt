/*
 * Starts the full-page express auto-close work in the activity's lifecycle scope using the
 * activity's coroutine context, and stores the resulting Job in activity.job.
 */
package com.elsavo.app.v2.popup

import androidx.lifecycle.lifecycleScope
import com.elsavo.app.v2.beans.FullPageExpressPopupData
import kotlinx.coroutines.launch

internal class FullPageExpressLaunchAction(
    private val activity: HPFullPageExpressActivity,
    private val data: FullPageExpressPopupData?
) : () -> Unit {
    override fun invoke() {
        // Assigning here overwrites any Job stored earlier without cancelling it.
        activity.job = activity.lifecycleScope.launch(
            context = activity.coroutineContext,
            block = { FullPageExpressAutoCloseCoroutine(data, activity).run() }
        )
    }
}
