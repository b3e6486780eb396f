/*
 * Holds the tokenisation response that Gson fills from JSON keys such as cards_data and
 * popup_object. Every field is nullable, so a missing key is left as null, and implementing
 * Serializable lets the object be written with Java serialization.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.models.Response.Popup

data class CardTokenisationResponse(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("header")
    @Expose
    val headerData: HeaderData?,

    @SerializedName("info_snippet")
    @Expose
    val infoSnippetData: InfoSnippetData?,

    @SerializedName("cards_data")
    @Expose
    val cardsData: CardsData?,

    @SerializedName("popup_object")
    @Expose
    val popup: Popup?

) : Serializable
