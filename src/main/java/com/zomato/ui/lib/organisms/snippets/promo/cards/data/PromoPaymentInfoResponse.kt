/*
 * Gson model for a promo payment info reply: a status, a message and a PromoPaymentInfoContainer
 * under "response", each nullable and null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoPaymentInfoResponse(

    @SerializedName("status")
    @Expose
    private val status: String? = null,

    @SerializedName("message")
    @Expose
    private val message: String? = null,

    @SerializedName("response")
    @Expose
    private val paymentInfo: PromoPaymentInfoContainer? = null

) : Serializable
