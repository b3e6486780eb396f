/*
 * Decides how to open support for an order issue. A non-blank configured support email opens an
 * email composer and nothing else. Otherwise, a "complaint_details_screen" source opens a
 * prefilled ticket screen, and any other source opens one of two support fragments chosen by
 * remote config and stored support data.
 */
package com.application.services.partner.support.utils

import com.application.services.partner.R
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.support.ui.fragments.NewSupportFragment
import com.application.services.partner.support.ui.fragments.RaiseSupportTicketFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.fragments.SupportFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale

object SupportUtils {

    fun openOrderSupport(
        orderIssueDetail: SupportOrderIssueDetail, source:String,
        activityInteraction: ViewInteractionListener
    ) {
        // When an email is configured, the subject and body default to empty strings if they are
        // unset.
        if(!PartnerSettings.getString("order_support_email", "").isBlank()) {
            AppUtils2.sendEmail(
                activityInteraction.getHostContext(),
                PartnerSettings.getString("order_support_email", ""),
                PartnerSettings.getString("order_support_subject", ""),
                PartnerSettings.getString("order_support_body", "")
            )
            return
        }

        if(source == "complaint_details_screen") {
            val orderRelatedIssues = AppContextHolder.getString(R.string.order_related_issues)
            val issueType = if (source == "complaint_details_screen")
                AppContextHolder.getString(R.string.customer_complaint) else orderIssueDetail.tagStatus?.uppercase(Locale.ROOT)
            val optionId = if (source == "complaint_details_screen")
                PartnerSettings.supportData?.customerComplaintsOptionId else PartnerSettings.supportData?.supportOrderOptionId
            // The title joins the localized order-related-issues label and the issue type with ":
            // ". The source is wrapped in a one-element list.
            activityInteraction.openFragment(RaiseSupportTicketFragment.Factory.newInstance(
                "$orderRelatedIssues: $issueType",
                issue = orderRelatedIssues,
                subIssue = issueType,
                option = null,
                orderId = orderIssueDetail.orderId,
                customerNumber = orderIssueDetail.customerNumber,
                sourceList = arrayListOf(source),
                optionId = optionId
            ))
        } else {
            // Both conditions must hold for the new screen. A false flag, a null supportData, or
            // isSupportV1Active other than 1 falls back to the plain SupportFragment.
            val fragment: BaseFragment = if(FirebaseRemoteConfig.getInstance().getBoolean("should_show_sales_force_support") &&
                PartnerSettings.supportData?.isSupportV1Active == 1) {
                // The option id falls back to rootOptionId when supportOrderOptionId is null. The
                // order item is shown only when the issue has an orderId.
                NewSupportFragment.newInstance(
                    optionId = PartnerSettings.supportData?.supportOrderOptionId
                        ?: PartnerSettings.supportData?.rootOptionId,
                    orderId = orderIssueDetail.orderId,
                    issueDetail = orderIssueDetail,
                    shouldShowOrderItem = orderIssueDetail.orderId != null,
                    source = arrayListOf(source)
                )
            } else SupportFragment()
            activityInteraction.openFragment(fragment)
        }
    }
}
