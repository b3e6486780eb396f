package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The user's preferred payment method as the default-payment endpoint returns it: what to show
 * for it and the option object to pay with.
 */
data class UserPreferredPayment(
    @SerializedName("payment_method_id")
    @Expose
    val paymentMethodId: Long? = null,

    @SerializedName("payment_method_type")
    @Expose
    val paymentMethodType: String? = null,

    @SerializedName("payment_category")
    @Expose
    val paymentCategory: String? = null,

    @SerializedName("display_text")
    @Expose
    val displayText: String? = null,

    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("subtitle_color")
    @Expose
    val subtitleColor: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("description_color")
    @Expose
    val descriptionColor: String? = null,

    @SerializedName("description_color_data")
    @Expose
    val descriptionColorData: ColorData? = null,

    @SerializedName("description_bg_color_data")
    @Expose
    val descriptionBgColorData: ColorData? = null,

    @SerializedName("status")
    @Expose
    val status: Int? = null,

    @SerializedName("cart_checkout_text")
    @Expose
    val cartCheckoutText: String? = null,

    @SerializedName("right_subtitle")
    @Expose
    val rightSubtitle: String? = null,

    @SerializedName("right_subtitle_color")
    @Expose
    val rightSubtitleColor: String? = null,

    @SerializedName("should_retain_payment_method")
    @Expose
    val shouldRetainPaymentMethod: Boolean? = null,

    @SerializedName("show_default_payment")
    @Expose
    val showDefaultPayment: Boolean? = null,

    @SerializedName("payment_forward_params")
    @Expose
    val paymentForwardParams: String? = null,

    @SerializedName("default_payment_object")
    @Expose
    val defaultPaymentObject: DefaultPaymentObject? = null
) : Serializable
