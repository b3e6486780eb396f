/*
 * Holds a titled list of parameter-value texts, read from the "text" key like AdsBasicDetailInfo
 * but with another element type.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsBasicDetailInfoType2(
    @Expose
    @SerializedName("title")
    val title : String?=null,

    @Expose
    @SerializedName("text")
    val paramValues : List<AdsParamValueTextInfo>?=null
)
