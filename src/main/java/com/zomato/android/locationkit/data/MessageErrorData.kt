/*
 * Holds the error text and background colour that MessageData nests under its "error" key.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * errorText reads the JSON key "title", not "error_text".
 */
data class MessageErrorData(

        @Expose
        @SerializedName("title")
        var errorText: TextData2? = null,

        @Expose
        @SerializedName("bg_color")
        var errorBgColor: ColorData? = null

) : Serializable
