/*
 * Holds a canvas of chat snippet items with an optional background color, and supplies its id to
 * Identifiable. As a plain class it writes equals, hashCode and toString by hand, all over the
 * same three fields.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

class BlankCanvasData(
    @Expose @SerializedName("component_id") override val id: String? = null,
    @Expose @SerializedName("items") val items: List<ChatSnippetResponseData>? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable, Identifiable  {

    /**
     * Two canvases are equal only when id, items and bgColor all match; items are compared with
     * List equals, so element order counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlankCanvasData) return false
        if (this.id != other.id) return false
        if (this.items != other.items) return false
        if (this.bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, which keeps hashCode consistent with equals; with all three
        // fields null the result is 0*31+0 = 0, then 0*31+0 = 0.
        var result = this.id?.hashCode() ?: 0
        result = (result * 31) + (this.items?.hashCode() ?: 0)
        result = (result * 31) + (this.bgColor?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "BlankCanvasData(id=${this.id}, items=${this.items}, bgColor=${this.bgColor})"

}
