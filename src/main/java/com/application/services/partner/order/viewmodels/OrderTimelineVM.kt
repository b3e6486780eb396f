/*
 * Holds the state of an order timeline screen. getOrderTimelineDetails wraps the timeline fetch in
 * a liveData block, and that block stores the fetched steps in timelineSteps. resId is read from
 * partner settings when the view model is created and picks the outlet sent with each fetch. The
 * companion turns a colour code into a colour int.
 */
package com.application.services.partner.order.viewmodels

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.R
import com.application.services.partner.data.model.order.TimelineStepData
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder

class OrderTimelineVM(
    val newOrdersRepo: NewOrdersRepo
) : BaseViewModel() {

    var timelineSteps: List<TimelineStepData>? = null
    var resId: String = PartnerSettings.getResId()

    /** The order's timeline: loading, then the response or the error (getOrderTimelineDetailsContinuation). */
    fun getOrderTimelineDetails(orderId: String?): LiveData<Resource<OrderTimelineResponse>> =
        liveData { getOrderTimelineDetailsContinuation(this@OrderTimelineVM, orderId) }

    companion object {
        /**
         * Any exception from parsing falls back to the sushi_green_500 resource colour in the
         * app's theme.
         */
        fun parseColorOrDefault(colorCode: String?): Int = try {
            Color.parseColor(colorCode)
        } catch (e: Exception) {
            AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme)
        }
    }
}
