/*
 * Reacts to each status of a ticket-raising request by driving a bottom sheet's progress bar and
 * follow-up message. Loading shows the bar. Success hides it and, when the response carries dialog
 * data, shows a titled dialog whose dismissal also closes the sheet. Error hides the bar and shows
 * the resource message as a short toast, and any other status is ignored.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.uikit.utils.showTitledDialog
import android.os.Handler
import android.os.Looper
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast

class ConcernStateObserver(
    private val sheet: RaiseConcernBottomSheet,
) : (Resource<TicketResponse>) -> Unit {
    override fun invoke(resource: Resource<TicketResponse>) {
        when (resource.status) {
            Status.SUCCESS -> {
                val ticketResponse = resource.data
                // No dialog appears when data or dialogData is null, but the progress bar is still
                // hidden below.
                ticketResponse?.dialogData?.let { dialogData ->
                    val title = dialogData.title
                        ?: AppContextHolder.mContext.resources.getString(R.string.complaint_raised_succesfully)
                    val message = dialogData.subTitle
                        ?: AppContextHolder.mContext.resources.getString(R.string.allow_some_time)
                    // The dialog helper is given a handler bound to the main looper.
                    val handler = Handler(Looper.getMainLooper())
                    val okay = AppContextHolder.mContext.resources.getString(R.string.okay)
                    // The dialog cannot be cancelled (false); closing it also closes the sheet.
                    sheet.showTitledDialog(
                        title,
                        false,
                        handler,
                        message,
                        null,
                        null,
                        0,
                        0,
                        false,
                        onDismiss = { sheet.dismissAllowingStateLoss() },
                        positiveText = okay,
                    )
                }
                // binding is nullable, so when the sheet's view is gone the progress update is
                // skipped without error.
                sheet.binding?.progressBar?.visibility = View.GONE
            }
            Status.ERROR -> {
                // The toast needs a context, so a detached sheet shows no message but still clears
                // the progress bar.
                sheet.context?.let { context ->
                    context.showShortToast(resource.message)
                }
                sheet.binding?.progressBar?.visibility = View.GONE
            }
            Status.LOADING -> {
                sheet.binding?.progressBar?.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }
}
