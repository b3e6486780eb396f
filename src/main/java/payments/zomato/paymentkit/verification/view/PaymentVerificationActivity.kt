/*
 * Base screen for a payment still being verified, where leaving means cancelling the transaction.
 * Subclasses supply trackId, assign repository and verificationViewModel, and implement
 * setResultAndFinish. A back press is tracked and opens a confirmation dialog. That dialog is
 * either an alert built from the view model's dialog data or, when there is none, a ZCustomDialog
 * with view-model texts. Confirming sends a user_cancellation request, and once it resolves the
 * view model is told and the subclass finishes with its result.
 */
package payments.zomato.paymentkit.verification.view

import com.zomato.commons.network.NetworkResource
import com.zomato.lifecycle.observeChanges
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.cancellation.PaymentCancellation
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.ui.dialogs.ZCustomDialog
import payments.zomato.paymentkit.verification.data.PaymentVerificationRepository
import payments.zomato.paymentkit.verification.viewmodel.IVerificationActivityVM

abstract class PaymentVerificationActivity : PaymentsBaseActivity() {

    abstract val trackId: String

    /**
     * Both lateinit fields must be assigned by the subclass before onBackPressed or onDestroy run,
     * or access throws UninitializedPropertyAccessException.
     */
    lateinit var repository: PaymentVerificationRepository

    lateinit var verificationViewModel: IVerificationActivityVM

    abstract fun setResultAndFinish()

    private fun cancelTransactionDialog() {
        // Dialog data from the view model takes priority; the local ZCustomDialog appears only
        // when it is null.
        if (verificationViewModel.paymentCancelDialogData() != null) {
            AlertDialogHelper.showAlert(verificationViewModel.paymentCancelDialogData(), this, fun(clickedButton: ButtonData?) {
                // Only the skip_online_payment action cancels the transaction; any other button
                // action is resolved generically, and a button without an action does nothing.
                if (clickedButton?.clickAction?.actionType == "skip_online_payment") {
                    handleUserCancellation(trackId, null)
                } else {
                    clickedButton?.clickAction?.let { resolveActionItem(this, it) }
                }
            }, null,null)
        } else {
            // The listener is held strongly here and passed to the builder.
            val listener = object : ZCustomDialog.DialogClickListener {
                override fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog) {
                    trackPollingPage("SDKPollingPageBackConfirmed")
                    handleUserCancellation(trackId, zCustomDialog)
                }

                override fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog) {
                    trackPollingPage("SDKPollingPageBackDeclined")
                    zCustomDialog.dismiss()
                }
            }

            listener.run {
                ZCustomDialog.Builder(this@PaymentVerificationActivity)
                    .setMessage(verificationViewModel.cancelTransactionDialogMsg)
                    .setPositiveButtonText(verificationViewModel.dialogPositiveButtonText)
                    .setNegativeButtonText(verificationViewModel.dialogNegativeButtonText)
                    .setDialogClickListener(this)
                    .show().setCancelable(false)
            }
        }
    }

    private fun handleUserCancellation(trackId: String, dialog: ZCustomDialog?) {
        // The reason is fixed to user_cancellation, and trackId identifies the transaction to
        // cancel.
        val paymentCancellation = PaymentCancellation(CancellationRequest(trackId, "user_cancellation"), PaymentsGlobalStore.getGlobalService())
        paymentCancellation.cancellationResult.observeChanges(this@PaymentVerificationActivity) { resource ->
            when (resource.status) {
                // Only the fallback dialog shows a loader; from the alert path the dialog is null,
                // so nothing is shown while the request runs.
                NetworkResource.Status.LOADING -> dialog?.showLoader()
                // Success and error are handled alike, so the screen closes and returns its result
                // even when the cancellation request fails.
                NetworkResource.Status.SUCCESS, NetworkResource.Status.ERROR -> {
                    verificationViewModel.paymentCancelledByUser()
                    onTransactionCancelled(dialog)
                }
                else -> {}
            }
        }

        paymentCancellation.cancelTransaction()
    }

    private fun onTransactionCancelled(dialog: ZCustomDialog?) {
        dialog?.removeLoader()
        dialog?.dismiss()
        setResultAndFinish()
    }

    private fun trackPollingPage(action: String) {
        track(action, trackId)
    }

    override fun onBackPressed() {
        trackPollingPage("SDKPollingPageBackPressed")
        // super.onBackPressed is not called, so back never leaves the screen directly; it only
        // starts the cancellation flow.
        cancelTransactionDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling is stopped on destroy so the repository stops fetching status once the screen is
        // gone; a recreated screen keeps polling.
        if (!isChangingConfigurations) {
            repository.stopPolling()
        }
    }

}
