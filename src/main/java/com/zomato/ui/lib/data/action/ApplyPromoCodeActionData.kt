/*
 * Serializable Gson payload carrying one optional voucher_code string, null when the key is
 * absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplyPromoCodeActionData(

    @SerializedName("voucher_code")
    @Expose
    private val voucherCode: String? = null

) : Serializable
