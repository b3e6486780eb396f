/*
 * Snippet data that pairs a network video with a title, description, button and restaurant
 * details. It supplies spacing and background colour to the list through its interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * The JSON key media fills video. spacingConfiguration and bgColor have no JSON name and are
 * mutable, so they are set in code.
 */
class VideoTextSnippetDataType2(
    @SerializedName("title")
    @Expose
    val title:TextData2? = null,

    @SerializedName("description")
    @Expose
    val description:TextData2? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("media")
    @Expose
    val video: NetworkVideoData? = null,

    @SerializedName("restaurant")
    @Expose
    val restaurant: VideoRestaurantData? = null,

    var spacingConfiguration: Spacing? = null,

    override var bgColor: ColorData? = null

) : BaseSnippetData(), SnippetItem, SpacingWrapper, Serializable, BackgroundColorProvider {
    /**
     * Returns the set spacing as is, or null when none was given.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration


    /**
     * Both tracking flags return true for every instance, whatever the data holds.
     */
    override fun disableClickTracking(): Boolean = true

    override fun disableImpressionTracking(): Boolean = true
}
