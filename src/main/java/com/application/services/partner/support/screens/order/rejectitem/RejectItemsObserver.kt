/*
 * Routes LiveData updates to one of several support screens: the integer type, fixed at
 * construction, picks which fragment class the held fragment is cast to and how the emitted value
 * is read. Values arrive as list items, Resource wrappers, nullable view-state integers, a Boolean
 * or a String. Resource branches first set a loading indicator from the status, then act only on
 * SUCCESS or ERROR by showing a toast or dialog and dismissing sheets. View-state branches show
 * the list only for a null state and post a NoContentViewUpdater to the fragment's view.
 */
package com.application.services.partner.support.screens.order.rejectitem

import android.os.Handler
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheet
import com.application.services.partner.support.screens.timings.edittime.ActionRunnable
import com.application.services.partner.support.ui.fragments.DeferredFragmentAction
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.NewSupportRefreshHandler
import com.application.services.partner.support.ui.fragments.NoContentViewUpdater
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment
import com.application.services.partner.support.ui.fragments.RaiseTicketLifecycleAction
import com.application.services.partner.support.ui.fragments.SFChatNotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketsRefreshHandler
import com.application.services.partner.support.ui.fragments.SupportContactDetailsFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast

/**
 * The fragment must be an instance of the class its type expects, or the cast in onChanged throws
 * ClassCastException; any type outside 0 to 7 falls to the final branch.
 */
