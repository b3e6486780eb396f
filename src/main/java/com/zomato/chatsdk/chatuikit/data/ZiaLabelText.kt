package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Both fields are Gson-mapped from the "variant" and "text" keys; variant is private, so it is not
 * readable from outside.
 */
data class ZiaLabelText(
        @Expose @SerializedName("variant") private val variant: String?,
        @Expose @SerializedName("text") val textData: TextData2
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val text: TextData2 get() = textData
}
