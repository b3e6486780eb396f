/*
 * Builds Amazon Pay intents and handles the data they return. The authorization intent carries a
 * fresh code challenge: a random 66-character verifier is generated and kept in
 * currentCodeVerifier. It is then hashed with SHA-256 and encoded as unpadded URL-safe Base64. The
 * charge intent takes a pay URL instead, and both intents open through a Custom Tab with
 * bottom-slide animations. After a charge, the redirect URI's query parameters are copied under
 * snake_case keys and serialized to a JSON string.
 */
package payments.zomato.paymentkit.wallets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.browser.customtabs.CustomTabsIntent
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tracking.trackException

object AmazonPayHelper {
    const val STATUS = "status"
    const val CHARGE_DESCRIPTION = "charge_description"
    private const val SHA_256 = "SHA-256"
    const val QUERY_TRANSACTION_ID = "transactionId"
    const val QUERY_SIGNATURE = "signature"
    const val QUERY_ORDER_TOTAL_AMOUNT = "orderTotalAmount"
    const val QUERY_ORDER_TOTAL_CURRENCY_CODE = "orderTotalCurrencyCode"
    const val QUERY_STATUS = "status"
    const val QUERY_REASON_CODE = "reasonCode"
    const val QUERY_DESCRIPTION = "description"
    const val QUERY_TRANSACTION_DATE = "transactionDate"
    const val QUERY_CUSTOM_INFORMATION = "customInformation"
    const val QUERY_SELLER_ORDER_ID = "sellerOrderId"
    const val CLIENT_ID = "client_id"
    const val CODE_VERIFIER = "code_verifier"
    const val REDIRECT_URI = "redirect_uri"
    const val AUTH_CODE = "auth_code"
    const val TRANSACTION_ID = "transaction_id"
    const val SIGNATURE = "signature"
    const val ORDER_TOTAL_AMOUNT = "order_total_amount"
    const val ORDER_TOTAL_CURRENCY_CODE = "order_total_curreny_code"
    const val REASON_CODE = "reason_code"
    const val TRANSACTION_DATE = "transaction_date"
    const val SELLER_ORDER_ID = "seller_order_id"
    const val CUSTOM_INFORMATION = "custom_information"
    const val SOURCE = "source"
    /**
     * 62 letters and digits plus four symbols make 66 characters, the same count used as the
     * random bound in getCodeVerifier.
     */
    private const val CHARACTER_SET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ" + "~-_."


    // generates a random String of 66 characters from CHARACTER_SET
    private fun getCodeVerifier(): String {
        val random = SecureRandom()
        // nextInt(66) returns 0 to 65, so each draw indexes a valid position in CHARACTER_SET with
        // equal chance.
        return (1..66).map { random.nextInt(66) }
            .map { CHARACTER_SET[it] }
            .joinToString("")
    }

    /**
     * Replaced on every getCodeChallenge call, so it matches only the most recently built
     * authorization intent, and it stays empty until the first one is built. Callers that need the
     * verifier paired with a challenge must read it before building another auth intent.
     */
    var currentCodeVerifier : String = ""
        private set

    /**
     * A new code verifier is stored and hashed using the SHA-256 algorithm, which is then url safe base 64 encoded.
     * '=' padding is removed and '+' and '/' characters are replaced with '-' and '_'
     */
    private fun getCodeChallenge(): String {
        val codeVerifier = getCodeVerifier()
        currentCodeVerifier = codeVerifier
        var md: MessageDigest? = null
        try {
            md = MessageDigest.getInstance(SHA_256)
        } catch (e: NoSuchAlgorithmException) {
            trackException(exception = e,source = "amazon_pay")
        }
        // If SHA-256 is unavailable, the exception is only tracked and md!! then throws
        // NullPointerException. On Android the default charset is UTF-8, and the verifier is all
        // ASCII, so this hashes 66 bytes.
        val digest: ByteArray = md!!.digest(codeVerifier.toByteArray(Charset.defaultCharset()))
        return base64UrlEncode(digest)
    }

