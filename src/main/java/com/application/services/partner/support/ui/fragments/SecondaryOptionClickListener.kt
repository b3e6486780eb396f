/*
 * Forwards a tapped widget option to SupportActionUtils.handleAction. It passes the option's
 * action type, escalation subject, issue and sub-issue, the sheet's activity and fragment manager,
 * a scope obtained for the sheet, and the source list from the sheet's arguments. The sheet closes
 * once the call returns.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.WidgetOption
import com.application.services.partner.support.utils.SupportActionUtils
import com.google.android.play.core.splitinstall.l0

/**
 * Click listener for a widget option in OtherHelpSupportBottomSheet.
 * Hands the option's action to SupportActionUtils and dismisses the sheet.
 */
internal class SecondaryOptionClickListener(
    private val widgetOption: WidgetOption,
    private val sheet: OtherHelpSupportBottomSheet,
    private val utils: SupportActionUtils,
    private val supportOption: SupportOption,
    private val label: String?,
    private val description: String?,
) : (View, View) -> Unit {

    override fun invoke(it: View, p2: View) {
        // The escalation subject is passed twice, as both ticketTitle and subject.
        val subject = widgetOption.escalationSubject
        val action = widgetOption.actionType

        // label goes in as orderId and description as customerNumber. sources is null when the
        // sheet has no arguments or no support_source list.
        utils.handleAction(
            action = action,
            activity = sheet.activity,
            fragmentManager = sheet.activity?.supportFragmentManager,
            ticketTitle = subject,
            issueType = widgetOption.escalationIssue,
            issueSubType = widgetOption.escalationSubIssue,
            scope = l0.lifecycleScopeOf(sheet),
            supportOption = supportOption,
            orderId = label,
            customerNumber = description,
            eventSource = "support_other_help_screen",
            sources = sheet.arguments?.getStringArrayList("support_source"),
            subject = subject,
        )

        // Allowing state loss lets the sheet close without an exception even after its state has
        // been saved.
        sheet.dismissAllowingStateLoss()
    }
}
