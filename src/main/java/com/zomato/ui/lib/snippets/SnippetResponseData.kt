/*
 * Holds one snippet entry from a JSON response, together with its snippet, load-more and layout
 * configs and a payload. The companion constants give the JSON keys, so the annotations and other
 * readers share the same strings.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.io.Serializable

/**
 * Gson uses this class-level adapter for the type instead of reading the annotated fields by
 * reflection.
 */
@JsonAdapter(SnippetJsonDeserializer::class)
open class SnippetResponseData : Serializable {

    companion object {
        const val TYPE_KEY = "type"
        const val SNIPPET_DATA_KEY = "snippet_config"
        const val LAYOUT_DATA_KEY = "layout_config"
        const val LOAD_MORE_CONFIG_KEY = "load_more_config"
        const val DATA_KEY = "data"
        const val ID_KEY = "id"
    }

    @SerializedName(TYPE_KEY)
    @Expose
    var type: String? = null

    @SerializedName(ID_KEY)
    @Expose
    var id: String? = null

    @SerializedName(SNIPPET_DATA_KEY)
    @Expose
    var snippetConfig: SnippetConfig? = null

    @SerializedName(LOAD_MORE_CONFIG_KEY)
    @Expose
    var loadMoreConfig: LoadMoreConfig? = null

    @SerializedName(LAYOUT_DATA_KEY)
    @Expose
    var layoutData: LayoutData? = null

    /**
     * Typed Any?, so its concrete class depends on what the adapter produces, and callers must
     * check it before use.
     */
    @SerializedName(DATA_KEY)
    @Expose
    var snippetData: Any? = null
}
