/*
 * Describes the optional header strip of a ticket snippet, read by Gson from the "top_container"
 * object. It holds a title, a background color and a separator, each null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData, and titleData fulfils the TitleProvider interface.
 */
data class TopContainer(
    @Expose @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null
) : BaseTrackingData(),
    TitleProvider
