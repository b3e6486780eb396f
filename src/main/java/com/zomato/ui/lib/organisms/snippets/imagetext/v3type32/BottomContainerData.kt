/*
 * Models the bottom section of a snippet: an optional separator above it, a title, a subtitle and
 * a button, each read by Gson from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so callers must handle any part being absent;
 * the title and subtitle override TitleSubtitleData, letting code typed against that interface
 * read them.
 */
data class BottomContainerData(
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("title") override val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData2? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
): TitleSubtitleData, Serializable
