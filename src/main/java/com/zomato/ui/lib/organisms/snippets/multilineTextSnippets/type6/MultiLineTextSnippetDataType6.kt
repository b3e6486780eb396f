/*
 * Top-level Gson model for the type 6 multiline snippet. It groups the top, middle and bottom
 * containers under their JSON keys, and any of them may be null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * The class is Serializable, so Java serialization also needs every non-null container it holds to
 * be Serializable.
 */
data class MultiLineTextSnippetDataType6(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,

    @SerializedName("middle_container")
    @Expose
    val midContainer: MidContainer? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,

):BaseSnippetData(), Serializable, SnippetItem
