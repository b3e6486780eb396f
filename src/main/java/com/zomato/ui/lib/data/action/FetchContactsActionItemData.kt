/*
 * Parameters for fetching contacts: a mode string, the API call to make, and actions for success
 * and failure; only failureAction is public, the rest are private with no accessors here.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class FetchContactsActionItemData(
    @Expose
    @SerializedName("mode")
    private val mode: String? = null,
    @Expose
    @SerializedName("api_data")
    private val apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("failure_action")
    val failureAction: ActionItemData? = null,
    @Expose
    @SerializedName("success_action")
    private val successAction: ActionItemData? = null
) : Serializable
