/*
 * Routes LiveData updates for several support screens through one Observer class, with idx
 * choosing both the type that receiver is cast to and how the value is read. Resource values drive
 * a loader's visibility and, on success or error, lead to a dialog, a list update or a toast.
 * Plain String and Int values are handed to a runnable posted on the screen's view, or they start
 * a coroutine. Any idx other than 0 to 5 falls through to the outlet-name screen. The receiver,
 * idx and value type must match, or a cast throws ClassCastException.
 */
package com.application.services.partner.support.screens.order.itemoos

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.databinding.CheckoutFormBinding
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketViewUpdater
import com.application.services.partner.support.ui.fragments.FSSAIUpdateFragment
import com.application.services.partner.support.ui.fragments.FssaiUpdateAction
import com.application.services.partner.support.ui.fragments.OfflineNoContentRunnable
import com.application.services.partner.support.ui.fragments.updateCertificateSize
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment
import com.application.services.partner.support.ui.fragments.SupportContactDetailsFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.fragments.SupportOptionListChecker
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.launch

class ItemOOSObserver(private val receiver: Any, private val idx: Int) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (idx) {
            0 -> {
                val sheet = receiver as SupportItemOOSBottomSheet
                // A null value is allowed here. isLoading is then false, so the buttons stay
                // visible and no status branch runs.
                val resource = p0 as Resource<*>?
                val isLoading = resource?.status == Resource.Status.LOADING
                // The loader takes the place of the action buttons while a request runs
                sheet.binding?.supportOOSButtonContent?.visibility =
                    if (isLoading) View.INVISIBLE else View.VISIBLE
                sheet.binding?.supportOOSLoader?.visibility =
                    if (isLoading) View.VISIBLE else View.INVISIBLE
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        val result = resource?.data as OrderCardActionResult?
                        val dialogData = result?.dialogData
                        // Only results that carry dialogData produce a dialog, and its positive
                        // button calls back into the sheet's onPositiveClick.
                        if (dialogData != null) {
                            val context = sheet.requireContext()
                            dialogData.showDialog(
                                context,
                                null,
                                onPositiveButtonClick = { _, _ -> sheet.onPositiveClick() },
                            )
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Uses context rather than requireContext, so an error that arrives after
                        // the sheet is detached is dropped instead of throwing.
                        val context = sheet.context
                        if (context != null) {
                            // Falls back to the generic string when the resource has no message.
                            val message = resource?.message
                                ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            showToast(R.color.sushi_merchant_grey_800, context, message)
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                val binding = receiver as CheckoutFormBinding
                // Posting defers the view update until the container's message queue runs it, and
                // a null container skips it entirely.
                val text = p0 as String?
                binding.container?.post(RaiseTicketViewUpdater(0, text, binding))
            }
            2 -> {
                val fragment = receiver as FSSAIUpdateFragment
                // Unlike case 0, the value is cast to a non-null Resource, so a null emission
                // throws here.
                val resource = p0 as Resource<*>
                // The loader shows only while loading and is set to GONE in every other state, so
                // it also leaves the layout.
                fragment.binding?.progressLoader?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                if (resource.status == Resource.Status.SUCCESS) {
                    val response = resource.data as? TicketResponse
                    val ticketId = response?.ticketId
                    // A success counts only when the response carries a non-blank ticketId. A
                    // success with no response or a blank id falls through to the toast below.
                    if (response != null && ticketId != null && !ticketId.isBlank()) {
                        response.ticketId?.takeIf { !it.isBlank() }?.let { raisedTicketId ->
                            val title = AppContextHolder.getStringFormatted(R.string.ticket_raised_successfully, raisedTicketId)
                            val handler = Handler(Looper.getMainLooper())
                            // The ticket id is formatted into the dialog title, and dismissing the
                            // dialog runs FssaiUpdateAction bound to this fragment.
                            fragment.showTitledDialog(
                                title,
                                false,
                                handler,
                                AppContextHolder.getString(R.string.check_status_all_tickets_support),
                                icon = AppContextHolder.getString(R.string.iconfont_tick),
                                iconColor = AppContextHolder.getColor(R.color.sushi_white),
                                backgroundColor = AppContextHolder.getColor(R.color.sushi_green_500),
                                onDismiss = FssaiUpdateAction(fragment),
                                positiveText = AppContextHolder.getString(R.string.ok),
                            )
                            // After the ticket is raised, the stored FSSAI details are cleared,
                            // and the "FSSAI" entry is removed from both the tabbed activity's
                            // action items and the notification centre.
                            PartnerSettings.saveFssaiDetails(null)
                            fragment.tabbedActivityViewModel?.removeActionItem("FSSAI")
                            fragment.notificationCentreViewModel.removeNotification("FSSAI")
                            // Five positional fields: tracking source, label text, entered value,
                            // PartnerSettings.getResId() and the restaurant name. Calling toString
                            // on a missing view's text yields the string "null".
                            AnalyticsEvent(
                                "fssai_update_raise_ticket",
                                arrayOf<String?>(
                                    fragment.getTrackingSource(),
                                    fragment.binding?.fssaiLabel?.text.toString(),
                                    fragment.binding?.fssaiInputField?.editText?.text.toString(),
                                    PartnerSettings.getResId(),
                                    PartnerSettings.restaurant?.name,
                                ),
                            ).send()
                        }
                    } else {
                        val context = fragment.context
                        if (context != null) {
                            // Uses the response's own message when there is one, else the generic
                            // string.
                            val message = response?.message
                                ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            showToast(R.color.sushi_merchant_grey_800, context, message)
                        }
                    }
                }
                // Errors are handled apart from success and show resource.message as it is, with
                // no fallback string.
                if (resource.status == Resource.Status.ERROR) {
                    val context = fragment.context
                    if (context != null) {
                        showToast(R.color.sushi_merchant_grey_800, context, resource.message)
                    }
                }
            }
            3 -> {
                val fragment = receiver as RaiseSupportTicketFragment
                // Defers the update in the same way as case 1, but the updater gets 1 as its first
                // argument and the fragment instead of a binding.
                val text = p0 as String?
                fragment.binding?.container?.post(RaiseTicketViewUpdater(1, text, fragment))
            }
            4 -> {
                val fragment = receiver as SupportContactDetailsFragment
                val resource = p0 as Resource<*>
                // contentBinding must be set whenever this observer fires, because the !! throws
                // otherwise.
                val binding = fragment.contentBinding!!
                binding.pbRaiseTicket.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                val status = resource.status
                if (status == Resource.Status.SUCCESS) {
                    @Suppress("UNCHECKED_CAST")
                    val contacts = resource.data as List<Any>?
                    if (contacts != null) {
                        // Entries that are not ListItem are dropped, and a null list leaves the
                        // adapter's current items in place.
                        fragment.adapter?.setItems(contacts.filterIsInstance<ListItem>())
                    }
                } else if (status == Resource.Status.ERROR) {
                    val context = fragment.context
                    if (context != null) {
                        // Errors always show the generic string here, and resource.message is not
                        // used.
                        val message = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                        showToast(R.color.sushi_merchant_grey_800, context, message)
                    }
                }
            }
            5 -> {
                val fragment = receiver as SupportOptionDetailFragment
                val state = p0 as Int?
                val checker = if (state == 2 || state == 8 || state == 1) {
                    SupportOptionListChecker(fragment)
                } else {
                    null
                }
                // Nothing is posted when the fragment has no view.
                fragment.view?.post(OfflineNoContentRunnable(fragment, state, checker))
            }
            else -> {
                // Reached for idx 6 and for any other idx outside 0 to 5, negative values
                // included.
                val fragment = receiver as UpdateOutletNameLocationFragment
                val text = p0 as String?
                if (text != null) {
                    fragment.lifecycleScope.launch { fragment.updateCertificateSize() }
                }
            }
        }
    }
}
