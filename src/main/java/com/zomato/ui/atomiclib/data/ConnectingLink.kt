/*
 * Styles a connecting link from JSON by type, colour and integer width; the class is open for
 * subclassing.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ConnectingLink(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("width") val width: Int? = null
) : Serializable
