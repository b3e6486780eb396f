/*
 * Describes the video block inside a crystal video snippet: the media to play, title and subtitle
 * texts, three optional icons, and sound and delay flags. Sound state is the only JSON-mapped
 * field declared as var, so it can be flipped after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class ContainerVideoData(
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("top_icon") val topIconData: IconData? = null,
    @Expose @SerializedName("is_sound_enabled") var isSoundEnabled: Boolean = false,
    val shouldPlayWithDelay: Boolean = false
) : Serializable, TitleSubtitleData
