/*
 * Gson-mapped payload for a confirm-and-submit action. It holds a list of fields, each with its
 * own confirm action, plus an action for success, and any of these may be null.
 */
package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ConfirmAndSubmitActionData(
    @SerializedName("fields")
    @Expose
    val fields: ArrayList<FieldActionData>? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null
):Serializable
