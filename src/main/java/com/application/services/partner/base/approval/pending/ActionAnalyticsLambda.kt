/*
 * Sends one action for all currently selected offers and tracks it: on invoke it snapshots the
 * selection from the fragment's view model, passes that snapshot to sendAction, and logs an
 * analytics event with the action, ids, resIds and entry point.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class ActionAnalyticsLambda(
    val fragment: GrowthApprovalFragment,
    val sourceAction: String,
): (String, String) -> Unit {

    /**
     * Both string arguments are ignored; the action always comes from sourceAction.
     */
    override fun invoke(p1: String, p2: String) {
        val viewModel = fragment.viewModel
        val currentAction = sourceAction
        val selectedApprovals = viewModel.state.value.selectedOffers
        // The copy is what gets both sent and logged, so the request and the event see the same
        // selection.
        val selectedApprovalsCopy = selectedApprovals.toList()

        viewModel.sendAction(currentAction, selectedApprovalsCopy)

        AnalyticsEvent(
            "growth_approval_action",
            arrayOf(
                "growth_approval_screen",
                AppPreferences2.resId,
                currentAction,
                selectedApprovalsCopy.map { it.id }.toString(),
                selectedApprovalsCopy.map { it.resId }.toString(),
                viewModel.getEntryPoint(),
            ),
        ).track()
    }
}
