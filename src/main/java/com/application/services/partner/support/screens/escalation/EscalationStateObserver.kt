/*
 * Handles the outcome of raising an escalation. On success it asks the view model to fetch
 * escalation data again. If the result holds a heading and subheading pair, it also shows a titled
 * dialog, using string resources for any missing part, with an okay button whose action does
 * nothing. On failure the resource message is shown as a short toast.
 */
package com.application.services.partner.support.screens.escalation

import android.os.Handler
import android.os.Looper
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.fragments.stories.NoOpAction
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showTitledDialog

class EscalationStateObserver(private val fragment: SupportEscalationFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        // the first status carries data, the second an error message
        when (resource.status.ordinal) {
            0 -> {
                // The fetch runs before the payload is checked, so it happens even when data is
                // null.
                fragment.viewModel?.fetchEscalationData()
                val data = resource.data as Pair<String?, String?>?
                data?.let {
                    // Each half falls back on its own: (null, "x") shows
                    // complaint_raised_succesfully as the heading and "x" as the subheading.
                    val heading = it.first ?: AppContextHolder.mContext.resources.getString(R.string.complaint_raised_succesfully)
                    val subHeading = it.second ?: AppContextHolder.mContext.resources.getString(R.string.allow_some_time)
                    val noOpHandler = Handler(Looper.getMainLooper())
                    fragment.showTitledDialog(
                        heading,
                        false,
                        noOpHandler,
                        subHeading,
                        onPositive = NoOpAction,
                        positiveText = AppContextHolder.mContext.resources.getString(R.string.okay)
                    )
                }
            }
            1 -> {
                fragment.context?.let { ctx ->
                    ctx.showShortToast(resource.message)
                }
            }
            else -> Unit
        }
    }
}
