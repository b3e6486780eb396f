/*
 * Starts UPI payments and builds the JSON that the Google Pay SDK path needs. handleUPIPayments is
 * the entry point. It rejects a missing request or an empty uri, then either fires a deeplink to a
 * target package or takes the SDK path. The SDK path goes ahead only for the Google Pay package
 * name. It turns the UPI uri's query parameters into a Google Pay payment request and sends it to
 * one of two clients, picked by a flag in PaymentsGlobalStore. The object also returns a fixed
 * readiness request, and it encodes an availability state as "1", "0" or "2" inside a JSON header
 * value.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.net.Uri
import android.text.TextUtils

import com.google.android.apps.nbu.paisa.inapp.client.api.b_2

import java.security.NoSuchAlgorithmException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException

object UtilsUpiHandler {

    /*Start of UPI specific fields*/

    const val UPI_GPAY_STATE_WORKING = "1"
    /**
     * These state codes are what getStringValueFromBoolean returns for true, false and null.
     */
    const val UPI_GPAY_STATE_DOESNOT_EXISTS = "0"
    const val UPI_GPAY_STATE_PENDING = "2"
    const val ERROR_USER_CANCELLED = "0"
    const val ERROR_EMPTY_DATA = "EMPTY_DATA"
    const val ERROR_KEY = "error"
    const val STATUS = "status"
    const val SIGNED_MESSAGE = "signedMessage"
    const val TYPE = "type"
    const val TOKENIZATION = "tokenizationData"
    const val TOKEN = "token"


    //Json keys
    const val APIVERSION = "apiVersion"
    const val APIVERSIONMINOR = "apiVersionMinor"
    const val ALLOWEDPAYMENTMETHODS = "allowedPaymentMethods"
    const val TOTALPRICE = "totalPrice"
    const val TOTALPRICESTATUS = "totalPriceStatus"
    const val TRANSACTIONREFERENCEID = "transactionReferenceId"
    const val PAYEENAME = "payeeName"
    const val PAYEEVPA = "payeeVpa"
    const val CURRENCYCODE = "currencyCode"
    const val TRANSACTIONID = "transactionId"
    const val TRANSACTIONNOTE = "transactionNote"
    const val FINAL = "FINAL"
    const val TRANSACTIONINFO = "transactionInfo"
    const val PARAMETERS = "parameters"
    const val MCC = "mcc"
    const val TOKENIZATIONSPECIFICATION = "tokenizationSpecification"
    const val UPI_CAPS = "UPI"
    const val DIRECT = "DIRECT"

    // UPI uri query parameter keys
    const val PAYEE_ADDRESS_KEY = "pa"
    /**
     * These are the query keys that returnJsonForGooglePaymentUri reads from the UPI uri.
     */
    const val PAYEENAME_KEY = "pn"
    const val MC_KEY = "mc"
    const val TRANSACTION_ID_KEY = "tid"
    const val TRANSACTIONREFERENCE_ID_KEY = "tr"
    const val TRANCSACTION_KEY = "tn"
    const val AMOUNT_KEY = "am"
    const val CURRENCY_KEY = "cu"

    /*End of UPI specific fields*/

    const val PAYMENT_METHOD_DATA = "paymentMethodData"
    const val PAYMENT_METHOD_DETAILS = "paymentMethodDetails"
    const val UPI_SDK_GOOGLE_PAY_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user"

    /**
     * Returns false for any package other than the Google Pay one, so the caller can tell that
     * nothing was launched.
     */
    private fun handleSDKUPIPayments(activity: Activity, packageIntentData: PackageIntentData): Boolean {
        if (!TextUtils.isEmpty(packageIntentData.packageName) && packageIntentData.packageName == UPI_SDK_GOOGLE_PAY_PACKAGE_NAME) {
            return handleGooglePay(
                packageIntentData.uri,
                activity,
                packageIntentData.requestCode
            )
        }

        return false
    }

    /**
     * Only NoSuchAlgorithmException is caught, and it turns into false; any other exception
     * reaches the caller.
     */
    private fun handleGooglePay(uriWithData: String, activity: Activity, requestCode: Int): Boolean {
        try {
            val json = returnJsonForGooglePaymentUri(uriWithData)
            track("SDKUpiGpayLoadSuccessful", uriWithData)
            // Only an explicit true picks the store's client, and null or false fall to the other
            // branch. A null client on either branch skips the call, yet true is still returned.
            when (PaymentsGlobalStore.shouldUseGpayIsReadyToPay == true) {
                true -> PaymentsGlobalStore.googlePaySDKPaymentsClient?.loadPaymentData(activity, json, requestCode)
                false -> b_2.a?.loadPaymentData(activity, json, requestCode)
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            trackException(e, "handleGooglePay")
        }

        return false
    }

    /**
     * A null request or an empty uri returns false before any launch is tried.
     */
    fun handleUPIPayments(activity: Activity, packageIntentData: PackageIntentData?): Boolean {

        if (packageIntentData == null || TextUtils.isEmpty(packageIntentData.uri)) {
            return false
        }

        return if (packageIntentData.isPaymentThroughSdk) {
            UtilsUpiHandler.handleSDKUPIPayments(activity, packageIntentData)
        } else {
            PaymentUtils.triggerDeeplinkForResultToPackage(activity, packageIntentData)
        }
    }

    fun returnJsonForGooglePaymentUri(paymentUri: String?): String? {

        val uri = Uri.parse(paymentUri)

        val payeeAddress = uri.getQueryParameter(PAYEE_ADDRESS_KEY)
        val payeeName = uri.getQueryParameter(PAYEENAME_KEY)
        val mcc = uri.getQueryParameter(MC_KEY)

        val transactionIdentifier = uri.getQueryParameter(TRANSACTION_ID_KEY)
        val transactionReference = uri.getQueryParameter(TRANSACTIONREFERENCE_ID_KEY)
        val txnNote = uri.getQueryParameter(TRANCSACTION_KEY)

        val totalPrice = uri.getQueryParameter(AMOUNT_KEY)
        val currencyCode = uri.getQueryParameter(CURRENCY_KEY)

        // Any JSON failure is tracked and turned into a null result rather than thrown.
        try {
            val json = JSONObject()
            json.put(APIVERSION, 2)
            json.put(APIVERSIONMINOR, 0)
            val transactionInfoJson = JSONObject()
            transactionInfoJson.put(TOTALPRICESTATUS, FINAL)
            transactionInfoJson.put(TOTALPRICE, totalPrice)
            transactionInfoJson.put(CURRENCYCODE, currencyCode)
            transactionInfoJson.put(TRANSACTIONNOTE, txnNote)
            json.put(TRANSACTIONINFO, transactionInfoJson)
            val allowedMethods = JSONObject()
            allowedMethods.put(TYPE, UPI_CAPS)
            val parameters = JSONObject()
            parameters.put(PAYEEVPA, payeeAddress)
            parameters.put(PAYEENAME, payeeName)
            parameters.put(MCC, mcc)
            parameters.put(TRANSACTIONREFERENCEID, transactionReference)
            parameters.put(TRANSACTIONID, transactionIdentifier)
            allowedMethods.put(PARAMETERS, parameters)
            val paymentdata = JSONObject()
            paymentdata.put(TYPE, DIRECT)
            allowedMethods.put(TOKENIZATIONSPECIFICATION, paymentdata)
            val allowedMethodArray = JSONArray()
            allowedMethodArray.put(allowedMethods)
            json.put(ALLOWEDPAYMENTMETHODS, allowedMethodArray)

            return json.toString()
        } catch (e: Exception) {
            trackException(e, "returnJsonForGooglePaymentUri")
            return null
        }
    }

    /**
     * A constant request that asks only about UPI, using the same 2.0 API version as the payment
     * request.
     */
    fun createIsReadyToPayRequestForGooglePay(): String {
        return "{\"apiVersion\":2,\"apiVersionMinor\":0,\"allowedPaymentMethods\":[{\"type\":\"UPI\"}]}"
    }

    /**
     * Returns a one-element array. For example, true gives
     * [{"package_name":"com.google.android.apps.nbu.paisa.user","state":"1"}], and null leaves the
     * state key out.
     */
    @Throws(JSONException::class)
    fun getUPISDKHeaderValue(state: Boolean?): String {
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        jsonObject.put("package_name", UPI_SDK_GOOGLE_PAY_PACKAGE_NAME)
        if (state != null) {
            jsonObject.put("state", getStringValueFromBoolean(state))
        }
        jsonArray.put(jsonObject)
        return jsonArray.toString()
    }

    /**
     * true gives "1", false gives "0" and null gives "2". getUPISDKHeaderValue never passes null,
     * so "2" only comes from other callers.
     */
    fun getStringValueFromBoolean(state: Boolean?): String {
        return state?.let {
            if (state)
                UPI_GPAY_STATE_WORKING
            else
                UPI_GPAY_STATE_DOESNOT_EXISTS
        } ?: UPI_GPAY_STATE_PENDING
    }
}
