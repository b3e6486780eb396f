/*
 * Wraps an optional API call action, parsed by Gson from the key api.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * The field is private, so only this class can read it.
 */
data class LoadMoreConfig(
    @SerializedName("api") @Expose
    private val api: ApiCallActionData? = null
) : Serializable
