package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * OTP autofill set-up for the bank page: the script that tells whether the page is the bank's OTP
 * page, the regex that finds the OTP in an SMS, and the script that fills it in.
 */
data class AutofillData(
    @SerializedName("is_acs_page_js")
    @Expose
    val isACSPageJS: String? = null,

    @SerializedName("otp_regex")
    @Expose
    val otpRegex: String? = null,

    @SerializedName("autofill_js")
    @Expose
    val autofillJS: String? = null
) : Serializable
