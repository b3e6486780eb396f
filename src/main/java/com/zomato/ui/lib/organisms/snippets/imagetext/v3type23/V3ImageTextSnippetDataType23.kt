/*
 * Gson model for one snippet: an optional corner radius, a background and a top image, a
 * standalone subtitle3 text, and a nested bottom container that carries its own colour, border and
 * four texts. Every field is nullable with a null default, so any JSON key may be absent.
 * V3ImageTextSnippetView reads this object in setData and again in dispatchDraw to render and
 * outline the bottom container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

data class V3ImageTextSnippetDataType23(
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData2? = null,
    @Expose
    @SerializedName("top_image")
    val topImageData: ImageData2? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData2? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), SnippetItem, IntegerProvider, AnimatableItem {
    /**
     * Exposes cornerRadius through IntegerProvider; the result is null when the JSON had no
     * corner_radius.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }

    /**
     * Holds the styled lower block; Serializable so it can be serialized together with the
     * enclosing snippet data.
     */
    data class BottomContainer(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("border")
        val borderData: Border? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData2? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitleData: TextData2? = null,
        @Expose
        @SerializedName("subtitle1")
        val subtitle1Data: TextData2? = null,
        @Expose
        @SerializedName("subtitle2")
        val subtitle2Data: TextData2? = null
    ) : Serializable
}
