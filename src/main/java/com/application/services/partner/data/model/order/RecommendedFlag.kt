/*
 * Holds a flag whose JSON "message" key fills text and whose "type" key fills type;
 * TEXT_RECOMMENDED keeps the label "Recommended" as a constant.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecommendedFlag (
    @SerializedName("message")
    @Expose
    val text : String? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null
){
    companion object{
        const val TEXT_RECOMMENDED = "Recommended"
    }
}
