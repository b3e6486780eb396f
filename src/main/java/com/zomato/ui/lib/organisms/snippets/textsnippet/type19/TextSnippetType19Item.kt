/*
 * One column of a TextSnippetType19Data row: a title and subtitle, each nullable, deserialized by
 * Gson from the title and subtitle keys and exposed through TitleSubtitleData.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class TextSnippetType19Item(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData2? = null,

    ) : Serializable, TitleSubtitleData {
}
