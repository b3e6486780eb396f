package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model for the size of a thick separator: its height in dp; null keeps the default spacing.
 */
data class SeparatorUIConfigData(
        @Expose @SerializedName("height") val height: Float? = null
) : Serializable
