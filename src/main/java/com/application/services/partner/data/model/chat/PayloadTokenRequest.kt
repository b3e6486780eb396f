/*
 * Request body that pairs the issue MetaData under "meta_data" with an integer "res_id".
 */
package com.application.services.partner.data.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayloadTokenRequest(

    @Expose @SerializedName("meta_data") private val metaData: MetaData? = null,
    @Expose @SerializedName("res_id") private val resId: Int? = null
)
