/*
 * Serializable Gson wrapper for one optional ZCard read from the "card" key.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.cards.ZCard

data class ZCardData(@SerializedName("card") @Expose val card: ZCard?) : Serializable
