/*
 * Dismiss payload with an optional follow-up success_action and an Int delay, plus tracking fields
 * inherited from BaseTrackingData; keys missing from the JSON leave their fields null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class DismissActionData(
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,
    @SerializedName("delay")
    @Expose
    val delay: Int? = null
) : BaseTrackingData(), Serializable
