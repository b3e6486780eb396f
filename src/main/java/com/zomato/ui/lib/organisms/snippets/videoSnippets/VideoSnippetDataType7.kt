/*
 * Data for a video snippet with a background image and a network video, usable as a list item and
 * Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class VideoSnippetDataType7(
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData2? = null,

    @SerializedName("video")
    @Expose
    val videoData: NetworkVideoData? = null,

    val mediaFilePaths: List<String> = arrayListOf(),
    val directoryHost: String = "asset:///",
    var playWhenReady: Boolean = false
) : Serializable, SnippetItem, AnimatableItem
