/*
 * Carries a single identifier from JSON for opening a maps bottom card.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenBottomCardMapsData(
    @SerializedName("identifier")
    @Expose
    private val identifier: String? = null
) : Serializable
