package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.flowfactory.interfaces.BankTransferPollingHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM

class BankTransferPollingHandlerImpl : BankTransferPollingHandler {

    /**
     * This function is responsible for getting the bank transfer polling view
     *
     * @param context                   From the Caller
     * @param trackId                   From makePaymentTransaction
     * @param message                   Show the message when bank transfer is selected
     * @param bankTransferDetails       Details of image to show in the bank transfer polling view
     */
    private fun handleBankTransferData(context: Context, trackId: String, message: String, bankTransferDetails: BankTransferDetails): Intent {
        // All flows open PaymentsActivity. The "handle" extra selects the page, and "page_data"
        // carries that page's payload.
        val intent = Intent(context, PaymentsActivity::class.java)
        intent.putExtra("handle", "page_bank_transfer_polling")
        // A missing image URL becomes an empty string, while the full details object is still
        // passed alongside it.
        intent.putExtra(
            "page_data",
            BankVerificationIM.get(
                trackId,
                message,
                bankTransferDetails.imageUrl ?: "",
                bankTransferDetails,
                ""
            )
        )
        // track_id is also set at the intent level, outside page_data, as the other flows do.
        intent.putExtra("track_id", trackId)
        return intent
    }

    /**
     * This function is responsible for decision making in case of bank transfer polling is selected
     *
     * @param context                   From the Caller
     * @param makePaymentTransaction    For tracking id and images to show
     */
    override fun generateBankTransferPollingFlowIntent(context: Context, makePaymentTransaction: MakePaymentTransaction): Intent {
        val trackId = makePaymentTransaction.trackId
        val message = makePaymentTransaction.message
        val bankTransferDetails = makePaymentTransaction.bankTransferDetails
        // All three values are required, and any null one throws rather than showing a partial
        // page. An empty message or trackId still passes this check.
        if (trackId == null || message == null || bankTransferDetails == null) {
            throw RuntimeException("[CRASH] bank transfer data not sent")
        } else {
            return handleBankTransferData(context, trackId, message, bankTransferDetails)
        }
    }
}
