/*
 * Gson model of a card section: the section_title and data keys fill a title and a nullable list
 * of card entries, and it is Serializable.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardsData (
    @Expose
    @SerializedName("section_title")
    val title: String?,

    @Expose
    @SerializedName("data")
    val items: List<ZCardData>?
) : Serializable
