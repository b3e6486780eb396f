/*
 * Gson model: the "res_list" JSON array maps to resList, left null when absent.
 */
package com.application.services.partner.epicentre.kamchat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KamChatListResponse(
    @SerializedName("res_list")
    @Expose
    val resList: List<KamChatResData>? = null

)
