/*
 * Describes, through Gson field names, the data for a snippet made of an optional header item, a
 * list of item rows, a background colour and an optional bottom button area; the view in this
 * package reads every field when it binds.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22

/**
 * Every field is nullable with a null default, so absent JSON keys stay null; only
 * shouldRemoveSnippetBg set to true makes the inner background transparent.
 */
data class MultilineTextSnippetDataType9(
        @SerializedName("top_container")
        @Expose
        val topContainer: V3ImageTextSnippetDataType22? = null,

        @SerializedName("items")
        @Expose
        val items: List<V3ImageTextSnippetDataType22>? = null,

        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,

        @SerializedName("should_remove_snippet_bg")
        @Expose
        val shouldRemoveSnippetBg: Boolean? = null,

        @SerializedName("bottom_container")
        @Expose
        val bottomContainer: MultilineTextSnippetDataType9BottomContainerData? = null
) : BaseSnippetData(), SnippetItem, Highlightable, BackgroundColorProvider
