/*
 * Runs the order payment screen: it inflates the layout, lists widgets in a RecyclerView and
 * connects fourteen view model LiveData streams to observer objects. After reading the intent
 * extras it either reports a missing order or resumes the payment in a coroutine on the view
 * model's dispatcher. Success, failure and cancel callbacks go back to the view model and each
 * logs a tracking event; a method selection updates the interactor's payment info and refreshes
 * the UI.
 */
package com.elsavo.app.v2.popup.hppayment

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.PlaceOrderSheetBindingBase
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPPaymentActivity : BaseHPActivity() {

    /**
     * Assigned in onCreate; the payment callbacks below use it, so they need onCreate to have run
     * first.
     */
    lateinit var viewModel: HPPaymentVM
    /**
     * The first getBinding call runs setContentView and makes the layout this activity's content,
     * so it must come after super.onCreate, as it does in onCreate.
     */
    private val bindingLazy: PlaceOrderSheetBindingBase by lazy {
        DataBindingUtil.setContentView<PlaceOrderSheetBindingBase>(this,
        R.layout.activity_hp_payment)
    }
    private val layoutManagerLazy: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    /**
     * Created before the binding is set up because the RecyclerView gets this adapter there;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var widgetAdapter: HPWidgetAdapter

    fun getBinding(): PlaceOrderSheetBindingBase {
        return bindingLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is locked on every API level except 26, where the requested orientation is left
        // as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        widgetAdapter = HPWidgetAdapter()
        getBinding().apply {
            this.recyclerView.layoutManager = layoutManagerLazy
            this.recyclerView.adapter = widgetAdapter
            this.closeButton.setOnClickListener(DispatchClickListener(this@HPPaymentActivity, 13))
            this.backButton.setOnClickListener(ReportIssueClickListener(this@HPPaymentActivity, 11))
        }
        // The view model is scoped to this activity, so it outlives configuration changes, and
        // viewModelScope below is cancelled only when it is cleared.
        viewModel = ViewModelProvider(this).get(HPPaymentVM::class)

        // Each stream gets one of four observer types, each built from this activity and an
        // integer from 0 to 3; no pair of type and integer repeats across the fourteen
        // registrations. All are tied to this activity's lifecycle, so they stop when it is
        // destroyed.
        viewModel.widgetsData.observe(this,
            PaymentLiveDataObserver(
                this@HPPaymentActivity,
                0
            )
        )
        viewModel.placeOrderData.observe(this,
            PaymentToastObserver(
                this@HPPaymentActivity,
                1
            )
        )
        viewModel.paymentStatusData.observe(this,
            PaymentStatusObserver(this@HPPaymentActivity, 1)
        )
        viewModel.paymentUpdateData.observe(this,
            PaymentUpdateObserver(
                this@HPPaymentActivity,
                1
            )
        )
        viewModel.screenStateData.observe(this,
            PaymentLiveDataObserver(this@HPPaymentActivity, 2))
        viewModel.orderSummaryData.observe(this, PaymentToastObserver(this@HPPaymentActivity,
            2
        ))
        viewModel.paymentResultData.observe(this,
            PaymentStatusObserver(this@HPPaymentActivity, 2))
        viewModel.paymentMethodData.observe(this,
            PaymentUpdateObserver(this@HPPaymentActivity, 2))
        viewModel.loaderData.observe(this,
            PaymentLiveDataObserver(this@HPPaymentActivity, 3))
        viewModel.toastData.observe(this,
            PaymentToastObserver(this@HPPaymentActivity, 3))
        viewModel.messageData.observe(this,
            PaymentToastObserver(this@HPPaymentActivity, 0))
        viewModel.errorData.observe(this,
            PaymentStatusObserver(this@HPPaymentActivity, 0)
        )
        viewModel.finishData.observe(this,
            PaymentUpdateObserver(
                this@HPPaymentActivity,
                0
            )
        )
        viewModel.navigationData.observe(this,
            PaymentLiveDataObserver(
                this@HPPaymentActivity,
                1
            )
        )

        // The place-order view reports default payment method changes and status updates through
        // these handler objects, each holding this activity.
        getBinding().placeOrderView.apply {
            this.onDefaultPaymentMethodChange = PaymentMethodChangeHandler(this@HPPaymentActivity)
            this.onStatusUpdate = PaymentStatusUpdateHandler(this@HPPaymentActivity)
        }

        BaseHPActivity.trackScreen(this@HPPaymentActivity, "order")
        // Extras are handled before paymentInfo is read; a null intent passes null extras.
        viewModel.handleExtras(intent?.extras)
        (viewModel.getInteractor() as HPPaymentInteractor).paymentInfo.let {
            // A null paymentInfo or an empty orders list shows the Order not found toast and
            // clears loading; with one or more orders ResumeCoroutine runs on the view model's
            // dispatcher inside viewModelScope.
            if (it?.orders.isNullOrEmpty()) {
                viewModel.toastData.setValue(HPToastPOJO("Order not found"))
                viewModel.setLoading(false)
            } else viewModel.viewModelScope.launch(viewModel.dispatcher) {
                if (it != null) ResumeCoroutine(it, viewModel).run()
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Both arguments are ignored: the status bar is always set to black with alpha 0x80, about 50
     * percent opacity.
     */
    override fun applyHeaderColor(isLightTheme: Boolean, gradientData: GradientColorData?) {
        setStatusBarColor(
            Color.parseColor("#80000000"),
            true
        )
    }

    /**
     * Only the toast and the event are produced here; no coroutine is started.
     */
    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
        viewModel.toastData.setValue(
            HPToastPOJO(msg)
        )
        BaseHPVM.trackEvent("hp_payment_kit_response", mapOf("source" to "order_payments",
            "response" to "cancelled", "payment_guid" to paymentGuidStr))
    }

    /**
     * The failure is handled in a coroutine, while the event is logged at once, without waiting
     * for it to finish.
     */
    override fun onPaymentFailed(paymentGuidStr: String, message: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            OnPaymentFailureCoroutine(
                viewModel, paymentGuidStr,
                message
            ).run()
        }
        BaseHPVM.trackEvent("hp_payment_kit_response", mapOf("source" to "order_payments",
            "response" to "failed", "payment_guid" to paymentGuidStr))
    }

    /**
     * The instrument is marked fetched even when it is null; if paymentInfo is null both
     * assignments are skipped, but the UI refresh still runs.
     */
    override fun onPaymentMethodSelected(paymentInstrument: PaymentInstrument?) {
        (viewModel.getInteractor() as HPPaymentInteractor).apply {
            this.paymentInfo?.paymentInstrument = paymentInstrument
            this.paymentInfo?.paymentInstrumentFetched = true
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.updateUiSuspend()
            }
        }
    }

    /**
     * Completion runs in a coroutine on the view model's dispatcher; the event is logged without
     * waiting for it.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            OnPaymentCompletedCoroutine(
                viewModel, paymentGuidStr
            ).run()
        }
        BaseHPVM.trackEvent("hp_payment_kit_response", mapOf("source" to "order_payments",
            "response" to "success", "payment_guid" to paymentGuidStr))
    }

    /**
     * The message goes through toastData, so it shows only through that stream's observer.
     */
    override fun showGenericError() {
        viewModel.run {
            toastData.setValue(HPToastPOJO(resourceProvider.getString(R.string.oops_something_went_wrong_please_try_again)))
        }
    }

    /**
     * Unlike the other messages, this one is shown directly; a null message is dropped.
     */
    override fun showMessage(message: String?) {
        if (message != null) {
            this.showToast(HPToastPOJO(message))
        }
    }

    /**
     * With no call to super, the system back key does nothing on this screen.
     */
    override fun onBackPressed() {
        //NO BACK PRESS
    }
}
