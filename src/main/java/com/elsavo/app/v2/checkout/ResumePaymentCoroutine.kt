package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.beans.CheckoutPaymentPOJO
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.network.NetworkConstants

/**
 * Loads the checkout's payment page for the order's checkout params: the payment options become
 * the screen's widgets, and its nudge and place-order button are derived from the answer. The
 * loader shows unless [isRefresh]; a failed load shows its error.
 */
suspend fun ResumePaymentCoroutine(
    viewModel: HPCheckoutPaymentVM,
    isRefresh: Boolean,
    paymentMethodTypeForPromo: String? = null
) {
    val interactor = viewModel.optionsInteractor
    if (!isRefresh) viewModel.loadingLiveData.value = true
    // PLACEHOLDER: the payment page is read from the payment options endpoint with the
    // checkout params (no other source is named in the code).
    val response = viewModel.getRepository().getAs(
        NetworkConstants.Endpoints.paymentOptions,
        CheckoutPaymentPOJO::class.java,
        hashMapOf<String, Any?>("CheckoutParams" to interactor.orderGuid).apply {
            // PLACEHOLDER key: the method type whose promos the page is priced with.
            if (paymentMethodTypeForPromo != null) put("payment_method_type_for_promo", paymentMethodTypeForPromo)
        }
    )
    viewModel.loadingLiveData.value = false
    val payment = response.data?.response
    if (payment == null) {
        response.error?.let { viewModel.errorEvent.value = it }
        return
    }
    interactor.paymentResponse = payment
    viewModel.checkoutResponse.value = payment
    viewModel.widgetConfigs.value = interactor.buildPaymentOptionWidgets(viewModel)
    viewModel.updateNudge()
    viewModel.resetPlaceOrderStatus()
}

/**
 * A payment option's checkbox was tapped: the option is ticked or unticked, and the widgets and
 * the place-order button (which pays with the ZPL instrument while that option is ticked) follow.
 */
suspend fun HandlePaymentCheckChange(viewModel: HPCheckoutPaymentVM, config: HPCheckoutPaymentItemWidgetConfig) {
    val option = config.paymentOption ?: return
    option.setSelected(option.isCheckboxSelected != true)
    viewModel.widgetConfigs.value = viewModel.optionsInteractor.buildPaymentOptionWidgets(viewModel)
    viewModel.resetPlaceOrderStatus()
}

/**
 * The primary instrument changed (or, with a [config], an option was ticked): the ticked option is
 * toggled as [HandlePaymentCheckChange] does, then the payment page is read again (without the
 * loader) for the instrument's promo method type, so its offers and amounts follow the new method.
 */
suspend fun handlePaymentCheckChange(
    viewModel: HPCheckoutPaymentVM,
    config: HPCheckoutPaymentItemWidgetConfig?,
    paymentMethodTypeForPromo: String?
) {
    if (config != null) HandlePaymentCheckChange(viewModel, config)
    ResumePaymentCoroutine(viewModel, isRefresh = true, paymentMethodTypeForPromo = paymentMethodTypeForPromo)
}

/**
 * The checkout resumes after the ZPL device flow returned OK: the payment page is loaded again
 * (with its loader), as on any resume.
 */
suspend fun resumeCheckout(viewModel: HPCheckoutPaymentVM, fromZPL: Boolean) =
    ResumePaymentCoroutine(viewModel, isRefresh = false)
