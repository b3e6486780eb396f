/*
 * Gson model for a retry sheet's bottom area: an optional checkbox, a checkout button and two more
 * buttons, each null when absent from the JSON.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

data class RetrySheetBottomContainer(
    @Expose
    @SerializedName("checkbox_container")
    val bottomCheckboxContainer: ImageTextCheckBox3Data? = null,
    @Expose
    @SerializedName("checkout_button")
    val checkoutButton: CheckoutButtonData? = null,
    @Expose
    @SerializedName("bottom_button1")
    val bottomButton1: RetryButtonData? = null,
    @Expose
    @SerializedName("bottom_button2")
    val bottomButton2: RetryButtonData? = null
) : Serializable {

    /**
     * Adds an id read from the "id" key to ButtonData so the button can serve as Identifiable.
     */
    data class RetryButtonData(
        @Expose
        @SerializedName("id")
        override val id: String? = null
    ) : ButtonData(), Identifiable

}
