/*
 * Payload naming, by id, the bottom button an add-button action refers to.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBottomButtonActionData(
    @Expose @SerializedName("button_id") private val buttonId: String? = null
) : Serializable
