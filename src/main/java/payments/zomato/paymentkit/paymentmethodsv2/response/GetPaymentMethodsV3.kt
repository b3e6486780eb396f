/*
 * Top-level payment methods response: an optional header and warning banner above a list of
 * sections, each read from its snake_case JSON key by Gson.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import payments.zomato.paymentkit.models.WarningBanner

/**
 * Unlike the sibling models, this class is not Serializable.
 */
class GetPaymentMethodsV3 (
    @SerializedName("header")
    @Expose
    val header: Header? = null,
    @SerializedName("warning_banner")
    @Expose
    val warningBanner: WarningBanner? = null,
    @SerializedName("sections")
    @Expose
    val sections: List<Section>?
)
