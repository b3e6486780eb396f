/*
 * Holds the optional separator and button shown beneath the item rows, deserialized by Gson and
 * marked Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * MultilineTextSnippetView reads only button; when it is null the view hides both the separator
 * and the button.
 */
data class MultilineTextSnippetDataType9BottomContainerData(
        @SerializedName("top_separator")
        @Expose
        val topSeparator: SnippetConfigSeparator? = null,

        @SerializedName("button")
        @Expose
        val button: ButtonData? = null
) : Serializable
