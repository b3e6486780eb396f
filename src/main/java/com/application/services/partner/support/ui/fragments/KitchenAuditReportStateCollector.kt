/*
 * Renders each emitted audit-report update state onto the fragment. It toggles the progress bar,
 * hands the item list to the adapter, sets the toolbar title and action button, and may show an
 * error toast and a dialog. View updates run only while the fragment's binding is non-null, but
 * the list is still submitted through the adapter.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.support.ui.state.KitchenAuditReportUpdateState
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

class KitchenAuditReportStateCollector<T>(
    private val fragment: KitchenAuditReportUpdateFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked: emitting anything other than a KitchenAuditReportUpdateState
        // throws ClassCastException.
        val state = value as KitchenAuditReportUpdateState
        val fragmentBinding = fragment.binding
        fragmentBinding?.let {
            it.progressBar.visibility = if (state.isLoading) android.view.View.VISIBLE else android.view.View.GONE
        }
        fragment.adapter?.submitList(state.uiList)
        fragmentBinding?.let {
            it.toolbar.title = state.pageTitle
            // The action button is shown only when the flag is set and button data exists, so a
            // null buttonData always hides it.
            it.actionBtn.visibility = if (state.showActionBtn && state.buttonData != null) android.view.View.VISIBLE else android.view.View.GONE
            it.actionBtn.bindButton(state.buttonData)
        }
        // Skipped when the fragment has no context, and the error event is then left unread.
        fragment.context?.let { ctx -> showToast(R.color.sushi_merchant_grey_800, ctx, state.errorMessage?.getContentIfNotHandled()) }
        fragmentBinding?.let {
            setButtonState(it.actionBtn, state.isActionButtonEnabled)
        }
        // requireContext throws if the fragment is detached. If the activity is not a
        // DeepLinkHandler, the handler argument is null. Dismissing the dialog runs
        // AuditReportUpdateSuccessAction with the same dialog data.
        state.dialog?.getContentIfNotHandled()?.let { dialogData ->
            dialogData.showDialog(
                fragment.requireContext(),
                fragment.activity as? DeepLinkHandler,
                onDismiss = AuditReportUpdateSuccessAction(dialogData, fragment)
            )
        }
    }
}
