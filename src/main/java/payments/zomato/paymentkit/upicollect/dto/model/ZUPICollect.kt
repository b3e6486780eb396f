/*
 * Describes one saved UPI address as a payment method. Gson maps its JSON keys into these fields,
 * and extending PaymentMethodType lets it be handled with the other method types.
 */
package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor; the vpa key fills
 * name, while vpa_id fills vpaID.
 */
data class ZUPICollect(@SerializedName("vpa_id") @Expose var vpaID: Int = 0,
                       @SerializedName("vpa") @Expose var name: String? = null,
                       @SerializedName("subtitle") @Expose var subtitle: String? = null,
                       @SerializedName("subtitle_color") @Expose var subtitleColor: String? = null,
                       @SerializedName("description") @Expose var description: String? = null,
                       @SerializedName("description_color") @Expose val descriptionColor: String? = null,

                       @SerializedName("status") @Expose var status: Int = 0,
                       @SerializedName("img_url") @Expose var imageUrl: String? = null) : PaymentMethodType(), Serializable
