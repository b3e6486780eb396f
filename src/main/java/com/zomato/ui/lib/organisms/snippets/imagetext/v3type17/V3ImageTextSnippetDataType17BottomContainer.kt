/*
 * Represents one entry of the parent snippet's bottom_container_items list: an optional icon,
 * title and subtitle, with the last two served through TitleSubtitleData. As a data class it gets
 * generated equals and hashCode, which the parent's list comparison relies on.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V3ImageTextSnippetDataType17BottomContainer(
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
) : Serializable, TitleSubtitleData
