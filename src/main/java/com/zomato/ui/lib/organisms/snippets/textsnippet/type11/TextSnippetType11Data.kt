package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Gson model of "text_snippet_type_11": its button (the rating info action). The deserialiser
 * mapping, the renderer (as TextSnippetType11Data2) and the listing spacing read its type.
 */
class TextSnippetType11Data : BaseSnippetData(), SnippetItem {
    /**
     * The rating info button; its click action is reported when tapped.
     */
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
}