    private fun base64UrlEncode(arg: ByteArray): String {
        // Base64.DEFAULT pads the output and ends it with a newline. A 32-byte SHA-256 digest
        // encodes to 43 characters plus one '=' and the newline, and splitting on '=' keeps just
        // the 43.
        var s: String? = Base64.encodeToString(arg, Base64.DEFAULT) // Regular base64 encoder
        s = s!!.split("=").toTypedArray()[0] // Remove any trailing '='s
        s = s.replace('+', '-') // 62nd char of encoding
        s = s.replace('/', '_') // 63rd char of encoding
        return s
    }

    /**
     * Each call generates a new verifier and challenge, overwriting currentCodeVerifier.
     */
    fun getAmazonPayAuthIntent(activity: Activity, merchantId:String) : Intent{
        var requestContext = APayRequestContext.create(activity, merchantId, getCustomTabsIntent(activity))
        return AmazonPayManager.getAuthorizationIntent(requestContext, getCodeChallenge())
    }

    /**
     * No verifier is involved here; the charge is identified by payUrl alone.
     */
    fun getAmazonPayChargeIntent(payUrl : String, activity: Activity, merchantId:String) : Intent{
        var requestContext = APayRequestContext.create(activity, merchantId, getCustomTabsIntent(activity))
        return AmazonPayManager.getChargeIntent(requestContext, payUrl)
    }

    /**
     * On entry the tab slides up from the bottom while the app stays still; on exit the app stays
     * still and the tab slides back down.
     */
    private fun getCustomTabsIntent(activity: Activity): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder()
        // ResourceUtils.getColor is given the white colour resource for the toolbar.
        builder.setToolbarColor(ResourceUtils.getColor(R.color.sushi_white))

        builder.setStartAnimations(activity,
                R.anim.slide_in_bottom_fast,
                R.anim.no_anim)

        builder.setExitAnimations(activity,
                R.anim.no_anim,
                R.anim.slide_out_bottom_fast)

        return builder.build()
    }

    /**
     * Parameters missing from the URI are left out rather than written as null, so a null URI
     * gives an empty map. For example, "?transactionId=T1&status=SUCCESS" becomes a map of
     * transaction_id to T1 and status to SUCCESS. The description parameter is stored under
     * charge_description.
     */
    fun getJsonStringFromChargeResponse(uri : Uri?) : String {
        val transactionId = uri?.getQueryParameter(QUERY_TRANSACTION_ID)
        val signature = uri?.getQueryParameter(QUERY_SIGNATURE)
        val orderTotalAmount = uri?.getQueryParameter(QUERY_ORDER_TOTAL_AMOUNT)
        val orderTotalCurrency = uri?.getQueryParameter(QUERY_ORDER_TOTAL_CURRENCY_CODE)
        val status = uri?.getQueryParameter(QUERY_STATUS)
        val reasonCode = uri?.getQueryParameter(QUERY_REASON_CODE)
        val desc = uri?.getQueryParameter(QUERY_DESCRIPTION)
        val transactionDate = uri?.getQueryParameter(QUERY_TRANSACTION_DATE)
        val sellerOrderId = uri?.getQueryParameter(QUERY_SELLER_ORDER_ID)
        val customInformation = uri?.getQueryParameter(QUERY_CUSTOM_INFORMATION)
        val jsonObject = mutableMapOf<String,String>()
        transactionId?.let {
            jsonObject.put(TRANSACTION_ID, transactionId)
        }
        signature?.let {
            jsonObject.put(SIGNATURE, signature)
        }
        orderTotalAmount?.let {
            jsonObject.put(ORDER_TOTAL_AMOUNT, orderTotalAmount)
        }
        orderTotalCurrency?.let {
            jsonObject.put(ORDER_TOTAL_CURRENCY_CODE, orderTotalCurrency)
        }
        status?.let {
            jsonObject.put(STATUS, status)
        }
        reasonCode?.let {
            jsonObject.put(REASON_CODE, reasonCode)
        }
        desc?.let {
            jsonObject.put(CHARGE_DESCRIPTION, desc)
        }
        transactionDate?.let {
            jsonObject.put(TRANSACTION_DATE, transactionDate)
        }
        sellerOrderId?.let {
            jsonObject.put(SELLER_ORDER_ID, sellerOrderId)
        }
        customInformation?.let {
            jsonObject.put(CUSTOM_INFORMATION, customInformation)
        }
        // The map is passed to BaseGsonParser.toJson with the "payments" tag.
        return BaseGsonParser.toJson(jsonObject, "payments")
    }
}
