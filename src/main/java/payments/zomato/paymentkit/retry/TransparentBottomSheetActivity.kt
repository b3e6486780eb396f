/*
 * Opens one of two bottom sheets over a transparent activity, chosen by the "page_type" extra and
 * filled from the "page_data" bundle, and passes activity results on to whichever sheet is
 * showing. onCreate opens a sheet only on first creation, because after recreation the fragment
 * manager restores the sheet on its own. onActivityResult finds sheets by the tags used when
 * showing them, so the tags in the show calls and in the lookups must stay the same.
 */
package payments.zomato.paymentkit.retry

import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class TransparentBottomSheetActivity : BaseTransparentActivity() {

    /**
     * A null or unrecognised page type opens nothing and leaves the activity empty.
     */
    private fun handlePageType(pageType: String?, data: Bundle?) {
        when (pageType) {
            "retry_page_type" -> handleRetry(data)
            "payment_options_bottomsheet_page_type" -> handlePaymentOptionsBottomSheetPage(data)
        }
    }

    private fun handlePaymentOptionsBottomSheetPage(data: Bundle?) {
        // Throws when the request is missing or is not a PaymentMethodRequest, and also when the
        // request is present but the "endpoint" string is missing, with the same message in both
        // cases.
        val paymentMethodRequest = data?.getSerializable("payment_method_request")
            (paymentMethodRequest as? PaymentMethodRequest)?.let { paymentMethodRequest ->
                val endpoint = data?.getString("endpoint")?: throw RuntimeException("[CRASH] payment methods request not present")
                        PaymentOptionsBottomSheet.getInstance(paymentMethodRequest, endpoint)
                            .show(supportFragmentManager, "PaymentOptionsBottomSheet")
                    } ?: kotlin.run {
                        throw RuntimeException("[CRASH] payment methods request not present")
                    }
    }

    private fun handleRetry(data: Bundle?) {
        // Null data opens nothing; otherwise the whole bundle is passed on together with the
        // global retry flow version.
        data?.let {
            RetryV2BottomSheetFragment.newInstance(it, PaymentsGlobalStore.retryFlowVersion)
                .show(supportFragmentManager, "RetryV2BottomSheetFragment")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The payment options sheet is checked first, then the retry v2 sheet, then the
        // "retry_fragment" tag, and only the first match receives the result.
        val bottomSheet = supportFragmentManager.findFragmentByTag("PaymentOptionsBottomSheet")
        if (bottomSheet is PaymentOptionsBottomSheet) {
            bottomSheet.onActivityResult(requestCode, resultCode, data)
        } else {
            val retryV2BottomSheet = supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment")
            if (retryV2BottomSheet is RetryV2BottomSheetFragment) {
                retryV2BottomSheet.onActivityResult(requestCode, resultCode, data)
            } else {
                val retryFragment = supportFragmentManager.findFragmentByTag("retry_fragment")
                if (retryFragment is RetryFragment) {
                    retryFragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns a page_data value that is not a Bundle into null.
        val bundle = intent.extras?.get("page_data") as? Bundle
        val pageType = intent.extras?.getString("page_type")
        if (savedInstanceState == null) { //very important: only open fragment when this is the first time that activity is created.
            handlePageType(pageType, bundle)
        }
    }
}
