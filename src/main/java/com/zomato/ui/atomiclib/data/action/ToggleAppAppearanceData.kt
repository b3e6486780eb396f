/*
 * Gson-mapped payload for an app appearance toggle, whose type string stays null when the "type"
 * key is missing.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToggleAppAppearanceData(
    @Expose
    @SerializedName("type")
    var type: String? = null
) : Serializable
