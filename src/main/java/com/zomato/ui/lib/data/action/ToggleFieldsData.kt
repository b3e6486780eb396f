/*
 * Names one field to toggle by id, exposing it through Identifiable by overriding the id property
 * with the JSON "id" value.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

data class ToggleFieldsData(
    @Expose @SerializedName("id") override val id: String? = null
) : Identifiable, Serializable
