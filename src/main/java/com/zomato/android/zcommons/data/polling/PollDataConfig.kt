/*
 * Polling settings read from JSON: whether polling is required, and a delay in seconds taken from
 * either "poll_delay" or "polling_time". The API action fields inherited from the parent start out
 * null.
 */
package com.zomato.android.zcommons.data.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import java.io.Serializable

data class PollDataConfig(
    @SerializedName("poll_required") @Expose val pollRequired: Int? = null,
    @SerializedName( "poll_delay", alternate = ["polling_time"]) @Expose val pollDelayInSeconds: Long? = null
) : ApiActionDataWithState(), Serializable
