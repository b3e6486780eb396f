package com.elsavo.app.v2.checkout

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutItemsResponse
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse
import com.elsavo.app.v2.notification.utilities.PopupActionHandler
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader.HPCheckoutDeliveryHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage.HPCheckoutDeliveryPackageWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The checkout's delivery details step (HPCheckoutDeliveryDetailsActivity): the cart's delivery
 * packages as widgets, the footer's state and the popups the step asks for. The cart hands over
 * its checkout response and payment options ("intent_checkout_response",
 * "intent_hp_payment_options", as JSON).
 */
class HPCheckoutVM(app: Application) : BaseHPVM<HPCheckoutRepository, CheckoutDeliveryInteractor>(app) {

    /** The shown widgets; [widgetsUpdates] carries each new list. */
    val widgets = ArrayList<HPWidgetConfig>()

    val widgetsUpdates = MutableSharedFlow<List<HPWidgetConfig>>(replay = 1, extraBufferCapacity = 1)

    /** The shown widgets ([widgets]), under the name the print invoice popup's answer reads them by. */
    val widgetConfigList: ArrayList<HPWidgetConfig>
        get() = widgets

    /** Setting its value publishes that widget list on [widgetsUpdates]. */
    val widgetConfigs = WidgetListPublisher(widgetsUpdates)

    /** The footer's state (price, delivery charge, in progress or ready). */
    val deliveryDetailsState =
        MutableSharedFlow<HPCartCheckoutDeliveryDetailsView.Status2>(replay = 1, extraBufferCapacity = 1)

    /** Popups the step answers with (the checkout payment popup and the like). */
    val popupActions = MutableSharedFlow<PopupActionHandler.PopupAction>(extraBufferCapacity = 1)

    /** Popup screens opened by redirection (the print invoice popups). */
    val popupEvents = MutableSharedFlow<RedirectionController.RedirectionRequest>(extraBufferCapacity = 1)

    /** Whether the step's popups may show. */
    var isPopupEnabled: Boolean = true
        private set

    init {
        repository = HPCheckoutRepository(viewModelScope)
        interactor = CheckoutDeliveryInteractor(viewModelScope)
    }

    fun checkoutInteractor(): CheckoutDeliveryInteractor = interactor

    fun repository(): HPCheckoutRepository = repository

    fun setPopupEnabled(enabled: Boolean) {
        isPopupEnabled = enabled
    }

    override fun onInitialize(bundle: Bundle?) {
        super.onInitialize(bundle)
        interactor.paymentOptions = bundle?.getString(KEY_PAYMENT_OPTIONS)?.let {
            runCatching { GsonHolder.getGson().fromJson(it, HPPaymentOptionsResponse::class.java) }.getOrNull()
        }
        interactor.savedInstrument = bundle?.getSerializable("intent_hp_payment_instruments") as? PaymentInstrument
        interactor.alternateInstrument = bundle?.getSerializable("intent_hp_zpl_payment_instruments") as? PaymentInstrument
        bundle?.getString(KEY_CHECKOUT_RESPONSE)?.let {
            runCatching { GsonHolder.getGson().fromJson(it, CheckoutItemsResponse::class.java) }.getOrNull()
        }?.let { updateCheckoutItems(it) }
    }

    /** Takes [response] as the checkout's items: the widgets and the footer are built again from it. */
    fun updateCheckoutItems(response: CheckoutItemsResponse) {
        interactor.checkoutItems = response
        widgets.clear()
        response.checkoutHeader?.let { widgets.add(HPCheckoutDeliveryHeaderWidgetConfig(it).also { c -> c.viewModel = this }) }
        response.cart?.dataV2?.forEach { group ->
            val packages = group.packages.orEmpty()
            val items = packages.mapIndexed { index, deliveryPackage ->
                HPCheckoutDeliveryItemWidgetConfig(deliveryPackage, index == packages.lastIndex).also { it.viewModel = this }
            }
            widgets.add(
                HPCheckoutDeliveryPackageWidgetConfig(
                    heading = group.headingV2,
                    gradientData = group.gradient,
                    tag = group.tagline,
                    checkoutItemConfigList = items,
                    plusContainer = group.plusContainer
                ).also { it.viewModel = this }
            )
        }
        widgetsUpdates.tryEmit(widgets.extractWidgetConfigs())
        deliveryDetailsState.tryEmit(
            CheckoutDeliveryInteractor.createDeliveryDetailsState(false, response.cart?.cartSummary)
        )
    }

    /** The checkout step failed: the generic error shows. */
    fun handleCheckoutFailure() {
        toastEvent.value = HPToastPOJO(getApplication<Application>().getString(R.string.something_went_wrong))
    }

    /**
     * The checkout step gave no popup to stop at: the payment page opens with the cart's checkout
     * params and the payment instruments the cart handed over.
     */
    fun openCheckoutPayment() {
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            "CHECKOUT_PAYMENT",
            JsonUtils.toJsonString(JsonUtils.pairsToJson(arrayOf(Pair("intent_hp_checkout_params", interactor.checkoutItems?.cart?.checkoutParams)))),
            arrayOf("checkout_dedt", interactor.savedInstrument, interactor.alternateInstrument)
        )
    }

    /** Carries out [action] (from a popup of the step) as a redirection. */
    fun handleCtaAction(action: CTAAction?) {
        val actionType = action?.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            actionType,
            JsonUtils.toJsonString(action.actionData),
            arrayOf(),
            JsonUtils.toJsonString(action.trackingParams)
        )
    }

    companion object {
        const val KEY_CHECKOUT_RESPONSE = "intent_checkout_response"
        const val KEY_PAYMENT_OPTIONS = "intent_hp_payment_options"

        /** Keeps the print-invoice choice ("ON"/"OFF") of the print widget and shows the widgets again. */
        fun updatePrintStatus(viewModel: HPCheckoutVM, status: String) {
            viewModel.printStatus = status
            viewModel.widgetsUpdates.tryEmit(viewModel.widgets.extractWidgetConfigs())
        }
    }

    /** The print-invoice choice of the step ("ON"/"OFF"), as [updatePrintStatus] keeps it. */
    var printStatus: String? = null
}
