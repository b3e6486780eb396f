/*
 * Gson model of a snippet screen: the snippet list, which may arrive under the key snippets or
 * tiles, plus a screen title and a button text with its config.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SnippetResponse(
    @Expose
    @SerializedName(value = "snippets", alternate = ["tiles"])
    val snippets: List<SnippetData?>?,
    @Expose
    @SerializedName("screen_title")
    val screenTitle: String?,
    @Expose
    @SerializedName("button_text")
    val buttonText: String?,
    @Expose
    @SerializedName("button_text_config")
    val buttonTextConfig: ZMButtonConfig?,
) {
    companion object {
        /**
         * Builds a new response from the given list and this response's other fields; because it
         * is declared in the companion, callers need the companion in scope.
         */
        fun SnippetResponse.withSnippets(snippetList: ArrayList<SnippetData>) =
            SnippetResponse(
                snippets = snippetList,
                screenTitle = screenTitle,
                buttonText = buttonText,
                buttonTextConfig = buttonTextConfig,
            )
    }
}
