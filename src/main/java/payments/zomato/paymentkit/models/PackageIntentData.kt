package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The app to hand a payment to (its package name), the uri to open it with, whether the app's SDK
 * is used instead of a plain deeplink, and the request code its result comes back under (7997 for
 * deeplinked apps).
 */
data class PackageIntentData(
    @SerializedName("package_name")
    @Expose
    val packageName: String? = null,

    @SerializedName("uri")
    @Expose
    val uri: String = "",

    @SerializedName("is_payment_through_sdk")
    @Expose
    val isPaymentThroughSdk: Boolean = false,

    @SerializedName("request_code")
    @Expose
    val requestCode: Int = 7997
) : Serializable
