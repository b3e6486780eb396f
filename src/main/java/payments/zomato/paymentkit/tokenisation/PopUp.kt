/*
 * Gson-mapped popup content, read only from fields marked @Expose; the opt-in activity's
 * openAlertBox turns its icon, title, message and buttons into an AlertBoxData.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.models.IconData

/**
 * Every field defaults to null, so any key may be absent from the JSON.
 */
data class PopUp(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("positive_button") @Expose val positiveButton: ButtonData? = null,
    @SerializedName("negative_button") @Expose val negativeButton: ButtonData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null
) : Serializable
