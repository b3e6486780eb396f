package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The set-up of the in-app OTP page: texts, the bank's logo and name, the resend rules, the OTP
 * length and the regex for reading the OTP from an SMS.
 */
data class NativeOtpDetails(
    @SerializedName("message")
    @Expose
    val nativeOTPMessage: String? = null,

    @SerializedName("bank_logo")
    @Expose
    val nativeOTPBankLogo: String? = null,

    @SerializedName("screen_footer")
    @Expose
    val nativeOTPScreenFooter: String? = null,

    @SerializedName("show_resend_button")
    @Expose
    val nativeOTPShowResendButton: Boolean? = null,

    @SerializedName("show_redirection_message")
    @Expose
    val nativeOTPShowRedirectionMessage: Boolean? = null,

    @SerializedName("autofill_regex")
    @Expose
    val nativeOTPAutofillRegex: String? = null,

    @SerializedName("page_title")
    @Expose
    val nativeOtpPageTitle: String? = null,

    @SerializedName("button_text")
    @Expose
    val nativeOtpButtonText: String? = null,

    @SerializedName("should_autofill")
    @Expose
    val nativeOTPShouldAutofill: Boolean? = null,

    @SerializedName("bank_name")
    @Expose
    val bankName: String? = null,

    @SerializedName("max_resend")
    @Expose
    val nativeOtpMaxResend: Int? = null,

    @SerializedName("timer")
    @Expose
    val nativeOtpTimer: Int? = null,

    @SerializedName("otp_length")
    @Expose
    val nativeOtpLength: Int? = null
) : Serializable
