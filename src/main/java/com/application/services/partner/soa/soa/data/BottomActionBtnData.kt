/*
 * Holds the two optional button configurations that Gson reads from the "primary_btn" and
 * "secondary_btn" keys; either one may arrive null.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomActionBtnData(

    @SerializedName("secondary_btn")
    @Expose
    val secondaryBtn: ZMButtonConfig?,

    @SerializedName("primary_btn")
    @Expose
    val primaryBtn: ZMButtonConfig?
)
