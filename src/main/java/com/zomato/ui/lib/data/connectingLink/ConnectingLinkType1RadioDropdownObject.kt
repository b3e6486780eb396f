/*
 * Holds a dropdown's background colour, border colour and list of radio items, all read from JSON
 * by Gson. The items list can be null or empty, so callers must handle both cases.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ConnectingLinkType1RadioDropdownObject(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("items")
    val items: List<ConnectingLinkType1RadioItem>? = null,
) : Serializable
