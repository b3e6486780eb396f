package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service of the card vault: it turns raw card details into a card token, and caches the
 * CVV against an existing token.
 */
interface WinecellarServices {

    @FormUrlEncoded
    @POST("tokenize")
    fun tokenizeCard(
        @Field("first_name") firstName: String?,
        @Field("card_number") cardNumber: String?,
        @Field("expiry_month") expiryMonth: String?,
        @Field("expiry_year") expiryYear: String?
    ): Call<CardTokenizeResponse>

    @FormUrlEncoded
    @POST("recache")
    fun recacheCard(
        @Field("card_token") cardToken: String?,
        @Field("card_cvv") cardCVV: String?
    ): Call<CardRecacheResponse>
}
