package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.beans.CreditPaymentPopupData
import com.elsavo.app.v2.beans.NEFTPopupData
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * View model of the credit bill payment sheet: the amount options of the popup data (one of them
 * may be typed in), the chosen option's amount, the pay call (InitiatePayBillContinuation) whose
 * answer starts the payment, and the NEFT details the NEFT button opens.
 */
class HPCreditPaymentBottomSheetVM(app: Application) :
    BaseHPVM<HPCreditPaymentBottomSheetRepository, BaseHPInteractor>(app) {

    /** The pay button's state. */
    val statusLiveData = SingleLiveEvent<HPPlaceOrderView.Status?>()

    /** The payment to start, once the bill payment is created. */
    val startPaymentLiveData = SingleLiveEvent<StartPaymentInfo>()

    /** The NEFT details to show (DispatchClickListener 10 posts them). */
    val neftPopupLiveData: LiveData<NEFTPopupData?> = SingleLiveEvent<NEFTPopupData?>()

    /** The chosen amount, under "payment_option_amount" (PaymentAmountSetter). */
    val _paymentOptionsDataLiveData = MutableLiveData<Map<String, Any?>>()
    val paymentOptionsDataLiveData: LiveData<Map<String, Any?>>
        get() = _paymentOptionsDataLiveData

    /** The option widgets. */
    val optionsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    var paymentDetails: CreditPaymentDetailsResponse? = null
    var popupData: CreditPaymentPopupData? = null
    var paymentInstrument: PaymentInstrument? = null
    var selectedIndex: Int = 0

    /** The index of the option whose amount is typed in; -1 when none is. */
    var customAmountIndex: Int = -1
    var customAmount: Double? = null

    /** The amount of the chosen option (the typed amount for the editable one). */
    val optionAmount: Double?
        get() = if (selectedIndex == customAmountIndex) customAmount
        else popupData?.options?.getOrNull(selectedIndex)?.amountValue

    init {
        repository = HPCreditPaymentBottomSheetRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    fun repository(): HPCreditPaymentBottomSheetRepository = repository

    /** The pay button after a failed attempt: enabled again. */
    fun failureStatus(): HPPlaceOrderView.Status =
        HPPlaceOrderView.Status.ENABLED(paymentDetails?.primaryCTA?.text ?: "Pay Bill")

    /** The sheet's data: the page's details and the payment method chosen on it. */
    fun setData(details: CreditPaymentDetailsResponse?, instrument: PaymentInstrument?) {
        paymentDetails = details
        popupData = details?.paymentPopupData
        paymentInstrument = instrument
        val options = popupData?.options.orEmpty()
        customAmountIndex = options.indexOfFirst { it.isEditable == true }
        selectedIndex = options.indexOfFirst { it.isSelected == true }.coerceAtLeast(0)
        statusLiveData.value = failureStatus()
        buildOptions()
    }

    private fun buildOptions() {
        val data = popupData
        optionsLiveData.value = data?.options.orEmpty().mapIndexed { index, option ->
            val config: HPWidgetConfig = if (index == customAmountIndex) {
                HPCreditCustomPaymentOptionWidgetConfig(
                    option, data?.minPaymentValue ?: 0.0, data?.maxPaymentValue ?: 100000.0,
                    data?.minPaymentValueError, data?.maxPaymentValueError, index == selectedIndex, index
                )
            } else {
                HPCreditPaymentOptionWidgetConfig(option, index == selectedIndex, index)
            }
            config.viewModel = this
            config
        }
    }

    override fun handleAction(item: Any?, action: String) {
        when (action) {
            "action_item_selected" -> {
                val config = item as? HPCreditPaymentOptionWidgetConfig ?: return
                if (selectedIndex == config.optionIndex) return
                selectedIndex = config.optionIndex
                buildOptions()
            }
            "action_custom_item_selected" -> {
                val config = item as? HPCreditCustomPaymentOptionWidgetConfig ?: return
                if (selectedIndex == config.optionIndex) return
                selectedIndex = config.optionIndex
                buildOptions()
            }
            "action_custom_payment_amount_update" -> {
                customAmount = item as? Double
            }
        }
    }

    /** The pay button: creates the bill payment for [optionAmount]. */
    fun payBill() {
        viewModelScope.launch(dispatcher) { InitiatePayBillContinuation(this@HPCreditPaymentBottomSheetVM)(this) }
    }
}
