/*
 * Declares what a payment verification screen reads from its view model: the observable payment
 * status, the final result, the loading and dialog texts, and the hooks for user cancellation and
 * the cancel-dialog data.
 */
package payments.zomato.paymentkit.verification.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

interface IVerificationActivityVM {
    val paymentStatusLD: LiveData<Int>
    val verificationResult: PaymentVerificationCommModel
    val verificationLoadingMsg: String
    val dialogPositiveButtonText: String
    val dialogNegativeButtonText: String
    val cancelTransactionDialogMsg: String
    fun paymentCancelledByUser()
    fun paymentCancelDialogData() : AlertData
}
