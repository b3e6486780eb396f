package com.application.services.partner.order.ui.fragments.timeout

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.order.models.TimeoutData
import com.application.services.partner.order.repos.TimeoutRepository
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser

/**
 * Holds the timeout repository and the markdown parser for the timeout screen.
 */
class TimeoutViewModel(
    val timeoutRepository: TimeoutRepository,
    val markdownParser: MarkdownParser
): BaseViewModel() {

    /** The timeout screen's data; each read gives a new load, fetched when first observed: loading, then success or error. */
    val timeoutLiveData: LiveData<Resource<TimeoutData>> get() = liveData { getTimeoutDetails(this@TimeoutViewModel) }

    /** Acknowledges the timeout of [orderId] (the connection the screen shows): loading, then the outcome. */
    fun scheduleAcknowledgeTimeout(orderId: String?): LiveData<Resource<BaseResponse>> =
        liveData { acknowledgeTimeout(this@TimeoutViewModel, orderId.orEmpty()) }

    /** The screen's bottom button was tapped: its click action goes out on clickActionEvents. */
    fun updateConnectionState(clickAction: ClickActionData) = sendClickAction(clickAction)
}
