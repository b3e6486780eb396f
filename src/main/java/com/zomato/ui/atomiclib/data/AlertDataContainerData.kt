/*
 * Holds an optional list of titled items plus border and background colors; the @field targets put
 * the Gson annotations on the backing fields, where Gson reads them.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AlertDataContainerData(
        @field:Expose
        @field:SerializedName("items")
        private val items: List<AlertDataContainerDataItem>? = null,

        @field:Expose
        @field:SerializedName("border_color")
        private val borderColor: ColorData? = null,

        @field:Expose
        @field:SerializedName("bg_color")
        private val bgColor: ColorData? = null
) : Serializable
