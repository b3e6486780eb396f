/*
 * Right-hand block of a type 28 snippet, pairing an optional progress indicator with a title and
 * subtitle served through TitleSubtitleData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class V3Type28RightContainer(
    @Expose @SerializedName("progress") val progress: V3Type28ProgressContainer? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null
) : Serializable, TitleSubtitleData
