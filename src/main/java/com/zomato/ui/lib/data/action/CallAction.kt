/*
 * Serializable phone-call payload: a number string and an is_voip_supported flag, each null when
 * its JSON key is missing or null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallAction(
        @Expose @SerializedName("number") val number: String?,
        @Expose @SerializedName("is_voip_supported") val isVoipSupported: Boolean?,
) : Serializable
