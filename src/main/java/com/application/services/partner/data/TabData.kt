/*
 * Gson model for one tab, reading the id, deeplink, title, icon, isNew and shouldShowAerobar keys.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The false default for shouldShowAerobar holds for Kotlin constructor calls; Gson parsing can
 * leave it null when the key is missing.
 */
data class TabData(
    @SerializedName("id")
    @Expose
    var id: Int?,
    @SerializedName("deeplink")
    @Expose
    var deeplink: String?,
    @SerializedName("title")
    @Expose
    var title: String?,
    @SerializedName("icon")
    @Expose
    var icon: String?,
    @SerializedName("isNew")
    @Expose
    var isNew: Boolean,
    @SerializedName("shouldShowAerobar")
    @Expose
    val shouldShowAerobar: Boolean? = false,
)
