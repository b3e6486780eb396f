/*
 * Holds a Gson-mapped group of buttons with an optional orientation string, both fields nullable
 * and defaulting to null.
 */
package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class ButtonList(
    @SerializedName("orientation") @Expose val orientation: String? = null,
    @SerializedName("items") @Expose val items: List<ButtonData>? = null
) : Serializable
