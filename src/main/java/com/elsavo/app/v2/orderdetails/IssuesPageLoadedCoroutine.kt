/*
 * Builds the issues tab state from the interactor's cached order response and the global
 * report-issue config, then publishes it once on issueListEvent. Issues tab data feeds the header,
 * empty-state texts, notes and tickets. The config supplies the non-eligibility texts, rules,
 * refund policy URL and help phone. Nullable sources yield CTAs with null text rather than errors.
 */
package com.elsavo.app.v2.orderdetails

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.utilities.GetConfigTask

suspend fun OrderDetailsViewModel.issuesPageLoaded() {
    val issuesTabData =
        HPOrderDetailsInteractor.findIssuesTabData(interactor.orderedItemDetailsResponse?.buildOrderTabs())
    val summaryInfo = HPOrderDetailsInteractor.createSummaryOrderStatusInfo(
        response = interactor.orderedItemDetailsResponse
    )

    val nonEligibilityTitle: CTA?
    val nonEligibilitySubtitle: CTA?
    if (interactor.orderedItemDetailsResponse?.notEligibleForRefund == true) {
        nonEligibilityTitle =
            CTA(text = GetConfigTask.config?.reportIssueMeta?.nonEligibleMeta?.title)
        nonEligibilitySubtitle =
            CTA(text = GetConfigTask.config?.reportIssueMeta?.nonEligibleMeta?.subtitle)
    } else {
        nonEligibilityTitle = null
        nonEligibilitySubtitle = null
    }

    val refundPolicyUrl = GetConfigTask.config?.reportIssueMeta?.refundPolicyUrl

    val eligibilityTitleValue = GetConfigTask.config?.reportIssueMeta?.rules?.title
    val eligibleItems = HPOrderDetailsInteractor.buildRuleItems(
        rules = GetConfigTask.config?.reportIssueMeta?.rules?.ruleList,
        baseHPVM = this@issuesPageLoaded,
    )
    val notesItems = HPOrderDetailsInteractor.buildIssueSummaryNotes(
        data = issuesTabData,
        baseHPVM = this@issuesPageLoaded,
    )

    val tickets = HPOrderDetailsInteractor.buildTicketItems(
        data = issuesTabData,
        baseHPVM = this@issuesPageLoaded,
    )

    // Notes come before tickets in the combined list, but only the ticket list decides whether the
    // empty state shows.
    val viewMoreWidgets = buildList {
        addAll(notesItems)
        addAll(tickets)
    }

    val refundPolicySubTitle: SpannableString? = if (
        !refundPolicyUrl.isNullOrBlank()
    ) {
        val base = issuesTabData?.issueHistory?.emptyState?.refundPolicy ?: ""
        val full = base + " Refund policy"

        // Example: base "Abc" (length 3) gives "Abc Refund policy" (length 17), and the span
        // colours indices 3 to 17, which is the space and "Refund policy"; a null base colours all
        // of " Refund policy".
        SpannableString(full).apply {
            val color = Color.parseColor("#E03546")

            // Exclusive-inclusive means text inserted at the span's end also takes the colour,
            // while text inserted at its start does not.
            setSpan(
                ForegroundColorSpan(color), base.length, full.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    } else {
        null
    }

    // Both refund policy texts depend on the same URL check, so they are either both present or
    // both null.
    val refundPolicyText = if (!refundPolicyUrl.isNullOrBlank()) {
        "Refund policy"
    } else {
        null
    }
    // The empty state (with the refund rules) shows only when there are no tickets.
    val issuesInfo = HPOrderDetailsInteractor.OrderDetailsIssuesInfo(
        summaryOrderStatusInfo = summaryInfo,
        nonEligibleTitleCTA = nonEligibilityTitle,
        nonEligibleSubtitleCTA = nonEligibilitySubtitle,
        refundPolicyURL = refundPolicyUrl,
        header = CTA(text = issuesTabData?.header?.arrivalTimeStr),
        title = CTA(text = issuesTabData?.issueHistory?.emptyState?.title),
        subtitle = CTA(text = issuesTabData?.issueHistory?.emptyState?.subTitle),
        ruleHeader = CTA(text = eligibilityTitleValue),
        ruleConfigList = eligibleItems,
        refundPolicyV1 = refundPolicySubTitle,
        pendingIssue = CTA(text = issuesTabData?.issueHistory?.pendingIssueCount),
        refundPolicyV2 = CTA(text = refundPolicyText),
        ticketConfigList = viewMoreWidgets,
        helpText = "For any other issue, contact us.",
        helpPhoneNo = GetConfigTask.config?.contactUs?.phoneNo,
        showEmptyState = tickets.isEmpty(),
        chatDetailsInfo = issuesTabData?.chatDetails,
    )
    issueListEvent.value = issuesInfo
}
