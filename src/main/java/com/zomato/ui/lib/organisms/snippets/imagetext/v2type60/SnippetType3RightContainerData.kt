/*
 * Carries the title and subtitle for a snippet's right container, which Gson fills from the
 * "title" and "subtitle" keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields default to null, so a missing key leaves that text absent.
 */
data class SnippetType3RightContainerData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null
) : TitleSubtitleData, Serializable
