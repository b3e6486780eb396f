/*
 * Routes observed updates for several support screens through one Observer, with the constructor's
 * type picking both the class of target and the type of each value. Each branch casts value and
 * target directly, so a type that does not match the registered screen throws ClassCastException
 * at the first update. Branches that receive a Resource show a progress indicator while LOADING
 * and react to SUCCESS or ERROR with dialogs, toasts or a list; the other branches pass a string
 * or boolean to a toast, the dialer, a button state or a posted runnable. Only the two constructor
 * values are kept between calls.
 */
package com.application.services.partner.support.screens.order.rejectitem

import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import android.os.Handler
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status.ERROR
import com.application.services.partner.data.Resource.Status.LOADING
import com.application.services.partner.data.Resource.Status.SUCCESS
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.databinding.TicketFeedbackBinding2
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsBottomSheet
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsViewModel
import com.application.services.partner.support.screens.timings.diyedittimings.DismissOrAttachmentRunnable
import com.application.services.partner.support.ui.fragments.NewSupportBackAction
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment
import com.application.services.partner.support.ui.fragments.SupportContactDetailsFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.fragments.SupportTicketItemClickListener
import com.application.services.partner.support.ui.fragments.UpdateOutletNameLocationFragment
import com.application.services.partner.support.ui.viewrenderers.TicketSummaryVR
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.AppUtils2.dialPhoneNumber
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast
import com.google.android.play.core.splitinstall.l0

// Shared observer for several support screens; [type] selects which screen [target] is.
internal class SupportStateObserver(private val target: Any?, private val type: Int) : Observer<Any?> {

