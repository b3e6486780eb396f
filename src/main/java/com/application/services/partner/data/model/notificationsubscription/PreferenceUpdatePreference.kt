/*
 * One key/value entry in a preference update, serialized by Gson as "key" and "value"; either may
 * be null.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreferenceUpdatePreference(
    @Expose
    @SerializedName("key")
    val key: String?,

    @Expose
    @SerializedName("value")
    val value: String?
)
