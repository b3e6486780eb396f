/*
 * Describes one row inside the middle box: a title, optional tags and an optional bottom
 * separator, each filled by Gson from its matching JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * titleData overrides TitleProvider, so generic title-reading code can use a row without knowing
 * this type.
 */
data class MiddleContainerItem(


    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,

    @SerializedName("tags")
    @Expose
    val tags: List<TagSnippetData>? = null,

    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null


) : Serializable, TitleProvider
