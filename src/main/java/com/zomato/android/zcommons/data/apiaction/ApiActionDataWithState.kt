/*
 * A JSON model, read by Gson, that pairs an API action with the state names to use after success
 * and after failure. The fields are private, so subclasses inherit the mapping but cannot read the
 * values.
 */
package com.zomato.android.zcommons.data.apiaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiActionData
import java.io.Serializable

open class ApiActionDataWithState(
    @SerializedName(value = "api") @Expose private val apiData: ApiActionData? = null,
    @SerializedName(value = "success_state") @Expose private val successState: String? = null,
    @SerializedName(value = "failure_state") @Expose private val failureState: String? = null
) : Serializable
