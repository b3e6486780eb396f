package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.DirectPollingHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.InitModel

class DirectPollingHandlerImpl : DirectPollingHandler {

    /**
     * This function is responsible for getting the direct polling view
     *
     * @param context                   From the Caller
     * @param initModel                 Page data from makePaymentTransaction and trackId
     * @param upiVerifyApiResponse      Polling data to know the polling time and url etc
     */
    private fun showVPAVerificationView(context: Context, initModel: InitModel, upiVerifyApiResponse: PollingData): Intent {
        // Both models go into one Bundle under page_data, so the page reads them by these keys.
        val bundle = Bundle().apply {
            putSerializable("init_model", initModel)
            putSerializable("polling_data", upiVerifyApiResponse)
        }
        val intent = Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_direct_polling")
            putExtra("page_data", bundle)
            putExtra("track_id", initModel.trackId)
        }

        return intent
    }

    /**
     * This function is responsible for decision making in case of direct polling is selected
     *
     * @param context                   From the Caller
     * @param makePaymentTransaction    For tracking id and polling page data
     */
    override fun generateDirectPollingFlowIntent(context: Context, makePaymentTransaction: MakePaymentTransaction): Intent {
        // Polling data is mandatory and throws if absent. A missing trackId only falls back to an
        // empty string.
        val upiVerifyApiResponse = makePaymentTransaction.pollingData ?: throw RuntimeException("[CRASH] Polling page data not sent")
        val trackId = makePaymentTransaction.trackId ?: ""
        // This InitModel is built with a fixed "upi_collect" type and the back-button dialog data
        // from the transaction. Only trackId varies with the response.
        val initModel = InitModel(
            trackId,
            "",
            false,
            null,
            makePaymentTransaction.backButtonDialogData,
            "upi_collect"
        )
        return showVPAVerificationView(context, initModel, upiVerifyApiResponse)
    }
}
