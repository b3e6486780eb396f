/*
 * Serializable wrapper holding one nullable ActionItemData, read from the JSON key success_action.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AuthActionData(
    @Expose @SerializedName("success_action") val successAction: ActionItemData?
): Serializable
