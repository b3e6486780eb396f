/*
 * Renders the result of an escalation fetch. On the data status it fills the recent-ticket card
 * from the response's ticket when there is one, and routes taps on the card to TicketTapListener.
 * It then launches fillEscalationData in the view lifecycle scope to fill the heading texts. On
 * the error status it shows the resource message as a short toast, and other statuses are ignored.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.escalation.EscalationResponse
import com.application.services.partner.utils.lazyDateFormat
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showShortToast
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.application.services.uikit.utils.setTextOrHide
import kotlinx.coroutines.launch
import java.util.Date

class EscalationResponseObserver(private val fragment: SupportEscalationFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        val it = resource
        // the first status carries data, the second an error message
        when (it.status.ordinal) {
            0 -> {
                val dataTicket = it.data as EscalationResponse?
                if (dataTicket != null) {
                    dataTicket.ticket?.let { ticket ->
                        fragment.binding?.let { binding ->
                            binding.recentTicket.visibility = View.VISIBLE
                            binding.recentConcern.visibility = View.VISIBLE
                            // The id goes through a string template, so a null ticketId becomes
                            // the text "null" in the previous_reference_id string.
                            binding.tvReferenceId.text = AppContextHolder.mContext.resources.getString(R.string.previous_reference_id, "${ticket.ticketId}")
                            binding.tvTicketTitle.text = ticket.ticketTitle
                            ticket.ticketTimestamp?.let { timestamp ->
                                try {
                                    // The timestamp is read as seconds and multiplied by 1000 for
                                    // Date, so "1700000000" becomes 1700000000000 ms. A
                                    // non-numeric string throws NumberFormatException, which is
                                    // logged to Crashlytics and leaves the time view as it was.
                                    val formatted = lazyDateFormat.value.format(Date(timestamp.toLong() * 1000L))
                                    binding.tvTicketTime.setTextOrHide(formatted)
                                } catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().log("${e.message}")
                                }
                            }
                            binding.recentTicket.setOnDebouncedClickListener(TicketTapListener(ticket, fragment))
                        }
                    }
                    // This runs for any non-null response, even one with no ticket, and is tied to
                    // the view lifecycle owner.
                    l0.lifecycleScopeOf(fragment.viewLifecycleOwner).launch {
                        fillEscalationData(fragment, dataTicket)
                    }
                }
            }
            1 -> {
                fragment.context?.let { ctx ->
                    ctx.showShortToast(it.message)
                }
            }
            else -> Unit
        }
    }
}
