/*
 * Describes one selectable dropdown entry: its string key, the name shown to the user, and an
 * optional click action. Every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ZDropdownOptionsData @JvmOverloads constructor(
    @Expose @SerializedName("key") val key:String? =null,
    @Expose @SerializedName("display_name") val displayName : String? = null,
    @Expose @SerializedName("click_action") val clickAction : ActionItemData? = null
):Serializable
