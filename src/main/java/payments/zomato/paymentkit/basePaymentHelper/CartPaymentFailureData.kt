/*
 * Models failure content read from JSON by Gson, made of an image, a title, a subtitle and a
 * button list, each optional and null by default.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class CartPaymentFailureData(
    val message: String? = null,
    @Expose @SerializedName("image") val image: ImageData2? = null,
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData2? = null,
    @Expose @SerializedName("buttons") val buttonData: ButtonList? = null,
) : Serializable
