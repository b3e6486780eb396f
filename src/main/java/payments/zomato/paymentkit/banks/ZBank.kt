package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * A bank offered for net banking or bank transfer, as the payments API returns it. A status of 0
 * marks it unavailable.
 */
data class ZBank(
    @SerializedName("id")
    @Expose
    var id: Int = 0,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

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
