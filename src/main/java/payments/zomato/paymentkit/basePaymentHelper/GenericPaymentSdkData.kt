/*
 * Carries payment parameters as nullable fields that Gson maps to snake_case JSON keys. Most of
 * these are plain strings, with user details and cart button data as nested objects. The class is
 * open, so subclasses can add fields, and it is Serializable, so an instance can go through Java
 * serialization whole as long as its nested objects are serializable too.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.CartButtonNetworkData
import java.io.Serializable

/**
 * amount, amountPlusZCredits, cartButtonsData and mandateRegistration are var, so callers can
 * change them after construction, while every other field is fixed. Every field defaults to null,
 * and Gson leaves out null fields by default, so an instance built with no arguments becomes an
 * empty JSON object.
 */
open class GenericPaymentSdkData(
    @Expose @SerializedName("service_type") val serviceType: String? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("amount") var amount: String? = null,
    @Expose @SerializedName("zcredits") val zcredits: String? = null,
    @Expose @SerializedName("amount_plus_zcredits") var amountPlusZCredits: String? = null,
    @Expose @SerializedName("promo_code") val promoCode: String? = null,
    @Expose @SerializedName("price_text") val priceText: String? = null,
    @Expose @SerializedName("criteria") val criteria: String? = null,
    @Expose @SerializedName("additional_params") val additionalParams: String? = null,
    @Expose @SerializedName("cart") val cart: String? = null,
    @Expose @SerializedName("online_payments_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("cart_button_data") var cartButtonsData: CartButtonNetworkData? = null,
    @Expose @SerializedName("user_details") val userDetails: GenericPaymentSdkUserModel? = null,
    @Expose @SerializedName("payment_sdk_version") val paymentSdkVersion: String? = null,
    @Expose @SerializedName("gateway_info") val gatewayInfo: String? = null,
    @Expose @SerializedName("mandate_registration") var mandateRegistration: Int? = null,
    @Expose @SerializedName("mandate_config") val mandateConfig: String? = null,
    @Expose @SerializedName("payment_method_id") val paymentMethodId: String? = null,
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String? = null,
    @Expose @SerializedName("business_s2s_features") val businessFeatures: List<String>? = null,
    @Expose @SerializedName("payment_method_subtype") val paymentMethodSubtype: String? = null,
) : Serializable {
    companion object {
        /**
         * A compile-time constant, so its value is inlined into callers and they must be
         * recompiled if it changes.
         */
        const val VERSION_V2 = "V2"
    }
}
