/*
 * Routes a wallet payment hand-off to the right handler by wallet type: handleWalletInvokeFlow
 * dispatches to one of three handlers, either delegating to PaymentsGlobalStore's communicator or
 * building an Intent and starting it with startActivityForResult using the caller's request code.
 * For the PAYTM_APP_PACKAGE app, the installed version read by getPaytmVersion and compared by
 * versionCompare decides which of two Intent layouts is built. Any failure to obtain or start an
 * Intent is tracked, and the hosting Activity is then finished if it is still alive.
 * getWalletsAppsAvailable separately reports which of four known wallet packages are installed.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.wallets.AmazonPayHelper

const val PAYTM_PRICE = "price"
const val PAYTM_NATIVE_SDK_ENABLED = "nativeSdkEnabled"
const val PAYTM_AJR_JARVIS_SPLASH_CLASS = "net.one97.paytm.AJRJarvisSplash"
const val PAYTM_AJR_RECHARGE_PAYMENT_ACTIVITY_CLASS = "net.one97.paytm.AJRRechargePaymentActivity"
const val PAYTM_NATIVE_SDK_FOR_MERCHANT_AMOUNT = "nativeSdkForMerchantAmount"
const val PAYTM_ORDER_ID = "orderid"
const val PAYTM_TXN_TOKEN = "txnToken"
const val PAYTM_MID = "mid"
const val PAYTM_PAYMENT_MODE = "paymentmode"
const val PAYTM_BILL = "bill"
const val PAYTM_PAYMENT_MODE_VALUE = 2
const val PAYTM_ENABLE_INVOKE = "enable_paytm_invoke"
const val PAYTM_INVOKE = "paytm_invoke"
const val PAYTM_NEW_INVOKE_FLOW_APP_VERSION = "8.6.0"
const val PAYTM_APP_PACKAGE = "net.one97.paytm"
const val PAYTM_APP_VERSION = "X-PAYTM-APP-VERSION"

const val MOBIKWIK_APP_PACKAGE = "com.mobikwik_new"
const val FREECHARGE_APP_PACKAGE = "com.freecharge.android"
const val SIMPL_APP_PACKAGE = "com.simpl.android"


/**
 * Returns null when the package is not installed or the lookup throws, because every Exception is
 * caught.
 */
fun getPaytmVersion(context: Context): String? {
    return try {
        val pInfo: PackageInfo = context.packageManager.getPackageInfo(PAYTM_APP_PACKAGE, 1)
        pInfo.versionName
    } catch (e: Exception) {
        null
    }
}

/** The same lookup in the extension form some callers use. */
@JvmName("paytmVersionOf")
fun Context.getPaytmVersion(): String? = getPaytmVersion(this)

/**
 * Returns the signum of str1 compared with str2, segment by segment on dots, so "1.10" vs "1.9" is
 * 1 because 10 > 9. Either string empty gives 1. Segments are first compared as text, so "01" vs
 * "1" reaches Integer.valueOf and yields 0. A differing non-numeric segment makes Integer.valueOf
 * throw NumberFormatException.
 */
fun versionCompare(str1: String, str2: String): Int {
    if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) return 1
    val vals1 = str1.split("\\.".toRegex()).toTypedArray()
    val vals2 = str2.split("\\.".toRegex()).toTypedArray()
    var i = 0
    // set index to first non-equal ordinal or length of shortest version string
    while (i < vals1.size && i < vals2.size && vals1[i].equals(vals2[i], ignoreCase = true)) {
        i++
    }
    // compare first non-equal ordinal number
    return if (i < vals1.size && i < vals2.size) {
        val diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]))
        Integer.signum(diff)
    } else {
        // the strings are equal or one string is a substring of the other
        // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
        Integer.signum(vals1.size - vals2.size)
    }
}

/**
 * Returns null when the app's version cannot be read, which the caller treats as a failure.
 */
private fun getPaytmWalletIntent(
    walletInvokeFlowData: WalletInvokeFlowData,
    activity: Activity
): Intent? {
    return getPaytmVersion(activity)?.let {
        // Only a version strictly below PAYTM_NEW_INVOKE_FLOW_APP_VERSION takes this older layout;
        // an equal version gets the flat-extras Intent below.
        if (versionCompare(it, PAYTM_NEW_INVOKE_FLOW_APP_VERSION) < 0) {
            Intent().run {
                val bundle = Bundle()
                // The amount is stored as a Double and the key is left out entirely when amount is
                // null.
                walletInvokeFlowData.amount?.let {
                    bundle.putDouble(
                        PAYTM_NATIVE_SDK_FOR_MERCHANT_AMOUNT, it.toDouble()
                    )
                }
                bundle.putString(PAYTM_ORDER_ID, walletInvokeFlowData.orderId)
                bundle.putString(PAYTM_TXN_TOKEN, walletInvokeFlowData.txnToken)
                bundle.putString(PAYTM_MID, walletInvokeFlowData.mid)
                putExtra(PAYTM_PAYMENT_MODE, PAYTM_PAYMENT_MODE_VALUE)
                // The order fields travel nested in a Bundle under PAYTM_BILL, unlike the newer
                // layout, which puts them directly on the Intent.
                putExtra(PAYTM_BILL, bundle)
                component = ComponentName(
                    PAYTM_APP_PACKAGE,
                    PAYTM_AJR_JARVIS_SPLASH_CLASS
                )
                // run returns its block's last value, so this line is what makes the built Intent
                // the result.
                this
            }
        } else {
            Intent().apply {
                putExtra(PAYTM_PAYMENT_MODE, PAYTM_PAYMENT_MODE_VALUE)
                putExtra(PAYTM_ENABLE_INVOKE, true)
                putExtra(PAYTM_INVOKE, true)
                putExtra(PAYTM_PRICE, walletInvokeFlowData.price)
                putExtra(PAYTM_NATIVE_SDK_ENABLED, true)
                putExtra(PAYTM_ORDER_ID, walletInvokeFlowData.orderId)
                putExtra(PAYTM_TXN_TOKEN, walletInvokeFlowData.txnToken)
                putExtra(PAYTM_MID, walletInvokeFlowData.mid)
                component = ComponentName(
                    PAYTM_APP_PACKAGE,
                    PAYTM_AJR_RECHARGE_PAYMENT_ACTIVITY_CLASS
                )
            }
        }
    }
}

