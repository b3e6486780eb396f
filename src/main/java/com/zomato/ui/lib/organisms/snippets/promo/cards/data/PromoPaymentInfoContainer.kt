/*
 * Gson model holding a payment SDK string and a flag for starting payment selection; both fields
 * are private, optional and default to null.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoPaymentInfoContainer(

    @SerializedName("sdk_data")
    @Expose
    private val paymentSdkData: String? = null,

    @SerializedName("should_start_payment_selection")
    @Expose
    private val shouldStartPaymentSelection: Boolean? = null

) : Serializable
