/*
 * Describes an automatic dismissal read from JSON: a dismiss type, an action to run and a time
 * value under the key "time". All properties are mutable and default to null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AutoDismissData(
    @Expose @SerializedName("dismiss_action_type") var dismissActionType: String? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("time") var timeInSeconds: Int? = null,

    ) : Serializable {

    companion object

}
