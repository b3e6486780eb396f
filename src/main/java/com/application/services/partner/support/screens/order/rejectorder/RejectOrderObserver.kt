/*
 * Applies values from a lifecycle Observer to one of seven support screens, chosen by the integer
 * kind fixed at construction. onChanged casts both the owning fragment and the value to the types
 * that kind expects, so a mismatched pairing fails with a cast exception instead of being skipped.
 * Most handlers toggle a progress view from the Resource status, then on success render data, open
 * a dialog or sheet, or start a follow-up request, and on error show a toast. Kind 0 is registered
 * by SubmitRejectClickListener right after it sends the reject-order update.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.os.Handler
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.support.model.responses.TicketResponse
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.partner.support.ui.fragments.BackButtonClickListener
import com.application.services.partner.support.ui.fragments.FSSAIDetailsFragment
import com.application.services.partner.support.ui.fragments.FssaiDetailsItemClickListener
import com.application.services.partner.support.ui.fragments.KitchenAuditReportUpdateFragment
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment
import com.application.services.partner.support.ui.fragments.SupportContactDetailsFragment
import com.application.services.partner.support.ui.fragments.SupportOptionDetailFragment
import com.application.services.partner.support.ui.fragments.SupportOptionRefreshReference
import com.application.services.partner.support.ui.state.KitchenAuditReportUpdateState
import com.application.services.partner.support.ui.viewrenderers.FSSAIDetailsBannerVR
import com.application.services.partner.support.ui.viewrenderers.FssaiBannerRenderer
import com.application.services.partner.support.ui.viewrenderers.SFTicketPreviewVR
import com.application.services.partner.ui.fragments.CountryChooserFragment
import com.application.services.partner.ui.snippet.model.clickaction.RaiseTicketAction
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast

/**
 * Shared observer whose [kind] selects which screen of [owner] the emitted value is applied to.
 */
