package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.flowfactory.interfaces.WalletInvokeHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class WalletInvokeHandlerImpl : WalletInvokeHandler {

    /**
     * Hands the payment to the wallet's app through PaymentsActivity. The wallet data is
     * mandatory and its absence throws, as the other flows do for their required data.
     */
    override fun generateWalletInvokeFlowIntent(context: Context, makePaymentTransaction: MakePaymentTransaction): Intent {
        val walletInvokeFlowData = makePaymentTransaction.walletInvokeFlowData
            ?: throw RuntimeException("[CRASH] wallet invoke data not sent")
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_wallet_invoke")
            putExtra("page_data", walletInvokeFlowData)
            putExtra("track_id", makePaymentTransaction.trackId)
        }
    }
}
