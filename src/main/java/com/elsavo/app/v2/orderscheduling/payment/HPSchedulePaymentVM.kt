package com.elsavo.app.v2.orderscheduling.payment

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * View model of the scheduled items' payment page: loads the page (see ResumePaymentCoroutine)
 * with the postback params of its arguments and keeps the widgets, the bottom area and the
 * selected payment option.
 */
class HPSchedulePaymentVM(app: Application) :
    BaseHPVM<HPSchedulePaymentRepository, HPSchedulePaymentInteractor>(app) {

    /** The page's widgets as curated from the response. */
    val widgetConfigs = ArrayList<HPWidgetConfig>()

    /** The widgets as the list shows them. */
    val displayConfigs = ArrayList<HPWidgetConfig>()

    val toolbarLiveData = SingleLiveEvent<OrderSchedulingToolbarData?>()
    val widgetListLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val bottomContainerLiveData = SingleLiveEvent<HPSchedulePaymentInteractor.BottomContainerData?>()

    /** The page asks the scheduling activity to go back (after a payment is done). */
    val activityRefresh = SingleLiveEvent<Boolean>()

    /** Page states the list is redrawn on. */
    val summary = SingleLiveEvent<Any?>()
    val datePicker = SingleLiveEvent<Any?>()
    val role = SingleLiveEvent<Any?>()
    val paymentStatus = SingleLiveEvent<Any?>()

    /** The bottom CTA of the last load. */
    var ctaData: CTA? = null

    /** Widget id of the selected payment option. */
    var selectedWidgetId: String? = null

    /* The live data under the names the fragment observes. */
    val toolbar: SingleLiveEvent<OrderSchedulingToolbarData?>
        get() = toolbarLiveData

    val submitList: SingleLiveEvent<List<HPWidgetConfig>>
        get() = widgetListLiveData

    val bottomContainer: SingleLiveEvent<HPSchedulePaymentInteractor.BottomContainerData?>
        get() = bottomContainerLiveData

    val loading: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    val error: SingleLiveEvent<HPError>
        get() = errorLiveData

    val errorData: SingleLiveEvent<HPError>
        get() = errorLiveData

    init {
        repository = HPSchedulePaymentRepository(viewModelScope)
        interactor = HPSchedulePaymentInteractor(viewModelScope)
    }

    /** The page to load comes with the arguments as "PostbackParams". */
    fun initWithArguments(bundle: Bundle?) {
        bundle?.getString("PostbackParams")?.let { interactor.postbackParams = it }
    }

    /** Loads the page afresh. */
    fun reload() {
        viewModelScope.launch(dispatcher) { ResumePaymentCoroutine(this@HPSchedulePaymentVM).invoke() }
    }

    /** A payment made elsewhere came back: the page is loaded again. */
    fun refreshPayment() = reload()

    /** A CTA handed back by a popup shown over the page (its result): its action is followed. */
    fun handleCtaAction(action: CTAAction?) {
        val actionType = action?.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType,
            JsonUtils.toJsonString(action.actionData),
            args = arrayOf(),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    /** The pay CTA of the page's bottom area, as last published. */
    val paymentCta: CTA?
        get() = bottomContainerLiveData.value?.cta

    /**
     * The pay CTA: only with items and days chosen (as the item schedule page's proceed); its
     * action is then followed.
     */
    fun handleProceedAction(
        action: CTAAction?,
        itemScheduleMapping: Map<String, Any?>,
        daysMapping: Map<String, Any?>
    ) {
        val actionType = action?.actionType ?: return
        if (itemScheduleMapping.isEmpty() || daysMapping.isEmpty()) return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType,
            JsonUtils.toJsonString(action.actionData),
            args = arrayOf(),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }
}
