/*
 * Declares what a payments module asks of its host app: intents and login navigation, app config
 * and version, a payments client, failure tracking, theming, resolving ActionItemData and reaching
 * open activities. Members with bodies default to doing nothing or returning false, null or an
 * empty list, so an implementer only has to write the abstract ones.
 */
package payments.zomato.paymentkit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.actions.PaymentsClientActionData
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

interface PaymentSdkCommunicator {

    fun getPersonalDetailsIntent(context: Context): Intent?

    fun openLoginPage(activity: Activity)

    fun getAppConfig() : AppConfigState?

    fun getPaymentsClient(context: Context, serviceType: String, countryId: String): PaymentsFunctions?

    fun getAppVersion(): Int

    /**
     * Every argument after flowName has a default, so a call can pass the flow name plus only the
     * details it knows.
     */
    fun trackNCV(
        flowName: String,
        stepName: String = "",
        errorCode: String = "",
        errorMessage: String = "",
        exception: Exception? = null,
        throwable: Throwable? = null,
        source: String? = null
    )

    fun isDebug(): Boolean = false

    fun handlePaymentsInteraction(context: Context, handleActionClientData: PaymentsClientActionData) {}

    fun getCustomThemeStyleFromBusiness(): Int?

    fun getOrderPlacementSoundResourceID(): Int? {
        // With no override, callers get no sound resource id.
        return null
    }

    fun resolveActionItemData(context: Context, data: ActionItemData?, actionContext: ActionContext? = null)

    fun handlePpiWalletInvoke(walletInvokeFlowData: WalletInvokeFlowData, activity: Activity, requestCode: Int) {}

    fun getActivityList(): List<WeakReference<Activity>> {
        // Without an override, callers see no activities.
        return emptyList()
    }

    fun dismissPremiumCheckoutPage(context: Context) {}

    fun onPremiumCheckoutStateCompleted(type: String) {}

}
