/*
 * Carries the common reply of an API call: status, message, error code, success actions and
 * free-form custom data. APICallMultiActionResponse extends it. errorCode is the only field whose
 * setter is not private.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiCallActionResponse : Serializable {
    @Expose
    @SerializedName("status")
    var status: String? = null
        private set

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    @Expose
    @SerializedName("success_action_list")
    var successActionList: List<ActionItemData>? = null
        private set

    @Expose
    @SerializedName("success_data")
    private var successData: String? = null

    @Expose
    @SerializedName("error_code")
    var errorCode: Int? = null

    @Expose
    @SerializedName("custom_data")
    var customData: Any? = null
        private set

}