    /**
     * Each branch handles one screen; values of an unexpected class fail at the cast rather than
     * being ignored.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast is to non-null Boolean, so a null value throws here.
                val isEnabled = value as Boolean
                (target as TicketFeedbackBinding2).rejectItemsActionButton.isClickable = isEnabled
                // Clickability and colour both follow the flag: true uses sushi_blue_500, false
                // uses colorTertiary, resolved against the application context's theme.
                target.rejectItemsActionButton.setButtonColor(
                    if (isEnabled) AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme)
                    else AppContextHolder.mContext.resources.getColor(R.color.colorTertiary, AppContextHolder.mContext.theme)
                )
            }
            // The message is shown only while the sheet is attached, when context is non-null.
            1 -> {
                (target as RaiseTicketBottomSheet).context?.showShortToast(value as String?)
            }
            // The number is dialled only while the fragment is attached.
            2 -> {
                (target as ResOfflineFragment).context?.let { dialPhoneNumber(it, value as String?) }
            }
            // Contact-option list for the select-contact sheet.
            3 -> {
                val resource = value as Resource<List<TextWithRightRadioModel>?>
                val fragment = target as SelectContactDetailsBottomSheet

                fragment.binding?.progressBar?.visibility = if (resource.status == LOADING) View.VISIBLE else View.GONE

                // While loading, the progress bar shows and the content is made INVISIBLE, so it
                // keeps its layout space instead of collapsing.
                val isLoading = resource.status == LOADING
                fragment.binding?.progressBar?.isVisible = isLoading
                fragment.binding?.contentLayout?.isInvisible = isLoading

                when (resource.status) {
                    SUCCESS -> {
                        val viewModel: SelectContactDetailsViewModel? = fragment.viewModelLazy.value

                        viewModel?.let { safeViewModel ->

                            val user : ScheduleAppointmentUser? = fragment.arguments?.getParcelable("arg_user")
                            // Marks an option selected when its position equals the index of the
                            // user passed under "arg_user"; for example, index 2 selects the third
                            // option and clears the rest, and with no user every option is
                            // cleared. This walks the view model's list, not resource.data.
                            safeViewModel.mutableRadioList.value?.data?.filterIsInstance<TextWithRightRadioModel>()?.forEachIndexed { index, textWithRightRadioModel ->
                                textWithRightRadioModel.isSelected = user != null && index == user.index
                            }
                        }
                        // The submitted list comes from the resource, and this runs even when the
                        // view model is null.
                        fragment.adapterLazy.value.submitList(resource.data)
                    }
                    ERROR -> {
                        // Failures show the resource's own message as a short toast.
                        fragment.context?.showShortToast(resource.message)
                    }
                    else -> {}
                }
            }
            // Ticket-raising result for the new support screen.
            4 -> {
                val resource = value as Resource<*>
                val fragment = target as NewSupportFragment
                // The progress bar is visible only during LOADING and gone in every other state.
                fragment.binding?.progressBar?.visibility = if (resource.status == LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    SUCCESS -> {
                        val ticketResponse = resource.data as? TicketResponse
                        // Success needs data that is a TicketResponse with a non-blank ticketId; a
                        // null, empty or whitespace id falls to the error toast below.
                        if (ticketResponse != null && ticketResponse.ticketId?.isNotBlank() == true) {
                            val message = AppContextHolder.getFormattedString(R.string.ticket_raised_successfully, ticketResponse.ticketId)
                            val positiveText = AppContextHolder.getString(R.string.check_status_all_tickets_support)
                            // Handler() with no looper argument binds to the looper of the thread
                            // that delivers this update.
                            val handler = Handler()
                            val negativeText = AppContextHolder.getString(R.string.okay)
                            // The positive button leads on to NewSupportBackAction for the
                            // fragment; the negative button only shows the okay label.
                            fragment.showTitledDialog(
                                message,
                                false,
                                handler,
                                positiveText = positiveText,
                                onPositive = NewSupportBackAction(fragment),
                                negativeText = negativeText
                            )
                            // The event carries the ticket id, the restaurant id and every string
                            // from the "support_source" argument; if that list is absent, no extra
                            // values are added.
                            AnalyticsEvent(
                                "raise_ticket_success",
                                ticketResponse.ticketId,
                                PartnerSettings.resId,
                                *(fragment.arguments?.getStringArrayList("support_source") ?: ArrayList()).toTypedArray()
                            ).send()
                        } else {
                            // The server's errorMessage is preferred; the generic string is used
                            // only when it is null.
                            fragment.context?.let { context ->
                                showToast(
                                    R.color.sushi_merchant_grey_800,
                                    context,
                                    ticketResponse?.errorMessage ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                )
                            }
                        }
                    }
                    // Errors use the resource's message, or the generic string when it is null.
                    ERROR -> {
                        fragment.context?.let { context ->
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }
                    else -> {}
                }
            }
            5 -> {
                (target as RaiseSupportTicketFragment).context?.showShortToast(value as String?)
            }
            // Ticket result for the contact-details screen.
            6 -> {
                val resource = value as Resource<*>
                val fragment = target as SupportContactDetailsFragment
                val isLoading = resource.status == LOADING
                // The raise-ticket progress bar is tied to LOADING and hides once any other state
                // arrives.
                fragment.contentBinding?.pbRaiseTicket?.isVisible = isLoading

                when (resource.status) {
                    SUCCESS -> {
                        val ticketResponse = resource.data as? TicketResponse
                        // Same acceptance rule as type 4: a TicketResponse with a non-blank
                        // ticketId.
                        if (ticketResponse != null && ticketResponse.ticketId?.isNotBlank() == true) {
                            val message = AppContextHolder.mContext.resources.getString(
                                com.application.services.partner.zmfeaturesupport.R.string.ticket_created_successfully,
                                ticketResponse.ticketId
                            )
                            fragment.showTitledDialog(message, true, Handler())
                        } else {
                            // A rejected ticket passes the response's errorMessage, which may be
                            // null, to the fragment's showMessage.
                            fragment.showMessage(ticketResponse?.errorMessage)
                        }
                    }
                    // Transport or server errors pass the resource message to the same
                    // showMessage.
                    ERROR -> fragment.showMessage(resource.message)
                    else -> {}
                }
            }
            // Note update for the support option detail screen.
            7 -> {
                val fragment = target as SupportOptionDetailFragment
                // Posting to tvNote delays the runnable until the view's queued work has run, and
                // nothing is posted when the binding or view is null.
                fragment.viewBinding?.tvNote?.post(DismissOrAttachmentRunnable(fragment, value as String?, 1))
            }
            else -> {
                // The fallback branch takes every other type, for example 8 or -1, and treats
                // target as the outlet name or location screen.
                val result = value as Resource<*>
                val binding = (target as UpdateOutletNameLocationFragment)
                when (result.status) {
                    // On error the container is hidden, the view model's dialog is shown if one
                    // exists, the screen is left, and the message is toasted through whatever
                    // context is still reachable.
                    ERROR -> {
                        binding.binding?.fragmentContainer?.visibility=View.GONE
                        target.viewModel.dialogData?.showDialog(
                            context = target.requireContext(),
                            deepLinkHandler = target.activity as? DeepLinkHandler,
                        )
                        target.activity?.onBackPressed()
                        target.context?.let { showToast(R.color.sushi_merchant_grey_800, it, result.message) }
                    }
                    // Success shows the same dialog and records "under_verification" before the
                    // ticket is checked.
                    SUCCESS -> {
                        binding.binding?.fragmentContainer?.visibility=View.GONE
                        target.viewModel.dialogData?.showDialog(
                            context = target.requireContext(),
                            deepLinkHandler = target.activity as? DeepLinkHandler,
                        )
                        target.viewModel.tracker.track("under_verification")
                        val ticketResponse = result.data as? SFTicket
                        // Only a SFTicket with a non-blank ticketId builds the ticket list;
                        // otherwise the screen is left with a generic error toast.
                        if (ticketResponse != null && ticketResponse.ticketId?.isNotBlank() == true) {
                            ConfigManager.launchWithRetry(l0.lifecycleScopeOf(target))
                            target.binding?.itemsList?.run {
                                visibility = View.VISIBLE
                                val itemClickListener = SupportTicketItemClickListener(target, this)
                                // The list is rebuilt on each successful update: new layout
                                // manager, listener and adapter.
                                layoutManager = LinearLayoutManager(target.requireContext())
                                // The adapter is stored on the fragment before being set on the
                                // RecyclerView, so the submit below reaches this same instance;
                                // its only renderer is TicketSummaryVR with a listener bound to
                                // this fragment and list.
                                target.adapter = ListAdapter(arrayListOf(TicketSummaryVR(itemClickListener)))
                                setHasFixedSize(true)
                                adapter = target.adapter
                            }
                            // The view model turns the single ticket into the list rows.
                            target.adapter?.submitList(target.viewModel.getTickets(ticketResponse))
                        } else {
                            // Same outcome as a failed request: leave the screen, then toast if a
                            // context is still available.
                            target.activity?.onBackPressed()
                            target.context?.let {
                                showToast(
                                    R.color.sushi_merchant_grey_800,
                                    it,
                                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
