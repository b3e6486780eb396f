/*
 * Shows the wallet detail screen, made of a widget list, an amount field and a place-order
 * control, all driven by WalletVM. onCreate sets the layout and a fixed title style, and wires
 * click, text and payment callbacks to small action objects. It then subscribes each view-model
 * LiveData to a handler before handing the intent extras to the view model and loading the wallet.
 * Payment callbacks from the base activity go to the view model, and picking a different payment
 * instrument reloads wallet details on the view model's IO dispatcher.
 */
package com.elsavo.app.v2.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.google.gson.JsonObject
import com.elsavo.app.databinding.WalletBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.setOnEditorDone
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.reportissues.ReportIssueClickListener
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument

class HPWalletDetailActivity : BaseHPActivity() {
    
    companion object {
        /**
         * A result with this request code finishes the activity whatever its result code; any
         * other request code goes to the base handler.
         */
        const val REQUEST_CODE_CLOSE = 0
    }
    
    /**
     * Lazy, so the first access in onCreate both inflates and sets the content view, and later
     * accesses return the same binding.
     */
    val binding: WalletBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_wallet_detail)
    }

    lateinit var viewModel: WalletVM
    lateinit var widgetAdapter: HPWidgetAdapter
    
    private val getBinding get() = binding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CLOSE) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Scoped to this activity through ViewModelProvider, so the same WalletVM instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this).get(WalletVM::class)
        widgetAdapter = HPWidgetAdapter()
        
        getBinding.recycler.adapter = widgetAdapter
        setPageName("wallet")
        
        getBinding.title.text = getString(R.string.elsavo_credits_small)
        getBinding.title.setTextColor(Color.parseColor("#1C1C1C"))
        getBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        getBinding.title.letterSpacing = 0f
        
        getBinding.backHiv.setOnViewClick(DetailBackClickAction(this))
        getBinding.button.setOnClickListener(ReportIssueClickListener(this, 25))

        val amountInput = getBinding.amountEditText
        amountInput.addTextChangedListener(AmountTextWatcher(this))
        amountInput.setOnEditorDone(DetailAmountSubmitAction(this))

        // The place-order control reports default-method changes, status updates and tooltip taps
        // through action objects that hold this activity.
        getBinding.placeOrder.apply {
            onDefaultPaymentMethodChange = AmountAnalyticsAction(this@HPWalletDetailActivity)
            onStatusUpdate = DetailPlaceOrderStatusAction(this@HPWalletDetailActivity)
            onToolTipCTAClicked = DetailRedirectAction(this@HPWalletDetailActivity)
        }

        viewModel.run {
            // Each observer is bound to this activity's lifecycle; every handler is cast to (Any?)
            // -> Unit so FunctionObserver can pass any value type to it.
            walletWidgets.observe(this@HPWalletDetailActivity, FunctionObserver(WalletListSubmitLambda(this@HPWalletDetailActivity) as (Any?) -> Unit))
            progressEvent.observe(this@HPWalletDetailActivity, FunctionObserver(WalletDetailProgressHandler(this@HPWalletDetailActivity) as (Any?) -> Unit))
            walletEvent.observe(this@HPWalletDetailActivity, FunctionObserver(WalletDetailWalletHandler(this@HPWalletDetailActivity) as (Any?) -> Unit))
            errorBundleEvent.observe(this@HPWalletDetailActivity, FunctionObserver(WalletDetailErrorBundleHandler(this@HPWalletDetailActivity) as (Any?) -> Unit))
            toastEvent.observe(this@HPWalletDetailActivity, FunctionObserver(WalletDetailToastHandler(this@HPWalletDetailActivity) as (Any?) -> Unit))
            errorDisplayEvent.observe(this@HPWalletDetailActivity, FunctionObserver(WalletDetailErrorDisplay(this@HPWalletDetailActivity) as (Any?) -> Unit))
            amountValidEvent.observe(this@HPWalletDetailActivity, FunctionObserver(WalletLoadingObserver(this@HPWalletDetailActivity) as (Any?) -> Unit))
            errorMessageEvent.observe(this@HPWalletDetailActivity, FunctionObserver(WalletMessageObserver(this@HPWalletDetailActivity) as (Any?) -> Unit))
            topUpRailEvent.observe(this@HPWalletDetailActivity, FunctionObserver(TopUpRailObserver(this@HPWalletDetailActivity) as (Any?) -> Unit))
            redirectionEvent.observe(this@HPWalletDetailActivity, FunctionObserver(RedirectionLambda(this@HPWalletDetailActivity) as (Any?) -> Unit))
            toolbarDataEvent.observe(this@HPWalletDetailActivity, FunctionObserver(QuickLinksToolbarBinder(this@HPWalletDetailActivity) as (Any?) -> Unit))
            bottomContainerEvent.observe(this@HPWalletDetailActivity, FunctionObserver(BottomContainerBinder(this@HPWalletDetailActivity) as (Any?) -> Unit))
            rechargeResponseEvent.observe(this@HPWalletDetailActivity, FunctionObserver(PaymentTriggerLambda(this@HPWalletDetailActivity) as (Any?) -> Unit))
            paymentAmountWithSourceEvent.observe(this@HPWalletDetailActivity, FunctionObserver(PaymentAmountWithSourceLambda(this@HPWalletDetailActivity) as (Any?) -> Unit))
            trackingEvent.observe(this@HPWalletDetailActivity, FunctionObserver(PaymentAmountLambda(this@HPWalletDetailActivity) as (Any?) -> Unit))
            placeOrderStatusEvent.observe(this@HPWalletDetailActivity, FunctionObserver(PlaceOrderStatusLambda(this@HPWalletDetailActivity) as (Any?) -> Unit))
            refreshEvent.observe(this@HPWalletDetailActivity, FunctionObserver(PlaceOrderResetLambda(this@HPWalletDetailActivity) as (Any?) -> Unit))
        }

        // The extras reach the view model before the first loadWallet call; a null intent passes
        // null.
        viewModel.onInitArguments(intent?.extras)
        viewModel.loadWallet(true)
    }

    override fun onPaymentStatusChanged(status: String?) {
        // Transactions are reset only for a status the view model counts as finished; other
        // statuses do nothing here.
        if (viewModel.isPaymentFinished(status)) {
            viewModel.resetTransactions()
        }
    }

    override fun applyHeaderColor(useGradient: Boolean, data: GradientColorData?) {
        setStatusBarColor("#E4EEFA".parseColorOrNull()!!, true)
    }

    /**
     * Sends an UPDATE_PAYMENT_STATUS redirection whose payload is a one-key JSON object, e.g.
     * {"PaymentGuid":"abc"}, then reports success for that guid to the view model.
     */
    override fun updatePaymentStatus(paymentGuidStr: String) {
        val json = JsonObject()
        json.addProperty("PaymentGuid", paymentGuidStr)
        RedirectionController.handleActivityAction(
            this,
            RedirectionController.RedirectionRequest("UPDATE_PAYMENT_STATUS", json.toJsonString(), arrayOf())
        )
        viewModel.onPaymentSuccess(paymentGuidStr)
    }

    /**
     * A null message is dropped; otherwise it is set synchronously on toastEvent so its observer
     * receives it.
     */
    override fun showMessage(message: String?) {
        if (message != null) {
            viewModel.toastEvent.setValue(HPToastPOJO(message))
        }
    }

    override fun onPaymentResult(paymentGuidStr: String, status: String?) {
        viewModel.onPaymentFailure(paymentGuidStr, status)
    }

    /**
     * Errors are passed on as cancellations, and a null message becomes an empty string.
     */
    override fun onPaymentError(paymentGuidStr: String, msg: String?) {
        viewModel.onPaymentCancelled(paymentGuidStr, msg.orEmpty())
    }

    /**
     * The type is ignored; every refresh reloads the wallet with true, as the first load does.
     */
    override fun refreshWallet(type: String) {
        viewModel.loadWallet(true)
    }

    override fun onPaymentInstrumentSelected(instrument: PaymentInstrument?) {
        // Instruments are compared by payment method id, so choosing the same method again, or
        // null twice, stores the instrument without a reload.
        if (viewModel.selectedInstrument?.paymentMethodId != instrument?.paymentMethodId) {
            viewModel.selectedInstrument = instrument
            // The loader is built and invoked inside the coroutine with false, the signed-in
            // account id if known, the current recharge amount and the new instrument's method id
            // and type.
            viewModel.viewModelScope.launch(
                viewModel.ioDispatcher,
                block = { WalletDetailsLoader(
                    viewModel,
                    false,
                    SignedInUserCache.signedInUserResponse?.account?.accountId,
                    viewModel.rechargeAmount,
                    instrument?.paymentMethodId,
                    instrument?.paymentMethodType,
                )() }
            )
        } else {
            // With the same method id, the new object still replaces the old one, so later reads
            // see its fields.
            viewModel.selectedInstrument = instrument
        }
    }
}
