package payments.zomato.paymentkit.adcbtouchpoints.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.repository.ADCBTouchPointsRepository
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModelFactory
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.databinding.PaymentsAdcbTouchpointsActivityBinding
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.verification.view.GenericWebViewFragment

/**
 * Lets the user pay part of a card payment with the card's touch points ("payment_request" and
 * "card" extras). The touch points used go back with RESULT_OK in "extra_eligibility_info", the
 * extra the payment flow reads from eligibility screens (see CardCVVFragment).
 */
class ADCBTouchPointsActivity : PaymentsBaseActivity() {

    private lateinit var binding: PaymentsAdcbTouchpointsActivityBinding
    private lateinit var viewModel: ADCBTouchPointsViewModel
    private lateinit var paymentRequest: PaymentRequest
    private lateinit var card: ZCard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentRequest = intent.extras?.getSerializable("payment_request") as? PaymentRequest
            ?: throw RuntimeException("[CRASH] payment request not present")
        card = intent.extras?.getSerializable("card") as? ZCard
            ?: throw RuntimeException("[CRASH] card not present")

        viewModel = ViewModelProvider(
            this,
            ADCBTouchPointsViewModelFactory(this, paymentRequest, card, ADCBTouchPointsRepository())
        )[ADCBTouchPointsViewModel::class.java]

        binding = PaymentsAdcbTouchpointsActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewmodel(viewModel)
        setContentView(binding.root)

        binding.terms.setOnClickListener { viewModel.termsClicked() }
        viewModel.closeADCBView.observe(this) { onTouchPointsResult(it.toString()) }
        viewModel.openCVVPage.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { openCVVPage() }
        }
        viewModel.openTermsWebView.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { openTerms(it) }
        }
        if (savedInstanceState == null) viewModel.fetchPageData()
    }

    /** Closes the page with the touch points to use in the payment. */
    fun onTouchPointsResult(touchPoints: String) {
        val info = HashMap<String, String>(1)
        info["touchpoints_used"] = touchPoints
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_eligibility_info", info))
        finish()
    }

    private fun openCVVPage() {
        val intent = Intent(this, PaymentsFragmentContainerActivity::class.java)
        intent.putExtras(PaymentHandler.paymentMethodHandler.getMinimumCVVPageBundle(card, paymentRequest.transactionAmount))
        startActivityForResult(intent, REQUEST_CVV)
    }

    private fun openTerms(url: String) {
        binding.termsFragment.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.terms_fragment, GenericWebViewFragment.getInstance(GenericWebViewFragment.InstructionIM(url)), GenericWebViewFragment.TAG)
            .addToBackStack(GenericWebViewFragment.TAG)
            .commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CVV && resultCode == Activity.RESULT_OK) {
            viewModel.handleSuccessFromCVVPage()
        }
    }

    companion object {
        private const val REQUEST_CVV = 1
    }
}
