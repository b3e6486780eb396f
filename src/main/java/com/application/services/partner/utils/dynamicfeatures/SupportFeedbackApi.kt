/*
 * Navigation contract for support flows: building the raise-ticket bottom sheet, posting feedback
 * on a complaint, and reporting an order issue. Unlike FeedbackApi, the feedback LiveData may
 * carry a null Resource, so observers must handle a null value as well as the Resource states.
 */
package com.application.services.partner.utils.dynamicfeatures

import androidx.lifecycle.LiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

interface SupportFeedbackApi : FeatureNavigation {
    /**
     * Builds the raise-ticket bottom sheet; every field may be null.
     */
    fun createRaiseTicketSheet(
        subject: String?,
        issue: String?,
        subIssue: String?,
        orderId: String?,
        sourceList: ArrayList<String>?,
        description: String?,
        optionId: String?
    ): BaseBottomSheetFragment

    /**
     * Posts the feedback on a complaint. The caller supplies the coroutine context that the
     * request runs in.
     */
    fun requestSupportFeedback(
        orderId: String?,
        supportOption: String?,
        supportSubOption: String?,
        isPositiveFeedback: Boolean,
        description: String?,
        categoryId: String?,
        coroutineContext: CoroutineContext,
        redressalType: String?
    ): LiveData<Resource<FeedbackResponse>?>

    /**
     * Unlike the other two members, this returns Unit and takes a ViewInteractionListener
     * alongside the issue detail and the event name.
     */
    fun reportOrderIssue(
        reportOrderIssue: SupportOrderIssueDetail,
        eventName: String,
        viewInteractionListener: ViewInteractionListener,
    )


}
