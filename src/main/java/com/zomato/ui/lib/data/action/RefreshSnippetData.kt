package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Refreshes the state of a snippet in place; with isEnable false the snippet is shown disabled
 * and loses its click actions.
 */
data class RefreshSnippetData(
    @Expose @SerializedName("is_enable") val isEnable: Boolean? = null
) : Serializable
