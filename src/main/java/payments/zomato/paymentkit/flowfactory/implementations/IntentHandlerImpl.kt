package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.flowfactory.interfaces.IntentHandler
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.tracking.track

class IntentHandlerImpl : IntentHandler {

    /**
     * This function builds the intent to open the app when the required app is present on the device
     *
     * @param context                   From the Caller
     * @param packageIntentData         Deep Link url, package name of the app to be opened
     * @param makePaymentTransaction    For tracking id and flow type
     */
    private fun createPackagePresentIntent(context: Context, packageIntentData: PackageIntentData, makePaymentTransaction: MakePaymentTransaction): Intent {
        // When the app is present, the page gets the whole PackageIntentData along with trackId
        // and flowType.
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_intent_app")
            putExtra("page_data", packageIntentData)
            putExtra("track_id", makePaymentTransaction.trackId)
            putExtra("flow_type", makePaymentTransaction.flowType)
        }
    }

    /**
     * This function builds the intent for the page shown when the required app is not present on the device
     *
     * @param context                   From the Caller
     * @param packageIntentData         Deep Link url, package name of the app to be opened
     */
    private fun createPackageNotPresentIntent(context: Context, packageIntentData: PackageIntentData): Intent {
        // When the app is absent, page_data is a String rather than the PackageIntentData object,
        // so that page must read it as text. With the name "com.x" it reads "com.xapp not
        // present", with no space between.
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_intent_app_not_present")
            putExtra(
                "page_data",
                packageIntentData.packageName + "app not present"
            )
        }
    }

    /**
     * This function is responsible for decision making in case of bank app has to be opened
     * It checks if required bank app is present or not and based on that it opens the appropriate intent
     *
     * @param context                   From the Caller
     * @param makePaymentTransaction    For tracking id and flow type
     */
    override fun generateIntentFlowIntent(context: Context, makePaymentTransaction: MakePaymentTransaction, paymentRequest: PaymentRequest): Intent {
        val packageIntentData = makePaymentTransaction.intent
        // Throws when the intent data is null, or when its package name or uri is null or empty.
        // Both fields are needed before the installed-app check runs.
        val intent = if (packageIntentData == null || TextUtils.isEmpty(packageIntentData.packageName) || TextUtils.isEmpty(packageIntentData.uri)) {
            throw RuntimeException("[CRASH] intent app opening data not sent")
        } else {
            if (PaymentUtils.doesPackageExist(packageIntentData.packageName, context)) {
                createPackagePresentIntent(context, packageIntentData, makePaymentTransaction)
            } else {
                // A tracking event with the package name is sent only on the not-present branch.
                track("SDKUpiAppNotFound", packageIntentData.packageName)
                createPackageNotPresentIntent(context, packageIntentData)
            }
        }
        // These extras are added after either branch, so both the present and the absent page
        // receive them.
        intent.putExtra("back_button_dialog", makePaymentTransaction.backButtonDialogData)
        intent.putExtra("is_premium_checkout", paymentRequest.isPremiumCheckout)
        return intent
    }
}
