/*
 * Holds the JSON-mapped type string and color of an underline-style button; each stays null when
 * the payload omits its key.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class UnderlineButtonData : Serializable {
    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("color")
    var color: ColorData? = null
}
