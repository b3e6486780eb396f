/*
 * Adds secondary success and failure action lists, a failure action list and a single success
 * action to the reply fields of ApiCallActionResponse. Every setter is private, so only this class
 * or reflection such as Gson's can set them.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class APICallMultiActionResponse : ApiCallActionResponse() {
    @Expose
    @SerializedName("secondary_success_action_list")
    private var secondarySuccessActionList: List<ActionItemData>? = null

    @Expose
    @SerializedName("secondary_failure_action_list")
    private var secondaryFailureActionList: List<ActionItemData>? = null

    @Expose
    @SerializedName("failure_action_list")
    var failureActionList: List<ActionItemData>? = null
        private set

    @Expose
    @SerializedName("success_action")
    var successAction: ActionItemData? = null
        private set
}
