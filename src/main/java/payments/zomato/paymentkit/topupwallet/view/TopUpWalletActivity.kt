package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.databinding.PaymentsActivityTopUpWalletBinding
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.topupwallet.repository.TopUpWalletRepository
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel
import payments.zomato.paymentkit.wallets.ZWallet
import kotlin.math.ceil

/**
 * Recharge page of a top-up wallet: the amount to add and the payment method paying for it.
 * Opened with the "wallet" extra (and "recharge_amount", the least amount to add, from the
 * eligibility check); finishes with RESULT_OK once the recharge order is completed.
 */
class TopUpWalletActivity : PaymentsBaseActivity() {

    private lateinit var binding: PaymentsActivityTopUpWalletBinding
    private lateinit var viewModel: TopUpWalletViewModel
    private lateinit var wallet: ZWallet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wallet = intent.extras?.getSerializable("wallet") as? ZWallet
            ?: throw RuntimeException("[CRASH] wallet not present")
        val minRecharge = ceil(intent.extras?.getDouble("recharge_amount") ?: 0.0).toInt()

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TopUpWalletViewModel(TopUpWalletRepository(), wallet, resources, minRecharge) as T
        })[TopUpWalletViewModel::class.java]

        binding = PaymentsActivityTopUpWalletBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        binding.submitButton.setOnClickListener { onViewClicked(this, it) }
        binding.paymentMethodButtonChange.setOnClickListener { viewModel.changePaymentMethod() }

        viewModel.submitButtonText.observe(this) { setSubmitText(binding, it) }
        viewModel.submitButtonLoader.observe(this) { setSubmitLoading(binding, it) }
        viewModel.isSubmitEnabled.observe(this) { binding.submitButton.setButtonEnabled(it == true) }
        viewModel.showToast.observe(this) { showToast(it) }
        viewModel.fetchDefault.observe(this) { onDefaultFetchRequested(this, it) }
        viewModel.showPaymentMethodsScreen.observe(this) { onPaymentMethodRequested(this, it) }
        viewModel.proceedToPay.observe(this) {
            if (it == true) {
                viewModel.proceedToPayHandled()
                viewModel.createOrder()
            }
        }
        viewModel.rechargeOrderId.observe(this) { orderId -> orderId?.let { viewModel.completeOrder(it) } }
        viewModel.isRechargeSuccessful.observe(this) { onRechargeCompleted(this, it) }
    }

    fun showToast(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        viewModel.toastShown()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_PAYMENT_METHOD && resultCode == Activity.RESULT_OK && data != null) {
            setPaymentInstrument(this, PaymentFunctionsHelper.getPaymentInstrument(data))
        }
    }

    private fun fetchDefaultPaymentMethod() {
        PaymentHandler.functionsHandler.fetchDefaultPaymentMethod(object : PaymentsResponseListener.DefaultPaymentMethod {
            override fun onStart() {
                viewModel.showFullPageLoader()
            }

            override fun defaultPaymentMethod(defaultPaymentInformation: DefaultPaymentInformation) {
                viewModel.removeFullPageLoader()
                viewModel.defaultFetched(defaultPaymentInformation.paymentInstrument)
            }

            override fun onError(message: String?) {
                viewModel.showErrorScreen()
            }
        }, DefaultPaymentMethodRequest(amount = viewModel.amountField.value), this)
    }

    companion object {
        private const val REQUEST_SELECT_PAYMENT_METHOD = 1

        @JvmStatic
        fun setSubmitText(binding: PaymentsActivityTopUpWalletBinding, text: String?) {
            binding.submitButton.setText(text ?: "")
        }

        @JvmStatic
        fun setSubmitLoading(binding: PaymentsActivityTopUpWalletBinding, isLoading: Boolean?) {
            binding.submitButton.setLoading(isLoading == true)
        }

        @JvmStatic
        fun setPaymentInstrument(activity: TopUpWalletActivity, instrument: PaymentInstrument?) {
            instrument?.let { activity.viewModel.updatePaymentInstrumentOnUI(it) }
        }

        /** A completed recharge closes the page with RESULT_OK so the caller refreshes the wallet. */
        @JvmStatic
        fun onRechargeCompleted(activity: TopUpWalletActivity, isSuccessful: Boolean?) {
            if (isSuccessful == true) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("wallet", activity.wallet))
                activity.finish()
            }
        }

        @JvmStatic
        fun onViewClicked(activity: TopUpWalletActivity, view: View?) {
            activity.viewModel.submitClicked()
        }

        /** Opens the payment options page to pick the method paying for the recharge. */
        @JvmStatic
        fun onPaymentMethodRequested(activity: TopUpWalletActivity, show: Boolean?) {
            if (show != true) return
            activity.viewModel.paymentMethodScreenShown()
            val intent = PaymentOptionsUtils.getPaymentsPageIntent(activity)
            intent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
            intent.putExtra("payment_method_request", PaymentMethodRequest(amount = activity.viewModel.amountField.value))
            activity.startActivityForResult(intent, REQUEST_SELECT_PAYMENT_METHOD)
        }

        @JvmStatic
        fun onDefaultFetchRequested(activity: TopUpWalletActivity, fetch: Boolean?) {
            if (fetch != true) return
            activity.viewModel.defaultFetchExecuted()
            activity.fetchDefaultPaymentMethod()
        }
    }
}
