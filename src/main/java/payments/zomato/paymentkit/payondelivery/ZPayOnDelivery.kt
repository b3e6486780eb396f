package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * The pay-on-delivery option as the payments API returns it. A status of 0 marks it unavailable.
 */
data class ZPayOnDelivery(
    @SerializedName("id")
    @Expose
    var id: Int = 0,

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null,

    @SerializedName("img_url")
    @Expose
    var imageUrl: String? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null,

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("description_color")
    @Expose
    var descriptionColor: String? = null,

    @SerializedName("status")
    @Expose
    var status: Int = 0
) : PaymentMethodType()
