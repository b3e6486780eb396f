/*
 * Hosts the checkout payment screen. It sets up a widget list, gets its view model from
 * ViewModelProvider, and connects many of the view model's LiveData streams to observer objects
 * that update the screen. Payment kit callbacks and activity results go back the other way, mostly
 * by launching suspend helpers on the view model's scope and dispatcher. Each payment outcome also
 * records an "hp_payment_kit_response" event. The view model is a lateinit set in onCreate, so
 * every callback here needs onCreate to have run first.
 */
package com.elsavo.app.v2.checkout

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpCheckoutPaymentBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.TargetClickListener
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HpCheckoutPaymentActivity : BaseHPActivity() {

    /**
     * Lazy, so the layout is inflated and set as content the first time binding is read, which in
     * onCreate comes after super.onCreate and the view model setup.
     */
    val binding: ActivityHpCheckoutPaymentBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_checkout_payment)
    }

    lateinit var viewModel: HPCheckoutPaymentVM
    lateinit var widgetAdapter: HPWidgetAdapter
    val resultLauncher = androidx.activity.PostedTask(this, 28)

    override fun onPrimaryInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        // A null instrument is ignored. Otherwise it becomes the primary instrument, and its promo
        // payment method type goes to handlePaymentCheckChange in a coroutine on the view model's
        // dispatcher.
        paymentInstrument?.let {
            /**
             * Assigning primary instrument to action view model
             * */
            viewModel.optionsInteractor.primaryInstrument = it

            val paymentMethodType = it.paymentMethodTypeForPromo
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                handlePaymentCheckChange(viewModel, null, paymentMethodType)
            }
        }
    }

    /**
     * Unlike the primary case, a null instrument is stored too, which clears any secondary choice,
     * and the popup flag is switched off either way.
     */
    override fun onSecondaryInstrumentSelected(paymentInstrument: PaymentInstrument?) {
        /**
         * Assigning secondary instrument to action view model
         * */
        viewModel.optionsInteractor.secondaryInstrument = paymentInstrument
        viewModel.popupEnabled = false
    }

    /**
     * paymentFailure runs in a launched coroutine, so the analytics event below is sent without
     * waiting for it to finish.
     */
    override fun onPaymentFailed(paymentGuidStr: String, errorMessage: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            paymentFailure(viewModel, paymentGuidStr, errorMessage)
        }
        // All three outcomes use the same event name; only the response field tells success,
        // failed and cancelled apart.
        val hashMap = mapOf(
            "source" to "cart",
            "response" to "failed",
            "payment_guid" to paymentGuidStr,
        )
        BaseHPVM.trackEvent("hp_payment_kit_response", hashMap)
    }

    override fun onResumeRequested(errorMessage: String?) {
        viewModel.resume()
    }

    /**
     * Setting value directly means this callback must arrive on the main thread; the message
     * reaches ToastDisplayAction through the toastEvent observer registered in onCreate.
     */
    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        /**
         * Displaying payment cancelled message
         * */
        viewModel.toastEvent.value = HPToastPOJO(msg)
        val hashMap = mapOf(
            "source" to "cart",
            "response" to "cancelled",
            "payment_guid" to paymentGuidStr,
        )
        BaseHPVM.trackEvent("hp_payment_kit_response", hashMap)
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            paymentCompleted(viewModel, paymentGuidStr)
        }
        val hashMap = mapOf(
            "source" to "cart",
            "response" to "success",
            "payment_guid" to paymentGuidStr,
        )
        BaseHPVM.trackEvent("hp_payment_kit_response", hashMap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request codes 11 and 13 both just resume the view model on RESULT_OK; any other
            // result code for them is dropped.
            11 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.resume()
                }
            }

            13 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.resume()
                }
            }

            // RESULT_OK and RESULT_CANCELED lead to the same callbackReceived call, so the outcome
            // is left to the view model's handling of the guid. A missing intent or guid extra
            // becomes an empty string, and other result codes are ignored.
            4020 -> {
                if (resultCode == RESULT_OK) {
                    val guid = data?.getStringExtra("guid") ?: ""
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        callbackReceived(viewModel, guid)
                    }
                }
                if (resultCode == RESULT_CANCELED) {
                    val guid = data?.getStringExtra("guid") ?: ""
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        callbackReceived(viewModel, guid)
                    }
                }
            }

            // Only a RESULT_OK from the device screen resumes checkout, with fromZPL set to true.
            HPZPLDeviceActivity.ZPL_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        resumeCheckout(viewModel, fromZPL = true)
                    }
                }
            }

            else -> {
                // Request codes not matched above go to the base activity's handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same instance after a configuration change, yet
        // restoreFromBundle still runs on every onCreate with the current intent extras, before
        // the first resume call.
        viewModel = ViewModelProvider(this)[HPCheckoutPaymentVM::class]
        viewModel.restoreFromBundle(intent?.extras)
        widgetAdapter = HPWidgetAdapter()
        binding.itemsList.apply {
            // With no item animator, widget list updates replace rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@HpCheckoutPaymentActivity)
            adapter = widgetAdapter
        }
        BaseHPActivity.initialFlag(this, "checkout")
        viewModel.resume()
        with(binding) {
            logoImage.setOnClickListener(TargetClickListener(this@HpCheckoutPaymentActivity, 15))
            placeOrderView.apply {
                onDefaultPaymentMethodChange = PaymentAmountProvider(this@HpCheckoutPaymentActivity)
                onStatusUpdate = PlaceOrderStatusHandler(this@HpCheckoutPaymentActivity)
            }
            ViewUtils2.setOnViewClick(paymentMethodUpdateCloseHiv) {
                // The close control only hides itself and does not touch the view model.
                paymentMethodUpdateCloseHiv.isVisible = false
            }
            nudgeView.onCTAClick = NudgeActionHandler(this@HpCheckoutPaymentActivity)
        }

        viewModel.checkoutResponse.observe(
            this,
            Observer(BindCheckoutPaymentAction(this))
        )

        viewModel.widgetConfigs.observe(
            this,
            Observer(PaymentListSubmitter(this))
        )

        viewModel.placeOrderStatusEvent.observe(
            this,
            Observer(PlaceOrderStatusObserver(this))
        )

        viewModel.redirectionEvent.observe(
            this,
            Observer(RedirectionHandler2(this))
        )

        viewModel.stringPairEvent.observe(
            this,
            Observer(PaymentResultRedirectHandler(this))
        )

        viewModel.errorMessage.observe(
            this,
            Observer(ChoosePaymentMethodHandler(this))
        )

        // infoMessage gets a second observer below, so each value reaches both
        // PaymentAmountHandler and InfoMessageObserver.
        viewModel.infoMessage.observe(
            this,
            Observer(PaymentAmountHandler(this))
        )

        viewModel.paymentEvent.observe(
            this,
            Observer(PaymentResultCallback(this))
        )

        viewModel.placeOrderMessageEvent.observe(
            this,
            Observer(PaymentUpdateMessageHandler(this))
        )

        viewModel.nudgeEvent.observe(
            this,
            Observer(NudgeActionHandler2(this))
        )

        viewModel.loadingLiveData.observe(
            this,
            Observer(PaymentProgressDialogToggle(this))
        )

        viewModel.toastEvent.observe(
            this,
            Observer(ToastDisplayAction(this))
        )

        viewModel.errorEvent.observe(
            this,
            Observer(ErrorDisplayAction(this))
        )

        viewModel.popupDetailsEvent.observe(
            this,
            Observer(OpenRupifiWebViewAction(this))
        )

        viewModel.infoMessage.observe(
            this,
            Observer(InfoMessageObserver(this))
        )

        viewModel.toggleEvent.observe(
            this,
            Observer(StatusMessageObserver(this))
        )

        viewModel.actionEvent.observe(
            this,
            Observer(ActionEventObserver(this))
        )
    }

    /**
     * Null errors are skipped; otherwise the text is shown as a toast at once rather than through
     * toastEvent.
     */
    override fun showErrorMessage(error: String?) {
        error?.let {
            showToast(HPToastPOJO(it))
        }
    }
}
