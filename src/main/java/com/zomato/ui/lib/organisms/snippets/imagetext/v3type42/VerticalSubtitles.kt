/*
 * One title and subtitle pair; ZV3ImageTextSnippetDataType42 holds a list of these under its
 * vertical_subtitles key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class VerticalSubtitles(
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null
) : Serializable