/**
 * Keeps the fixed order of the package list and includes only packages that
 * PaymentUtils.doesPackageExist reports as present, joined into one CSV string.
 */
fun getWalletsAppsAvailable(context: Context): String {
    val list = arrayListOf(
        PAYTM_APP_PACKAGE,
        MOBIKWIK_APP_PACKAGE,
        FREECHARGE_APP_PACKAGE,
        SIMPL_APP_PACKAGE
    )
    val wallets = ArrayList<String>()
    list.forEach {
        if (PaymentUtils.doesPackageExist(it, context)) {
            wallets.add(it)
        }
    }
    return PaymentUtils.getCSVFromList(wallets)
}

private fun handlePpiWalletInvoke(
    walletInvokeFlowData: WalletInvokeFlowData, activity: Activity, requestCode: Int
) {
    // Does nothing when no communicator has been set.
    PaymentsGlobalStore.paymentSdkCommunicator?.handlePpiWalletInvoke(
        walletInvokeFlowData, activity, requestCode
    )
}

private fun handleAmazonPayIntentFailure(
    data: WalletInvokeFlowData, activity: Activity?, exception: String? = null
) {
    track(
        eventName = "SDKAmazonPayInvokeFlowIntentFailed",
        packageName = data.packageName,
        walletType = data.walletType,
        orderId = data.orderId,
        reason = exception
    )
    // The null-safe call makes a null Activity yield null, not true, so finish is only called on a
    // live Activity that is not already finishing or destroyed.
    if (activity?.run { !isFinishing and !isDestroyed } == true) activity.finish()
}

private fun handleAmazonPayWallet(
    data: WalletInvokeFlowData, activity: Activity, requestCode: Int
) {
    // Proceeds only with a non-empty payUrl and a merchant id that is non-null and non-empty; a
    // null id makes the comparison false, which routes to the failure handler. That check is what
    // the later !! relies on.
    data.payUrl?.takeIf { it.isNotEmpty() && PaymentsGlobalStore.amazonPayMerchantId?.isEmpty() == false }
        ?.run {
            track(
                "AmazonPaySDKPaymentFlowStarted",
                reason = "insufficient_balance"
            )
            activity.startActivityForResult(
                AmazonPayHelper.getAmazonPayChargeIntent(
                    this,
                    activity,
                    PaymentsGlobalStore.amazonPayMerchantId!!
                ), requestCode
            )

        } ?: handleAmazonPayIntentFailure(data, activity)
}

private fun handlePaytmWalletIntentFailure(
    data: WalletInvokeFlowData, activity: Activity?, exception: String? = null
) {
    track(
        eventName = "SDKPaytmInvokeFlowIntentFailed",
        packageName = data.packageName,
        walletType = data.walletType,
        orderId = data.orderId,
        reason = exception
    )
    if (activity?.run { !isFinishing and !isDestroyed } == true) activity.finish()
}

private fun handlePaytmWallet(
    data: WalletInvokeFlowData, activity: Activity, requestCode: Int
) {
    // apply returns the Intent itself, so the elvis branch runs only when no Intent could be
    // built, and a launch exception is reported with its stack trace.
    getPaytmWalletIntent(data, activity)?.apply {
        try {
            activity.startActivityForResult(this, requestCode)
        } catch (e: Exception) {
            handlePaytmWalletIntentFailure(data, activity, Log.getStackTraceString(e))
        }
    } ?: run {
        handlePaytmWalletIntentFailure(data, activity)
    }
}

/**
 * A walletType matching none of the three branches is silently ignored: nothing is tracked and the
 * Activity stays open.
 */
fun handleWalletInvokeFlow(
    walletInvokeFlowData: WalletInvokeFlowData, c: Activity, requestCode: Int
) {
    when (walletInvokeFlowData.walletType) {
        "ppi_wallet" -> handlePpiWalletInvoke(
            walletInvokeFlowData, c, requestCode
        )
        "paytm" -> handlePaytmWallet(
            walletInvokeFlowData, c, requestCode
        )
        "amazon_pay" -> handleAmazonPayWallet(
            walletInvokeFlowData, c, requestCode
        )
    }
}
