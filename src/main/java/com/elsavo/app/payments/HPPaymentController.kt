package com.elsavo.app.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.elsavo.app.v2.beans.StartPaymentInfo
import com.elsavo.app.v2.paymentv2.HPPaymentV2Interactor
import com.elsavo.app.v2.paymentv2.PlaceOrderStatus
import com.elsavo.network.ApiServiceFactory
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import com.elsavo.payments.PaymentKit
import com.elsavo.payments.models.PaymentKitConfig
import com.elsavo.payments.models.PaymentTokenResponse
import com.elsavo.payments.utils.PaymentKitTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Runs the payment kit for a screen: picks the payment instrument (the user's default, or one
 * chosen on the kit's page), pays an order through the kit and reports to the two listeners.
 * The kit is built once the payment token of [paymentType] ("order", "wallet" ...) has been
 * fetched. The activity is held weakly so a finished screen is not kept alive.
 */
class HPPaymentController(
    val activityRef: WeakReference<Activity>,
    val fragment: Fragment?,
    private val paymentType: String?,
    private val showPaymentMethodMessageHinting: Boolean?,
    var paymentListener: PaymentInstrumentListener?,
    var paymentResultListener: PaymentStatusListener?
) {

    /** Instrument selection callbacks of the screen. */
    interface PaymentInstrumentListener {
        fun onPaymentInstrumentSelected(paymentInstrument: PaymentInstrument?) {}
        fun onPaymentInstrumentAdded(paymentInstrument: PaymentInstrument?) {}
        fun onDefaultPaymentInstrument(paymentInstrument: PaymentInstrument?) {
            onPaymentInstrumentSelected(paymentInstrument)
        }
        fun onDefaultPaymentError() {}
        fun onPaymentError(error: String?) {}
        fun onPaymentDismissed() {}
        fun onPaymentReset() {}
        fun onRefreshData() {}
    }

    /** Payment outcome callbacks of the screen, keyed by the payment guid. */
    interface PaymentStatusListener {
        fun onPaymentSuccess(paymentGuidStr: String) {}
        fun onPaymentPending(paymentGuidStr: String) {}
        fun onPaymentCancelled(paymentGuidStr: String, msg: String) {}
        fun onPaymentFailure(paymentGuidStr: String, msg: String) {}
        fun onPaymentFailed(paymentGuidStr: String, msg: String) {
            onPaymentFailure(paymentGuidStr, msg)
        }
        fun onPaymentError(paymentGuidStr: String, errorDescription: String?) {}
    }

    /** The order being paid: its id (payment guid), the customer, the amount and its currency. */
    data class PaymentPOJO(
        val orderId: String,
        val customerId: String,
        val amount: String,
        val currency: String? = null
    ) : Serializable

    lateinit var paymentPOJO: PaymentPOJO

    var paymentKit: PaymentKit? = null

    /** The kit under the name the selection helpers use. */
    val paymentsHelper: PaymentKit?
        get() = paymentKit

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var amount: String? = null
    private var amountStr: String? = null
    private var phoneNo: String? = null
    private var gatewayInfo: String? = null
    private var paymentInstrument: PaymentInstrument? = null
    private var isPaymentInProgress = false

    init {
        refresh()
    }

    /** (Re)builds the payment kit from a fresh payment token. */
    fun refresh() {
        scope.launch {
            val tokenRes = withContext(Dispatchers.IO) {
                try {
                    val resp = ApiServiceFactory.apiService.getCallable(
                        NetworkConstants.Endpoints.paymentTokenUrl,
                        HashMap<String, Any?>().apply { paymentType?.let { this["ordertype"] = it } }
                    ).execute()
                    val gson = GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }
                    if (resp.isSuccessful) gson.fromJson(gson.toJson(resp.body()), PaymentTokenResponse::class.java)?.response else null
                } catch (e: Exception) {
                    null
                }
            }
            val activity = activityRef.get() ?: return@launch
            if (tokenRes?.token == null) {
                paymentListener?.onDefaultPaymentError()
                return@launch
            }
            paymentKit = PaymentKit(
                activity,
                PaymentKitConfig(
                    serviceType = tokenRes.serviceType ?: "",
                    token = tokenRes.token,
                    paymentType = paymentType,
                    // The token response names no country; the kit then uses the account's own.
                    countryID = "",
                    additionalParams = tokenRes.additionalParams,
                    additionalParamsForWallet = tokenRes.additionalParamsForWallet,
                    userPhoneNo = phoneNo,
                    userEmail = null
                ),
                PaymentKitTracker({ _, _, _, _, _, _, _, _ -> }, { _, _, _, _ -> })
            )
            paymentListener?.onRefreshData()
        }
    }

    /** Runs one of the kit actions (default method, preferred type, manage, select ...). */
    fun runPaymentAction(action: () -> Unit) {
        action()
    }

    fun openPaymentOptions(action: () -> Unit) = runPaymentAction(action)

    fun showPaymentOptions(action: () -> Unit) = runPaymentAction(action)

    /** Opens the kit's page to pick a payment method for the current amount. */
    fun openPaymentMap() {
        val activity = activityRef.get() ?: return
        val config = paymentKit?.config
        val intent = paymentKit?.selectPaymentMethod(
            activity,
            PaymentMethodRequest(
                amount = amount,
                body = config?.additionalParams,
                screenName = config?.userPhoneNo ?: phoneNo,
                showPaymentSummary = if (showPaymentMethodMessageHinting == true) "1" else null
            )
        ) ?: return
        startForResult(REQUEST_SELECT_PAYMENT_METHOD, intent)
    }

    /** The amount the payment methods are offered for. */
    fun setAmount(amount: String) {
        this.amount = amount
    }

    fun updateAmount(amount: String) = setAmount(amount)

    fun updatePaymentOptionAmount(amount: String) = setAmount(amount)

    /** Sets the amount and offers the payment methods for it. */
    fun handlePaymentOptionAmount(amount: String) {
        setAmount(amount)
        openPaymentMap()
    }

    /** Pays the given amount with the order already set up. */
    fun processPayment(amount: String) = startPayment(amount)

    /** Pays [amountToPay] for the order [paymentGuid]; without an instrument one is picked first. */
    fun startPayment(
        amountToPay: String,
        amountToPayString: String,
        mobileNo: String,
        paymentGuid: String,
        gatewayInfo: String? = null,
        paymentInstrument: PaymentInstrument? = null
    ) {
        this.amount = amountToPay
        this.amountStr = amountToPayString
        this.phoneNo = mobileNo
        this.gatewayInfo = gatewayInfo
        paymentInstrument?.let { this.paymentInstrument = it }
        paymentPOJO = PaymentPOJO(paymentGuid, mobileNo, amountToPay)
        startPayment()
    }

    /** The same payment with the phone number and order first (the wallet's call form). */
    @JvmName("startPaymentWithPhoneFirst")
    fun startPayment(
        phone: String,
        guid: String,
        gateway: String?,
        amountValue: String,
        amountText: String,
        instrument: PaymentInstrument?
    ) = startPayment(amountValue, amountText, phone, guid, gateway, instrument)

    /** Pays the current order again for a new amount. */
    fun startPayment(amountToPay: String) {
        amount = amountToPay
        startPayment()
    }

    /** Pays the current order with the current instrument, picking one first when there is none. */
    fun startPayment() {
        if (!::paymentPOJO.isInitialized || isPaymentInProgress) return
        val activity = activityRef.get() ?: return
        val kit = paymentKit ?: return
        val instrument = paymentInstrument
        if (instrument == null) {
            openPaymentMap()
            return
        }
        isPaymentInProgress = true
        kit.makePayment(
            activity,
            instrument,
            PreOrderPaymentRequest(
                amount = amount ?: paymentPOJO.amount,
                phone = phoneNo,
                email = kit.config.userEmail
            ),
            PostOrderPaymentRequest(orderId = paymentPOJO.orderId, paymentsHash = gatewayInfo),
            MakePaymentCompletionListener(this, activity)
        )
    }

    /**
     * The place-order step reached [status] for [paymentInfo]: its instrument becomes the one to pay
     * with, and the payment starts, or the methods are offered first when none is chosen.
     */
    fun initPayment(status: PlaceOrderStatus?, paymentInfo: HPPaymentV2Interactor.HPPaymentInfo?) {
        paymentInfo?.paymentInstrument?.let { paymentInstrument = it }
        if (paymentInstrument == null) openPaymentMap() else startPayment()
    }

    /** Pays the order the server set up ([info]: its id, amount, phone and instrument). */
    fun submitPayment(info: StartPaymentInfo?) {
        info ?: return
        startPayment(info.amount, info.amountStr, info.phoneNo, info.paymentGuid, info.gatewayInfo, info.paymentInstrument)
    }

    fun retryPayment() {
        isPaymentInProgress = false
        startPayment()
    }

    /** Ends the current payment; a new one may start. */
    fun finishPayment() {
        isPaymentInProgress = false
    }

    /** Launches a kit page whose result comes back to [handleActivityResult]. */
    fun startForResult(requestCode: Int, intent: Intent) {
        fragment?.startActivityForResult(intent, requestCode)
            ?: activityRef.get()?.startActivityForResult(intent, requestCode)
    }

    fun launchIntent(requestCode: Int, intent: Intent) = startForResult(requestCode, intent)

    /** true when the result belonged to a page this controller opened. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            REQUEST_SELECT_PAYMENT_METHOD -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val instrument = paymentKit?.getPaymentInstrument(data)
                    paymentInstrument = instrument
                    paymentListener?.onPaymentInstrumentSelected(instrument)
                } else {
                    paymentListener?.onPaymentDismissed()
                }
                return true
            }
            REQUEST_PAYMENT_STATUS -> {
                val kit = paymentKit
                if (data != null && kit != null && ::paymentPOJO.isInitialized) {
                    MakePaymentCompletionListener(this, activityRef.get() ?: return true)
                        .onCompleted(kit.processMakePaymentViewResult(data))
                } else {
                    finishPayment()
                }
                return true
            }
        }
        return false
    }

    fun saveState(outState: Bundle) {
        if (::paymentPOJO.isInitialized) outState.putSerializable(KEY_PAYMENT_POJO, paymentPOJO)
        outState.putSerializable(KEY_PAYMENT_INSTRUMENT, paymentInstrument)
        outState.putString(KEY_AMOUNT, amount)
        outState.putString(KEY_PHONE, phoneNo)
        outState.putString(KEY_GATEWAY_INFO, gatewayInfo)
    }

    fun restoreState(savedInstanceState: Bundle) {
        (savedInstanceState.getSerializable(KEY_PAYMENT_POJO) as? PaymentPOJO)?.let { paymentPOJO = it }
        paymentInstrument = savedInstanceState.getSerializable(KEY_PAYMENT_INSTRUMENT) as? PaymentInstrument
        amount = savedInstanceState.getString(KEY_AMOUNT)
        phoneNo = savedInstanceState.getString(KEY_PHONE)
        gatewayInfo = savedInstanceState.getString(KEY_GATEWAY_INFO)
    }

    /** Drops the screen's listeners and stops pending work. */
    fun release() {
        scope.cancel()
        paymentListener = null
        paymentResultListener = null
    }

    companion object {
        private const val REQUEST_SELECT_PAYMENT_METHOD = 999
        private const val REQUEST_PAYMENT_STATUS = 1001
        private const val KEY_PAYMENT_POJO = "hp_payment_pojo"
        private const val KEY_PAYMENT_INSTRUMENT = "hp_payment_instrument"
        private const val KEY_AMOUNT = "hp_payment_amount"
        private const val KEY_PHONE = "hp_payment_phone"
        private const val KEY_GATEWAY_INFO = "hp_payment_gateway_info"
    }
}
