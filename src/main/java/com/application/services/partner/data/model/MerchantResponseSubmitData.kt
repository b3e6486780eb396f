/*
 * Pairs an action with a tab id; both are non-null, so a Kotlin caller must supply each value when
 * building it.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MerchantResponseSubmitData(

    @SerializedName("action")
    @Expose
    val action: String,

    @SerializedName("tab_id")
    @Expose
    val tab_id: String
)
