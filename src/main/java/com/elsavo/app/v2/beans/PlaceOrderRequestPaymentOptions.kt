/*
 * Gson-mapped payment choices for a place-order request; every field defaults to null, and the
 * field online is sent under the CreditAccountId key.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestPaymentOptions(

        @SerializedName("WalletAmount")
        val wallet: Double? = null,

        @SerializedName("CreditAmount")
        val credit: Double? = null,

        @SerializedName("CreditAccountId")
        val online: Int? = null,

        @SerializedName("OnlinePaymentEnabled")
        val isOnlinePaymentEnabled: Boolean? = null,

)
