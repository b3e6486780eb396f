/*
 * Verification screen for UPI payments. startActivityForResult puts an InitModel into the intent.
 * onCreate inflates the layout, builds the repository and view model from that model and observes
 * paymentStatusLD through statusObserver. The observer either finishes with the result or reveals
 * the progress view. setResultAndFinish returns the view model's verificationResult under
 * COMM_MODEL with RESULT_OK.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zomato.lifecycle.ChangeObserver
import com.zomato.lifecycle.observeChanges
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel

class UPIVerificationActivity : PaymentVerificationActivity() {

    // statuses 0 and 1 close the screen with the result, 2 shows the progress view
    private val statusObserver : ChangeObserver<Int> = ChangeObserver { status ->
        when (status) {
            0, 1 -> {
                setResultAndFinish()
            }
            // Any status other than 0, 1 or 2 is ignored and leaves the screen unchanged.
            2 -> {
                findViewById<View>(R.id.renamedprogress_view).visibility = View.VISIBLE
            }
        }
    }

    /** A new payment status (codes as statusObserver reads them); null is ignored. */
    fun onStatusChanged(status: Int?) {
        status?.let { statusObserver.onChanged(it) }
    }

    override val trackId: String
        get() {
            val initModel = intent.extras?.get(INIT_MODEL)
            // A missing or differently typed extra, or a null trackId, yields an empty string
            // rather than an exception.
            return if (initModel is InitModel) initModel.trackId ?: "" else ""
        }

    private fun setUpArchitectureComponents() {
        // Unlike trackId, this cast requires the extra: a missing or differently typed InitModel
        // throws here during onCreate.
        val initModel = intent.extras?.get(INIT_MODEL) as InitModel
        repository = PaymentVerificationRepository(PaymentStatusFetcherImpl(), initModel)
        // ViewModelProvider returns the stored view model after a configuration change, so the
        // factory lambda runs only when none exists yet.
        verificationViewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory { PaymentVerificationViewModel(repository, initModel, application.resources) }).get(PaymentVerificationViewModel::class.java)
        verificationViewModel.paymentStatusLD.observeChanges(this, statusObserver)


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_verification_payment)
        setUpArchitectureComponents()

        // Must follow setUpArchitectureComponents, which assigns verificationViewModel.
        findViewById<ZTextView>(R.id.renamedverification_loading_msg).text = verificationViewModel.verificationLoadingMsg
    }

    override fun setResultAndFinish() {
        val intent = Intent().apply {
            putExtra(COMM_MODEL, verificationViewModel.verificationResult)
        }
        // RESULT_OK is used on every path through here, including user cancellation, so the caller
        // tells outcomes apart through the COMM_MODEL extra.
        setResult(RESULT_OK, intent)
        finish()
    }


    companion object {

        const val COMM_MODEL = "comm_model"
        private const val INIT_MODEL = "init_model"

        @JvmStatic
        fun startActivityForResult(activity: Activity, initModel: InitModel, paymentRequestCode: Int) {
            val intent = Intent(activity, UPIVerificationActivity::class.java)
            intent.putExtra(INIT_MODEL, initModel)
            // The caller receives the result in its onActivityResult under paymentRequestCode.
            return activity.startActivityForResult(intent, paymentRequestCode)
        }
    }
}
