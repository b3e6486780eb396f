package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Removes the snippets with these ids from the list. callback, set in code, runs once the list
 * has been laid out without them; focusAction is the same callback, set by a snippet that wants
 * the focus back afterwards.
 */
class RemoveSnippetItemActionData(
    @Expose @SerializedName("snippet_ids") val snippetIds: List<String>? = null
) : Serializable {

    @Transient
    var callback: (() -> Unit)? = null

    var focusAction: (() -> Unit)?
        get() = callback
        set(value) {
            callback = value
        }
}
