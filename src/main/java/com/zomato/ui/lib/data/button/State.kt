/*
 * Describes how a button looks in one state: title and icon come from the constructor, while
 * background color, border color and type are exposed properties set after construction, all read
 * from JSON by Gson.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class State(
    @Expose
    @SerializedName("title")
    val title: TextData2? = null,

    @Expose
    @SerializedName("icon")
    val icon: IconData? = null
) : Serializable, BackgroundColorProvider {

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * Only title and icon are compared, so States that differ just in bgColor, borderColor or type
     * are equal; hashCode uses the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false

        if (title != other.title) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "State(title=$title, icon=$icon)"
    }
}
