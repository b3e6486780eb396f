/*
 * Models user details as nullable fields mapped by Gson, which GenericPaymentSdkData nests under
 * its user_details key.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isPhoneVerified is an Int, not a Boolean, so the JSON value must be a number. A JSON true or
 * false makes Gson fail to parse it.
 */
data class GenericPaymentSdkUserModel(
    @Expose @SerializedName("user_name") val userName: String? = null,
    @Expose @SerializedName("user_email") val userEmail: String? = null,
    @Expose @SerializedName("is_phone_verified") val isPhoneVerified: Int? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("country_isd_code") val countryISDCode: String? = null,
    @Expose @SerializedName("phone") val phoneNumber: String? = null,
) : Serializable
