package payments.zomato.paymentkit.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView

import java.util.regex.Pattern

import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.tracking.track

/**
 * Runs bank-page autofill in the WebView. Its JavaScript calls back through methods exposed under
 * the name in JS_FUNCTION_NAMESPACE.
 */
class AutofillMediator
constructor(
    private val trackId: String, //to be used for tracking purposes
    private val autofillData: AutofillData,
    private val webView: WebView
) {

    companion object {
        /**
         * Must match the name this object is registered under with addJavascriptInterface, or the
         * injected script cannot call back.
         */
        const val JS_FUNCTION_NAMESPACE = "Android"
    }

    var isACSPageLoaded = false
        private set

    /**
     * This method checks if ACS page is loaded, with the help of JS Functions.
     * The JS function returns boolean
     */
    fun checkForACSPage() {

        // The result comes back asynchronously through isACSPage, not from this call.
        webView.loadUrl(
            "javascript:${JS_FUNCTION_NAMESPACE}.isACSPage(${autofillData.isACSPageJS}" + ");"
        )
    }

    /**
     * This method is called with the help of JS Functions.
     * It gets the boolean that was returned by JS call in [checkForACSPage] as parameter
     */
    @JavascriptInterface
    fun isACSPage(isACSPage: Boolean) {

        isACSPageLoaded = isACSPage

        if (isACSPage) {
            track("SDKBankPageAutofillReachedACSPage", trackId)
        }
    }

    var isPaymentDone = false
        private set

    /**
     * This method is to be called on receiving an OTP Message,
     * so that the contents of the message can be autofilled.
     *
     * @param otpMessage : Complete message contents of the received OTP message
     */
    fun processOTPMessage(otpMessage: String) {

        // Without both the regex and the script, the message is ignored.
        if (autofillData.otpRegex != null && autofillData.autofillJS != null) {

            val pattern = Pattern.compile(autofillData.otpRegex!!)
            val matcher = pattern.matcher(otpMessage)

            if (matcher.find()) {

                // Uses the whole match, not a capture group, so the regex must match only the
                // digits.
                val otp = matcher.group(0)

                // The script marks the OTP slot with the literal XXX. For example, an OTP of
                // 123456 becomes "123456", quoted as a JS string.
                val autofilJS = autofillData.autofillJS!!.replace(
                    "XXX", String.format("\"%s\"", otp), false
                )
                // Reports true only if the fill script ran without throwing. Any exception reports
                // false.
                val javaScriptCode =
                    "javascript:(function () {\n" +
                            "                            try {\n                                $autofilJS $JS_FUNCTION_NAMESPACE.wasAutofillSuccessful(true);\n                            }\n" +
                            "                            catch (err) {\n" +
                            "                                $JS_FUNCTION_NAMESPACE.wasAutofillSuccessful(false); }\n" +
                            "                            }) ()"
                webView.loadUrl(javaScriptCode)
            }
        }
    }

    /**
     * This method is to set the flag which denotes whether the Autofill has been successful or not.
     * The value is returned from the JS Function that is called with the help of above function [processOTPMessage]
     */
    @JavascriptInterface
    fun wasAutofillSuccessful(autofillStatus: Boolean) {

        // A successful fill sets isPaymentDone; a failure leaves it unchanged.
        if (autofillStatus) {
            isPaymentDone = true
            track("SDKBankPageAutofillSuccess", trackId)
        } else {
            track("SDKBankPageAutofillFailure", trackId)
        }
    }
}
