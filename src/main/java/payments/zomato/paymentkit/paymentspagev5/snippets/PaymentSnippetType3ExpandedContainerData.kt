/*
 * Gson model for the expanded area of a type-3 payment snippet: an optional background colour and
 * optional left and right buttons, each null when its JSON key is absent.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class PaymentSnippetType3ExpandedContainerData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("left_button") @Expose val leftButtonData: ButtonData? = null
) : Serializable
