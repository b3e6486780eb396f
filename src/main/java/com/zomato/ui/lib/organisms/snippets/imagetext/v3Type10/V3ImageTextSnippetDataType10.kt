/*
 * Describes a card that Gson reads from JSON, with a video-type left container, a
 * background-layout right container, and colors, a gradient and a corner radius for its styling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IntegerProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import java.io.Serializable

/**
 * bgColor overrides the BackgroundColorProvider property and, like cornerRadius, can be reassigned
 * after parsing.
 */
data class V3ImageTextSnippetDataType10(
    @Expose @SerializedName("left_container") val leftContainer: VideoSnippetDataType4? = null,
    @Expose @SerializedName("right_container") val rightContainerData: BGLayoutType4Data? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("stack_color") val stackColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null
): BaseSnippetData(), AnimatableItem, Serializable, SnippetItem, BackgroundColorProvider, IntegerProvider, RvDataMarker {

    /**
     * The corner radius is private and reaches callers only through IntegerProvider; it is null
     * when the JSON has no corner_radius key.
     */
    override fun getInteger(): Int? {
        return cornerRadius
    }
}
