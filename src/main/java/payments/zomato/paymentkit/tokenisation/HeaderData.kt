/*
 * Gson-mapped header title, subtitle and background image URL; only bgImageUrl is a var, so it
 * alone can be reassigned.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderData(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("subtitle") val subtitle: String?,
    @Expose @SerializedName("bg_image") var bgImageUrl: String?
) : Serializable
