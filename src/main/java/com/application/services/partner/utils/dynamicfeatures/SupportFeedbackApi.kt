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
     * Builds the support bottom sheet. Only entityId is required, and both the reasons list and
     * its entries may be null.
     */
    fun showSupportSheet(
        entityId: String,
        merchantName: String?,
        merchantNo: String?,
        driverName: String?,
        issueReasons: ArrayList<String?>?,
        subLabelText: String?,
        complaintType: String?,
    ): BaseBottomSheetFragment

    /**
     * Unlike the sheet builder, complaint fields and consent are required here. The caller
     * supplies the coroutine context that the request runs in.
     */
    fun requestSupportFeedback(
        entityId: String,
        complaintType: String,
        complaintText: String,
        addToBlockList: Boolean,
        issueType: String,
        additionalIssue: String?,
        context: CoroutineContext,
        consent: String,
    ): LiveData<Resource<FeedbackResponse>>

    /**
     * Returns nothing, so the listener argument is how the caller hears about the report.
     */
    fun reportOrderIssue(
        reportOrderIssue: SupportOrderIssueDetail,
        eventName: String,
        viewInteractionListener: ViewInteractionListener,
    )


}
