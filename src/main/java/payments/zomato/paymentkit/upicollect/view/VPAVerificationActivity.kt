package payments.zomato.paymentkit.upicollect.view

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
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository
import payments.zomato.paymentkit.verification.view.PaymentVerificationActivity
import payments.zomato.paymentkit.verification.viewmodel.PaymentVerificationViewModel

/**
 * Polls the status of a UPI collect request sent to the user's VPA, showing the polling texts the
 * server sent, and returns the result to the caller under COMM_MODEL.
 */
class VPAVerificationActivity : PaymentVerificationActivity() {

    // statuses 0 and 1 close the screen with the result, 2 shows the progress view
    private val statusObserver: ChangeObserver<Int> = ChangeObserver { status ->
        when (status) {
            0, 1 -> setResultAndFinish()
            2 -> findViewById<View>(R.id.renamedprogress_view).visibility = View.VISIBLE
        }
    }

    override val trackId: String
        get() {
            val initModel = intent.extras?.get(INIT_MODEL)
            return if (initModel is InitModel) initModel.trackId ?: "" else ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_verification_payment)

        val initModel = intent.extras?.get(INIT_MODEL) as InitModel
        repository = PaymentVerificationRepository(PaymentStatusFetcherImpl(), initModel)
        verificationViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory { PaymentVerificationViewModel(repository, initModel, application.resources) }
        ).get(PaymentVerificationViewModel::class.java)
        verificationViewModel.paymentStatusLD.observeChanges(this, statusObserver)

        // The polling page's own message, when the server sent one, replaces the generic text.
        val pollingData = intent.extras?.getSerializable(POLLING_DATA) as? PollingData
        findViewById<ZTextView>(R.id.renamedverification_loading_msg).text =
            pollingData?.message ?: verificationViewModel.verificationLoadingMsg
    }

    override fun setResultAndFinish() {
        val intent = Intent().apply {
            putExtra(COMM_MODEL, verificationViewModel.verificationResult)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val COMM_MODEL = "comm_model"
        private const val INIT_MODEL = "init_model"
        private const val POLLING_DATA = "polling_data"

        @JvmStatic
        fun startActivityForResult(activity: Activity, initModel: InitModel, pollingData: PollingData, requestCode: Int) {
            val intent = Intent(activity, VPAVerificationActivity::class.java)
            intent.putExtra(INIT_MODEL, initModel)
            intent.putExtra(POLLING_DATA, pollingData)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
