/*
 * Gson model that joins left and right button halves, plus a flag for hiding the left view.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.CartButtonRightButtonData
import java.io.Serializable

/**
 * shouldHideLeftView stays null, not false, when the key is absent.
 */
data class CheckoutButtonData(
    @Expose
    @SerializedName("should_hide_left_view")
    val shouldHideLeftView: Boolean? = null,
    @Expose
    @SerializedName("left_button")
    val leftButtonData: CartButtonLeftButtonData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButtonData: CartButtonRightButtonData? = null
) : Serializable
