/*
 * Turns a tap on a server-provided support button into an action. The button's actionType picks
 * the route. The go-online type builds a confirmation dialog whose positive button runs
 * ResOfflineGoOnlineHandler, then logs a tap event. Every other type goes to
 * SupportActionUtils.handleAction with the button's text, escalation fields and ticket
 * description, plus the fragment's activity, parent fragment manager and a lifecycle scope.
 */
package com.application.services.partner.support.screens.resoffline

import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder.getColor
import com.application.services.uikit.utils.AppContextHolder.getString
import com.google.android.play.core.splitinstall.l0

/**
 * Dispatches clicks on rendered buttons.
 *
 * - `res_toggle_on` does not hit the toggle API directly and
 *   shows a confirmation dialog ("Are you sure...") via
 *   [MaterialDialog]. On confirm, [ResOfflineGoOnlineHandler] runs.
 * - All other action types are delegated to [SupportActionUtils.handleAction].
 */
internal class ResOfflineButtonHandler(
    private val fragment: ResOfflineFragment
) : (SupportButton) -> Unit {
    override fun invoke(button: SupportButton) {
        // Only one string is tested; any other value, including an unknown type, takes the else
        // branch.
        when {
            // The comparison is exact and case-sensitive, so a type such as RES_TOGGLE_ON goes to
            // SupportActionUtils instead.
            button.actionType.equals("res_toggle_on") -> {
                // requireContext throws if the fragment is no longer attached, so this branch
                // expects an attached fragment.
                MaterialDialog(
                    fragment.requireContext(),
                    getString(com.application.services.partner.zmfeaturesupport.R.string.are_you_sure_you_want_to_go_online)
                ).apply {
                    setIcon(getString(R.string.iconfont_logout))
                    setBackgroundColor(getColor(R.color.sushi_green_500))
                    // The toggle call happens only here, after confirmation: the confirm button
                    // runs ResOfflineGoOnlineHandler, which calls toggleResOn(1) on the view
                    // model.
                    setPositiveButtonWithLambda(
                        getString(com.application.services.partner.zmfeaturesupport.R.string.go_online),
                        null,
                        ResOfflineGoOnlineHandler(fragment)
                    )
                    // Only a label is given, so Cancel carries no action of its own here.
                    setNegativeButton(getString(R.string.cancel))
                }.also {
                    // The dialog is shown only when the fragment is at least RESUMED. Otherwise it
                    // is built and dropped, and the tap is still logged below.
                    if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) it.show()
                }
                // Sent on every go-online tap, whether or not the dialog appeared, with
                // PartnerSettings.getResId() as its only parameter.
                AnalyticsEvent(
                    "support_res_offline_res_turn_on_tap",
                    *arrayOf(PartnerSettings.getResId())
                ).send()
            }
            else -> SupportActionUtils().handleAction(
                action = button.actionType,
                activity = fragment.activity,
                fragmentManager = fragment.parentFragmentManager,
                message = button.supportText?.textVal,
                subject = button.escalationSubject,
                issue = button.escalationIssue,
                subIssue = button.escalationSubIssue,
                scope = l0.lifecycleScopeOf(fragment),
                eventSource = "support_res_offline_screen",
                sources = arrayListOf(fragment.includedBinding?.tvTitle?.text.toString()),
                ticketTitle = button.ticketDescription
            )
        }
    }
}
