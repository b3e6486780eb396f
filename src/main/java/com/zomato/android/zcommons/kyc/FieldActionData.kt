/*
 * Gson-mapped entry that pairs a field id with that field's confirm action.
 * ConfirmAndSubmitActionData holds a list of these.
 */
package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class FieldActionData(
    @SerializedName("id")
    @Expose
    val fieldID: String? = null,
    @SerializedName("confirm_action")
    @Expose
    val confirmAction: ActionItemData? = null
): Serializable
