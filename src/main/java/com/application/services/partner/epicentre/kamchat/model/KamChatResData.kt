/*
 * Holds one entry of resList, parsed by Gson from snake_case keys, with its users nested as
 * KamChatResUserData items.
 */
package com.application.services.partner.epicentre.kamchat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads usersList from either "user_list" or "UserList" but writes "user_list"; absent keys
 * keep the null defaults.
 */
data class KamChatResData(
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("res_id")
    @Expose
    val resId: String? = null,
    @SerializedName("city_name")
    @Expose
    val cityName: String? = null,
    @SerializedName("subzone_name")
    @Expose
    val subzoneName: String? = null,
    @SerializedName(value = "user_list", alternate = ["UserList"])
    @Expose
    val usersList: List<KamChatResUserData>? = null,

    /**
     * UI expanded/collapsed state; carries no Gson annotations.
     */
    val isExpanded: Boolean = false


)
