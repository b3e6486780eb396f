/*
 * Drives a payment verification screen on top of an IPaymentVerificationRepository. Construction
 * logs a tracking event and starts repo polling, so creating the view model begins verification.
 * Status and result are read from the repo on every access, while the loading text and
 * cancel-dialog data come from the InitModel. A separate LiveData controls whether transfer
 * instructions are shown.
 */
package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.IPaymentVerificationRepository
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository

class PaymentVerificationViewModel(private val repo: IPaymentVerificationRepository, private val initModel: InitModel, val resources: Resources) : ViewModel(), IVerificationActivityVM {

    // Live Data
    private val showInstructionLD = MutableLiveData<Boolean>()

    /**
     * Instructions start hidden. Polling begins once per instance, at construction.
     */
    init {
        showInstructionLD.value = false
        track("SDKPollingStarted", initModel.trackId)
        repo.startPolling()
    }

    fun showInstructionLD() : LiveData<Boolean> = showInstructionLD

    /**
     * These getters delegate on each read, so they reflect the repo's current LiveData and result
     * rather than a value captured at construction.
     */
    override val paymentStatusLD: LiveData<Int>
        get() = repo.paymentStatusLD()

    override val verificationResult: PaymentVerificationCommModel
        get() = repo.getVerificationResult()

    override val verificationLoadingMsg: String
        get() = initModel.verificationMessage

    override val dialogPositiveButtonText: String
        get() = resources.getString(R.string.yes)

    override val dialogNegativeButtonText: String
        get() = resources.getString(R.string.no)

    override val cancelTransactionDialogMsg: String
        get() = resources.getString(R.string.payment_cancel_transaction)

    override fun paymentCancelledByUser() { repo.setUserCancelled() }

    /**
     * Requires backButtonDialogData to be set on the InitModel; a null value throws
     * NullPointerException.
     */
    override fun paymentCancelDialogData() : AlertData = initModel.backButtonDialogData!!

    // Instruction function
    fun getInstructionUrl() : String = if(initModel is BankVerificationIM) initModel.transferInstructionUrl ?: "" else ""
    fun makeInstructionVisible() { showInstructionLD.value = true }
    fun makeInstructionInvisible() { showInstructionLD.value = false }

    /**
     * Has an effect only when the repo is a PaymentVerificationRepository; with any other
     * implementation this is a no-op.
     */
    fun stopExpiryCountdown() { (repo as? PaymentVerificationRepository)?.stopExpiryCountdown() }
}