class RejectItemsObserver(
    @JvmField val fragment: Fragment,
    @JvmField val type: Int
) : Observer<Any?> {

    /**
     * The result's runtime type must match the branch; for example type 7 casts to a non-null
     * Boolean, so a null emission throws there.
     */
    override fun onChanged(result: Any?) {
        // type picks which screen this observer updates
        when (type) {
            0 -> {
                val bottomSheet = (fragment as RejectItemsBottomSheet)
                // The emitted list replaces the adapter's items whole rather than being merged.
                bottomSheet.adapter.setItems(result as List<ListItem>)
            }

            1 -> {
                val bottomSheet = (fragment as TicketFeedbackBottomSheet)
                with(result as Resource<*>) {
                    with(bottomSheet) {
                        // LOADING hides the content and shows the progress bar; any other status
                        // does the reverse. isInvisible keeps the hidden view's space, so the
                        // sheet does not change size.
                        val isLoading = (status == Resource.Status.LOADING)
                        binding?.contentGroup?.isInvisible = isLoading
                        binding?.progressBar?.isInvisible = !isLoading

                        when (status) {
                            Resource.Status.SUCCESS -> {
                                // The listener is told before the dismiss;
                                // dismissAllowingStateLoss still runs if the sheet's state has
                                // already been saved.
                                feedbackListener?.onFeedbackSubmitted()
                                dismissAllowingStateLoss()
                            }
                            Resource.Status.ERROR -> {
                                // A detached sheet has no context, so the error is dropped without
                                // a toast.
                                context?.let { context ->
                                    val text = message
                                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                    showToast(R.color.sushi_merchant_grey_800, context, text)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

            2 -> {
                val supportFragment = (fragment as NewSupportFragment)
                val viewState = result as Int?
                with(supportFragment) {
                    with(binding!!) {
                        // Any non-null view state hides the list so the no-content view can take
                        // its place.
                        rvLayout.isVisible = (viewState == null)
                    }

                    // these view states get a refresh action
                    var refreshHandler: NewSupportRefreshHandler? = null
                    // For example state 8 gets a refresh handler, while state 3 passes null to the
                    // updater.
                    if (viewState == 2 || viewState == 8 || viewState == 1) {
                        refreshHandler = NewSupportRefreshHandler(supportFragment)
                    }

                    // Posting queues the update on the view's message queue, so it runs after the
                    // current callback; a fragment without a view skips it.
                    view?.post(NoContentViewUpdater(supportFragment, viewState, refreshHandler, 0))
                }
            }

            3 -> {
                val ticketFragment = (fragment as RaiseSupportTicketFragment)
                val resource = result as Resource<*>
                // The loading bar shows only while the status is LOADING and hides on every other
                // status.
                ticketFragment.binding?.loadingBar?.isVisible = (resource.status == Resource.Status.LOADING)

                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as? TicketResponse
                        // Success needs a TicketResponse with a non-blank ticketId; otherwise
                        // control falls through to the error toast below.
                        if (response != null && !response.ticketId.isNullOrBlank()) {
                            // The dialog is shown only when the fragment is at least RESUMED, but
                            // the analytics event below is tracked either way.
                            if (ticketFragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                                val title = AppContextHolder.getFormattedString(
                                    R.string.ticket_raised_successfully,
                                    response.ticketId
                                )
                                val message = AppContextHolder.getString(R.string.check_status_all_tickets_support)
                                val handler = Handler()
                                val okayText = AppContextHolder.getString(R.string.okay)
                                // autoDismiss is false and RaiseTicketLifecycleAction runs on
                                // dismiss.
                                ticketFragment.showTitledDialog(
                                    title, false, handler,
                                    subtitle = message,
                                    autoDismiss = false,
                                    onDismiss = RaiseTicketLifecycleAction(ticketFragment),
                                    positiveText = okayText
                                )
                            }
                            // The event carries the ticket id, then PartnerSettings.getResId(),
                            // then each string from the support_source argument list. Two sources
                            // give four values, and a missing list gives two.
                            AnalyticsEvent(
                                "raise_ticket_success",
                                arrayOf(
                                    response.ticketId,
                                    PartnerSettings.getResId(),
                                    *(ticketFragment.arguments?.getStringArrayList("support_source")
                                        ?: ArrayList()).toTypedArray()
                                )
                            ).track()
                            // Returning here skips the error toast for a valid ticket.
                            return
                        }
                        // Reached when the data is not a TicketResponse or has a blank ticketId;
                        // errorMessage is used if present, else the generic text.
                        ticketFragment.context?.let { context ->
                            val text = response?.errorMessage
                                ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            showToast(R.color.sushi_merchant_grey_800, context, text)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Errors use the Resource's own message, falling back to the generic text
                        // when it is null.
                        ticketFragment.context?.let { context ->
                            val text = resource.message
                                ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            showToast(R.color.sushi_merchant_grey_800, context, text)
                        }
                    }
                    else -> {}
                }
            }

            4 -> {
                val bottomSheet = fragment as SFChatNotHelpfulFeedbackBottomSheet
                val resource = result as Resource<*>
                // Needs a live binding, since binding!! throws if the view is gone.
                bottomSheet.binding!!.pbFeedbackIssue.isVisible = (resource.status == Resource.Status.LOADING)

                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // requireContext throws if the sheet is detached when the result arrives.
                        val context = bottomSheet.requireContext()
                        val text = AppContextHolder.mContext.resources
                            .getString(com.application.services.partner.zmfeaturesupport.R.string.chat_feeback_no_message)
                        showToast(R.color.sushi_merchant_grey_800, context, text)
                        bottomSheet.dismissAllowingStateLoss()
                    }
                    Resource.Status.ERROR -> {
                        val context = bottomSheet.requireContext()
                        val text = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                        val resources = AppContextHolder.mContext.resources
                        // This toast gets a colour value resolved against the app theme, while the
                        // other toasts pass a colour resource id.
                        showToast(
                            resources.getColor(R.color.sushi_red_500, AppContextHolder.mContext.theme),
                            context,
                            text
                        )
                        // The sheet closes on error as well as on success, so a retry means
                        // opening it again.
                        bottomSheet.dismissAllowingStateLoss()
                    }
                    else -> {}
                }
            }

            5 -> {
                val detailFragment = fragment as SalesforceTicketDetailFragment
                // A null list throws at list!!, and setItems is skipped if the adapter is null.
                val list = result as List<ListItem>?
                detailFragment.adapter?.setItems(list!!)
                // Both actions are posted after the items are set, so they run after this callback
                // and in posting order.
                detailFragment.binding!!.recyclerView?.post(ActionRunnable(detailFragment, 2))
                detailFragment.binding!!.bottomLayout?.post(DeferredFragmentAction(detailFragment, 2))
            }

            6 -> {
                val listFragment = fragment as SalesforceTicketsListFragment
                val viewState = result as Int?
                listFragment.binding!!.rvAllOrders.isVisible = (viewState == null)

                // these view states get a refresh action
                var refreshHandler: SalesforceTicketsRefreshHandler? = null
                if (viewState == 2 || viewState == 8 || viewState == 1) {
                    refreshHandler = SalesforceTicketsRefreshHandler(listFragment)
                }

                // The final argument is 1 here and 0 in type 2.
                listFragment.view?.post(NoContentViewUpdater(listFragment, viewState, refreshHandler, 1))
            }

            7 -> {
                val contactFragment = fragment as SupportContactDetailsFragment
                // The emitted Boolean enables or disables the action button directly.
                contactFragment.contentBinding!!.btnAction.isEnabled = result as Boolean
            }

            else -> {
                val optionFragment = fragment as SupportOptionDetailFragment
                // The message may be null and is passed to showToast as is.
                val message = result as String?
                optionFragment.context?.let { context ->
                    showToast(R.color.sushi_merchant_grey_800, context, message)
                }
            }
        }
    }
}
