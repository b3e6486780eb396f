/*
 * Gson-mapped, Serializable pair of nullable card_id and track_id strings, usable in a Bundle or
 * in JSON.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardTokenisationData(
    @SerializedName("card_id")
    @Expose
    val cardId: String?,
    @SerializedName("track_id")
    @Expose
    val trackId: String?
) : Serializable
