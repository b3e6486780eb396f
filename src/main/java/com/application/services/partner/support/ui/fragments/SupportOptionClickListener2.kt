/*
 * Click handler for one widget on the other-help sheet. It gathers the widget's action type,
 * escalation subject, issue and sub-issue, together with the sheet's activity, fragment manager
 * and support sources. It hands these to SupportActionUtils.handleAction and then dismisses the
 * sheet.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.WidgetOption
import com.application.services.partner.support.utils.SupportActionUtils
import com.google.android.play.core.splitinstall.l0

class SupportOptionClickListener2(
    private val widget: WidgetOption,
    private val sheet: OtherHelpSupportBottomSheet,
    private val actionUtils: SupportActionUtils,
    private val supportOption: SupportOption,
    private val title: String?,
    private val subtitle: String?
) : (View, View) -> Unit {
    /**
     * Runs the widget's support action and dismisses the sheet.
     */
    override fun invoke(p1: View, p2: View) {
        val subject = widget.escalationSubject
        val actionType = widget.actionType
        val context = sheet.activity
        val supportFragmentManager = sheet.activity?.supportFragmentManager
        val escalationIssue = widget.escalationIssue
        val escalationSubIssue = widget.escalationSubIssue
        val lifecycleOwner = l0.lifecycleScopeOf(sheet)
        // This is null when the sheet has no arguments or no list under this key, and it is passed
        // on as is.
        val source = sheet.arguments?.getStringArrayList("support_source")
        // The title and subtitle given to this listener are sent as the order ID and customer
        // number. The escalation subject is used both as the subject and as the ticket title.
        actionUtils.handleAction(
            action = actionType,
            activity = context,
            fragmentManager = supportFragmentManager,
            subject = subject,
            issueType = escalationIssue,
            issueSubType = escalationSubIssue,
            supportOption = supportOption,
            orderId = title,
            customerNumber = subtitle,
            eventSource = "support_other_help_screen",
            scope = lifecycleOwner,
            sources = source,
            ticketTitle = subject
        )
        sheet.dismissAllowingStateLoss()
    }
}
