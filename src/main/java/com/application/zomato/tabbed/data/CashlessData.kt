/*
 * Holds one optional integer read from use_latest_cart; a missing key leaves null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashlessData(
    @Expose
    @SerializedName("use_latest_cart")
    val useLatestZPayCart: Int? = null
) : Serializable
