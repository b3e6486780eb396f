/*
 * Holds a titled block of bill info texts; the list is read from the JSON key "text", not a key
 * matching its property name.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsBasicDetailInfo(

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("text")
    @Expose
    val billInfoTxts: List<RenewBillInfoText>? = null,

)
