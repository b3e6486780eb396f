package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * A saved UPI id (VPA) as the payments API returns it. A status of 0 marks it unavailable.
 */
data class ZUpi(
    @SerializedName("upi_id")
    @Expose
    var upiId: Int = 0,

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
