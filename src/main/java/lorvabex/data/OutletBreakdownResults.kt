/*
 * Pairs an optional snippet layout configuration with an optional multi-line text snippet, both
 * mapped by Gson from snake_case JSON keys and null when not supplied.
 */
package lorvabex.data

import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OutletBreakdownResults(
    @SerializedName("layout_config")
    @Expose
    val layoutConfigData: SnippetLayoutConfigData? = null,

    @SerializedName("multi_line_text_snippet_type_2")
    @Expose
    val multiLineTextSnippetType2: MultiLineTextSnippetType2Data? = null,
)
