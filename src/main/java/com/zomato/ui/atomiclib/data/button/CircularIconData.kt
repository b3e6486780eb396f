/*
 * Holds the JSON-mapped description of a circular icon: its glyph code, type, size, colors and
 * click action, plus a stroke width and id that carry no Gson annotations and are set from code.
 * The raw code stays private and is read only through getFormattedCode.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

data class CircularIconData(
    @Expose
    @SerializedName("code")
    private val _code: String? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("size")
    var size: String? = null,
    @Expose
    @SerializedName("color")
    var color: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    private var clickAction: ActionItemData? = null,
    val explicitStrokeWidth: Int? = null,
    val id: Int? = null
) : BaseTrackingData(), Serializable {

    /**
     * Returns the raw code after ViewUtils2.getIconText has converted it, so callers never read
     * _code directly; a missing code reaches that call as null.
     */
    fun getFormattedCode(): String? {
        return ViewUtils2.getIconText(_code)
    }
}
