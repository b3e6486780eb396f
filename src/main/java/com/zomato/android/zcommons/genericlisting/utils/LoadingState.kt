package com.zomato.android.zcommons.genericlisting.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * polling_time is read as seconds. When a field is absent, polling stops.
 */
class LoadingState(
    @Expose @SerializedName("polling_time") val pollingTime: Long?,
    @Expose @SerializedName("max_poll_count") val maxPollCount: Int?
) : Serializable
{
    /** How long the loading state may show, in seconds (polling_time). */
    val timeoutSeconds: Long?
        get() = pollingTime
}
