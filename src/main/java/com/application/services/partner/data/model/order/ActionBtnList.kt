/*
 * Gson model holding primary and secondary lists of text configs under JSON keys of the same
 * names; either list is null when absent.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActionBtnList(

    @Expose
    @SerializedName("primaryBtnList")
    val primaryBtnList: List<ZMTextConfig>?,

    @Expose
    @SerializedName("secondaryBtnList")
    val secondaryBtnList: List<ZMTextConfig>?

)
