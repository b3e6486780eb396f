/*
 * Holds the title and subtitle text shown in the ticket's bottom section, read from the "title"
 * and "subtitle" JSON keys through the TitleSubtitleData interface.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null
) : Serializable, TitleSubtitleData
