/*
 * Gson payload that groups a list of key/value preference entries under one use-case string, sent
 * as "use_case" and "preferences".
 */
package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreferenceUpdateRequest(
    @Expose
    @SerializedName("use_case")
    val useCase: String?,

    @Expose
    @SerializedName("preferences")
    val preferences: List<PreferenceUpdatePreference>?
)
