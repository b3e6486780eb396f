/*
 * Request body passed to pushHash; Gson writes these fields under snake_case keys, and only the
 * hash list is non-null.
 */
package com.zomato.karma.uniqueHash

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UniqueHashBody(
    @Expose @SerializedName("device_id") val deviceId: String?,
    @Expose @SerializedName("tenant") val tenant: String?,
    @Expose @SerializedName("encrypted_values") val hashValues: List<String>,
)
