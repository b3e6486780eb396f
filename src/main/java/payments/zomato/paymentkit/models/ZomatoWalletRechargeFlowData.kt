/*
 * Holds the parameters of a wallet recharge flow as one value that Gson can map and Java
 * serialization can write. Each constructor property has @SerializedName, which gives its
 * snake_case JSON key, and @Expose, so a Gson instance that honours @Expose reads and writes it.
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. Writing the object with Java serialization needs the CartButtonNetworkData and
 * GenericPaymentSdkUserModel values it holds to be serializable as well.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.CartButtonNetworkData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkUserModel

/**
 * Only amount, amountPlusZCredits, cartButtonsData and mandateRegistration are var, so they can
 * change after construction. The generated equals and hashCode include them, so changing one
 * changes the object's equality and hash.
 */
data class ZomatoWalletRechargeFlowData(
    @SerializedName("source")
    @Expose
    val source: String? = null,

    @SerializedName("service_type")
    @Expose
    val serviceType: String? = null,

    @SerializedName("country_id")
    @Expose
    val countryID: Int? = null,

    @SerializedName("amount")
    @Expose
    var amount: String? = null,

    @SerializedName("zcredits")
    @Expose
    val zcredits: String? = null,

    @SerializedName("amount_plus_zcredits")
    @Expose
    var amountPlusZCredits: String? = null,

    @SerializedName("promo_code")
    @Expose
    val promoCode: String? = null,

    @SerializedName("price_text")
    @Expose
    val priceText: String? = null,

    @SerializedName("criteria")
    @Expose
    val criteria: String? = null,

    @SerializedName("additional_params")
    @Expose
    val additionalParams: String? = null,

    @SerializedName("cart")
    @Expose
    val cart: String? = null,

    @SerializedName("online_payments_flag")
    @Expose
    val onlinePaymentFlag: String? = null,

    @SerializedName("cart_button_data")
    @Expose
    var cartButtonsData: CartButtonNetworkData? = null,

    @SerializedName("user_details")
    @Expose
    val userDetails: GenericPaymentSdkUserModel? = null,

    @SerializedName("payment_sdk_version")
    @Expose
    val paymentSdkVersion: String? = null,

    @SerializedName("gateway_info")
    @Expose
    val gatewayInfo: String? = null,

    @SerializedName("mandate_registration")
    @Expose
    var mandateRegistration: Int? = null,

    @SerializedName("mandate_config")
    @Expose
    val mandateConfig: String? = null,

    @SerializedName("payment_method_id")
    @Expose
    val paymentMethodId: String? = null,

    @SerializedName("payment_method_type")
    @Expose
    val paymentMethodType: String? = null,

    @SerializedName("business_s2s_features")
    @Expose
    val businessFeatures: List<String>? = null,

    ) : Serializable
