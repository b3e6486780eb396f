/*
 * Top section data: an optional title and an optional tag, read from the JSON keys title and tag
 * and shown in the card's top container.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

@Suppress("unused")
data class MultilineType7TopContainer(
    @Expose @SerializedName("title") var title: TextData2? = null,
    @Expose @SerializedName("tag") var tagData: TagSnippetData? = null
) : Serializable