class RejectOrderObserver(val owner: Fragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // Only kind 0 accepts a null value; the other kinds cast to a non-null type.
            0 -> handleRejectOrderResult(owner as SupportRejectOrderBottomSheet, value as Resource<*>?)
            1 -> handleSupportText(owner as ResOfflineFragment, value as SupportText)
            2 -> handleFssaiDetails(owner as FSSAIDetailsFragment, value as Resource<*>)
            3 -> handleKitchenAuditReport(owner as KitchenAuditReportUpdateFragment, value as Resource<*>)
            4 -> handleTicketsList(owner as SalesforceTicketsListFragment, value as Resource<*>)
            // Kind 5 expects the contact row, its parent position and child position; any kind
            // outside 0..5 falls through to the ticket-raised handler.
            5 -> handleCountryChooser(owner as SupportContactDetailsFragment, value as Triple<ListItem, Int, Int>)
            else -> handleTicketRaised(owner as SupportOptionDetailFragment, value as Resource<*>)
        }
    }

    /**
     * A null resource counts as not loading, so the content is shown, the progress bar hidden, and
     * nothing else happens.
     */
    private fun handleRejectOrderResult(sheet: SupportRejectOrderBottomSheet, resource: Resource<*>?) {
        val isLoading = resource?.status == Resource.Status.LOADING
        // isInvisible keeps the views' layout space, so the sheet does not change size while the
        // progress bar swaps in.
        sheet.binding?.secondaryContainer?.isInvisible = isLoading
        sheet.binding?.progressBar?.isInvisible = !isLoading

        when (resource?.status) {
            // A dialog is shown only when the result carries dialog data; dismissing it notifies
            // the parent listener and its actions go through HandleDialogActionRef.
            Resource.Status.SUCCESS -> {
                (resource?.data as OrderCardActionResult?)?.dialogData?.let { dialogData ->
                    dialogData.showDialog(
                        sheet.requireContext(),
                        null,
                        onDismiss = RejectOrderDismissAction(sheet),
                        onAction = HandleDialogActionRef(sheet)
                    )
                }
            }
            Resource.Status.ERROR -> {
                // The toast is skipped once the sheet is detached; with no message, the generic
                // error string is used.
                sheet.context?.let { context ->
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        context,
                        resource?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * handled is null when the deeplink is null or blank or the fragment has no context, and in
     * each of those cases the raise-ticket sheet opens instead.
     */
    private fun handleSupportText(fragment: ResOfflineFragment, text: SupportText) {
        // Opens the deeplink when there is one; otherwise falls back to raising a ticket.
        val handled = text.deeplink?.takeIf { !it.isBlank() }?.let { deeplink ->
            fragment.context?.let { context ->
                io.perfmark.NavigationHelpers.openDeepLink(context, deeplink, null)
                // Returning Unit gives a non-null result, marking the deeplink as opened.
                Unit
            }
        }

        if (handled == null) {
            // The sheet gets the text's subject, issue and sub-issue, the screen title as a
            // one-item list, the ticket description and the offline reason from the current
            // offline state, if any.
            RaiseTicketBottomSheet.newInstance(
                text.subject,
                text.issue,
                text.subIssue,
                null,
                arrayListOf(fragment.includedBinding?.tvTitle?.text.toString()),
                text.ticketDescription,
                (fragment.viewModel.resOfflineState.value?.data as ResOfflineData?)?.offlineReason
            ).show(fragment.childFragmentManager, "RaiseTicketBottomSheet")
        }
    }

    private fun handleFssaiDetails(fragment: FSSAIDetailsFragment, resource: Resource<*>) {
        // The progress bar shows only while loading and is hidden on success and on error.
        fragment.binding?.progressBar?.isVisible = resource.status == Resource.Status.LOADING

        if (resource.status == Resource.Status.SUCCESS) {
            fragment.binding?.toolbar?.let { toolbar ->
                toolbar.title = fragment.viewModel?.fssaiDetails?.toolbarText
                // Toolbar title and back handling are set only after a success, as the title comes
                // from the loaded details.
                toolbar.setNavigationOnClickListener(BackButtonClickListener(fragment, 1))
            }

            // A new adapter is built on every success; with no view model it is null, so the list
            // gets no adapter and submitList below does nothing.
            fragment.adapter = if (fragment.viewModel != null) {
                // One click listener instance is shared by every clickable renderer.
                val itemClickListener = FssaiDetailsItemClickListener(fragment)
                RendererListAdapter(
                    arrayListOf(
                        FSSAIDetailsBannerVR(),
                        SimpleTextViewVR(itemClickListener),
                        TwoTextIconVR(itemClickListener),
                        SpaceVR(),
                        ButtonVR(itemClickListener),
                        FssaiBannerRenderer(itemClickListener),
                        SFTicketPreviewVR(itemClickListener)
                    )
                )
            } else {
                null
            }

            fragment.binding?.recyclerView?.apply {
                isVisible = true
                // Vertical, non-reversed list; fixed size tells RecyclerView that item changes do
                // not resize the list itself.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                setHasFixedSize(true)
                adapter = fragment.adapter
            }

            // The data is cast unchecked to a list, so a non-list value fails here.
            fragment.adapter?.submitList(resource.data as List<Nothing>?)
        }

        // Unlike the other handlers there is no fallback text, so the toast gets the resource
        // message as it is, even when null.
        if (resource.status == Resource.Status.ERROR) {
            fragment.context?.let { context ->
                showToast(R.color.sushi_merchant_grey_800, context, resource.message)
            }
        }
    }

    private fun handleKitchenAuditReport(fragment: KitchenAuditReportUpdateFragment, resource: Resource<*>) {
        // Only a resource whose data is exactly true is handled, so loading states and an error
        // without that data do nothing, not even a toast.
        if (resource.data == true) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // If the button has no RaiseTicketAction, no upload call is made, but the file
                    // is still deleted below.
                    val viewModel = fragment.viewModel
                    // The raise-ticket details come from the screen's action button, whose click
                    // action carries a RaiseTicketAction.
                    val raiseTicketButton = viewModel.state.value.buttonData
                    (raiseTicketButton?.clickAction?.getData() as? RaiseTicketAction)?.let { action ->
                        viewModel.uploadFile(
                            issue = action.issue,
                            subject = action.subject,
                            subIssue = action.subIssue,
                            ticketDesc = action.description,
                            uploadedPath = viewModel.fileName.ifEmpty { null },
                        )
                    }
                    // The report file is deleted right after the ticket request starts; the
                    // request sends the path the report was uploaded to when it was picked.
                    viewModel.fileHelper.deleteFile(viewModel.attachedFile?.path)
                }
                Resource.Status.ERROR -> {
                    fragment.context?.let { context ->
                        showShortToast(context, resource.message)
                    }
                }
                else -> {}
            }
        }
    }

    private fun handleTicketsList(fragment: SalesforceTicketsListFragment, resource: Resource<*>) {
        // binding is force-unwrapped, so this must only run while the fragment's view exists; on
        // error both the progress bar and the list end up hidden.
        fragment.binding!!.pbAllOrder.isVisible = resource.status == Resource.Status.LOADING
        fragment.binding!!.rvAllOrders.isVisible = resource.status == Resource.Status.SUCCESS

        if (resource.status == Resource.Status.SUCCESS) {
            val tickets = resource.data as? List<Nothing>

            // Old rows are cleared and the adapter notified before the new items are set; the
            // notify is skipped when the list is already empty.
            fragment.adapter?.let { adapter ->
                if (adapter.items.isNotEmpty()) {
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                }
            }
            // Null or non-list data is treated as an empty list.
            fragment.adapter?.setItems(tickets ?: ArrayList())
        }
    }

    private fun handleCountryChooser(fragment: SupportContactDetailsFragment, result: Triple<ListItem, Int, Int>) {
        // The row and positions are kept on the fragment so they are available when the country
        // chooser returns.
        fragment.pendingCountry = result
        CountryChooserFragment.newInstance().show(fragment.childFragmentManager, "CountryChooserFragment")
    }

    private fun handleTicketRaised(fragment: SupportOptionDetailFragment, resource: Resource<*>) {
        // binding is force-unwrapped, so the view must still exist when a value arrives.
        fragment.binding!!.progressBar.isVisible = resource.status == Resource.Status.LOADING

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val ticketResponse = resource.data as? TicketResponse
                // Success needs a TicketResponse with a non-blank ticket number; any other success
                // value falls through to the toast below.
                if (ticketResponse != null) {
                    val ticketNumber = ticketResponse.ticketNumber
                    if (ticketNumber != null && !ticketNumber.isBlank()) {
                        // The dialog is shown only while the fragment is at least RESUMED, but the
                        // analytics event below is sent either way.
                        if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                            // Dismissing the dialog runs SupportOptionRefreshReference on this
                            // fragment.
                            fragment.showTitledDialog(
                                AppContextHolder.getStringFormatted(R.string.ticket_raised_successfully, ticketResponse.ticketNumber),
                                false,
                                Handler(),
                                AppContextHolder.getString(R.string.check_status_all_tickets_support),
                                onDismiss = SupportOptionRefreshReference(fragment),
                                negativeText = AppContextHolder.getString(R.string.okay)
                            )
                        }

                        // A missing support_source argument gives no extra values; with sources
                        // ["a", "b"] the event carries four values: ticket number, resId, "a",
                        // "b".
                        val supportSources = fragment.arguments?.getStringArrayList("support_source") ?: ArrayList()
                        AnalyticsEvent(
                            "raise_ticket_success",
                            arrayOf(ticketResponse.ticketNumber, AppPreferences2.resId, *supportSources.toTypedArray())
                        ).send()
                        // Returning here keeps the fallback toast below from showing after a
                        // successful ticket.
                        return
                    }
                }

                // Shows the response's own message when there is one, else the generic error
                // string.
                fragment.context?.let { context ->
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        context,
                        ticketResponse?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }

            Resource.Status.ERROR -> {
                fragment.context?.let { context ->
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        context,
                        resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
            else -> Unit
        }
    }
}
