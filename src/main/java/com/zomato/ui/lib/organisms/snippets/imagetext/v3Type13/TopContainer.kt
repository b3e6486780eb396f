/*
 * The snippet's top section, with a title, a subtitle and an optional nested timer, all read from
 * JSON.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * V3ImageTextSnippetDataType13 holds this under its top_container key.
 */
data class TopContainer(
        @SerializedName("title") @Expose val titleData: TextData2? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData2? = null,
        @SerializedName("timer") @Expose val timer: TimerContainer? = null,
) : Serializable
