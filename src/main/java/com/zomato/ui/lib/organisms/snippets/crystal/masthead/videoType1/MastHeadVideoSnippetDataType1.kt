/*
 * Gson model for the video masthead. It adds video data and a sound icon layout config to the base
 * masthead fields, and reads its top image from the "top_left_image" key.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.ContainerVideoData

data class MastHeadVideoSnippetDataType1(
    @SerializedName("top_left_image")
    @Expose
    override val topImageData: ImageData? = null,
    @SerializedName("video_data")
    @Expose
    val videoData: ContainerVideoData? = null
) : MastHeadBaseData() {

    /** The layout config (size, margins) of the sound toggle icon over the video; null keeps the view's. */
    @Expose
    @SerializedName("sound_icon_layout_config")
    val soundIconLayoutConfig: com.zomato.ui.atomiclib.data.config.LayoutConfigData? = null

    /**
     * soundIconLayoutConfig is declared in the body, so the generated equals, hashCode and copy
     * leave it out. This toString prints only the two constructor fields.
     */
    override fun toString(): String {
        return "MastHeadVideoSnippetDataType1(" +
                "topImageData=$topImageData, " +
                "videoData=$videoData)"
    }
}
