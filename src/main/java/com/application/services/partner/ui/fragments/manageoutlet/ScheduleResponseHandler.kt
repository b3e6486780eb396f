/*
 * Handles each Resource emitted by a schedule-off submission, keeping the fragment's progress
 * indicator and loadingState in step with the loading flag. A successful reply whose status is
 * "success" ends the flow through offCompletionListener; it toasts the offline period only when
 * disableSchedule is 0. Otherwise, a warning in the reply opens ScheduledOffWarningFragment. That
 * screen is built from ScheduleWarningActions, which holds the same submission arguments so the
 * user's choice resubmits them, and from ScheduleLiveDataSource, which lets it follow loading.
 * With no warning, or on ERROR, the resource message or a generic fallback is toasted.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ScheduleResponse
import com.application.services.partner.ui.fragments.ScheduledOffWarningFragment
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast

class ScheduleResponseHandler: Function1<Resource<*>, Unit> {
    
    /**
     * The submitted arguments are kept so that a warning screen can resubmit them unchanged.
     */
    constructor(fragment: ScheduleTimeOffFragment, startTime: String, endTime: String, allDay: Boolean, reasonId: Int, note: String) {
        this.`$fragment` = fragment
        this.`$startTime` = startTime
        this.`$endTime` = endTime
        this.`$allDay` = allDay
        this.`$reasonId` = reasonId
        this.`$note` = note
    }
    val `$fragment`: ScheduleTimeOffFragment
    val `$startTime`: String
    val `$endTime`: String
    val `$allDay`: Boolean
    val `$reasonId`: Int
    val `$note`: String
    
    override fun invoke(resource: Resource<*>) {
        val progressBar = `$fragment`.binding?.statusIndicator
        // Both the indicator and loadingState are set on every emission, not only while loading,
        // so they always reflect the latest resource.
        progressBar?.visibility = if (ListUtils2.isLoading(resource)) View.VISIBLE else View.GONE
        `$fragment`.loadingState.setValue(ListUtils2.isLoading(resource))
        
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A null payload, or one with any other status, falls through to the warning check
                // below.
                val response = resource.data as ScheduleResponse?
                val warningResponse = response?.scheduledOffWarningResponse
                if (response != null) {
                    val status = response.status
                    if (status == "success") {
                        val hidePopup = response.disableSchedule
                        if (hidePopup == 0) {
                            val ctx = `$fragment`.getContext()
                            if (ctx != null) {
                                val formatter = `$fragment`.dateFormat
                                // The start and end come from the response, not from the submitted
                                // arguments, and are formatted with the fragment's dateFormat.
                                val start = CalendarUtils.formatDate(formatter, response.scheduleStartTime)
                                val end = CalendarUtils.formatDate(formatter, response.scheduleEndTime)
                                val message = AppContextHolder.getAppContext().getResources().getString(R.string.offline_period, start, end)
                                showLongToast(ctx, message)
                            }
                        }
                        `$fragment`.offCompletionListener?.onOffCompleted()
                        // Returning here skips the warning and error-toast branches.
                        return
                    }
                }
                if (warningResponse != null) {
                    val actions = ScheduleWarningActions(
                        `$fragment`,
                        `$startTime`,
                        `$endTime`,
                        `$allDay`,
                        `$reasonId`,
                        `$note`
                    )
                    val dataSource = ScheduleLiveDataSource(`$fragment`)
                    `$fragment`.showFragmentInActivity(
                        ScheduledOffWarningFragment.Companion.newInstance(warningResponse, actions, dataSource),
                        false,
                        `$fragment`.getParentFragmentManager()
                    )
                } else {
                    val ctx = `$fragment`.getContext()
                    if (ctx != null) {
                        // A null message is replaced with the generic something_went_wrong string;
                        // no toast appears when the fragment has no context.
                        var message = resource.message
                        if (message == null) {
                            message = AppContextHolder.getAppContext().getString(R.string.something_went_wrong)
                        }
                        showLongToast(ctx, message)
                    }
                }
            }
            
            Resource.Status.ERROR -> {
                val ctx = `$fragment`.getContext()
                if (ctx != null) {
                    var message = resource.message
                    if (message == null) {
                        message = AppContextHolder.getAppContext().getString(R.string.something_went_wrong)
                    }
                    showLongToast(ctx, message)
                }
            }
            
            else -> {}
        }
    }
}
