/*
 * Extends ApiCallActionData with a secondary click action and a delay, both read through Gson and
 * left null when their JSON keys are absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class ShowSimilarCartActionData(
    @Expose @SerializedName("secondary_click_action") val secondaryClickAction: ActionItemData? = null,
    @Expose @SerializedName("delay") val delay: Long? = null
) : ApiCallActionData(), Serializable
