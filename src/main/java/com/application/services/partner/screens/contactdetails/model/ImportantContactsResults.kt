/*
 * One result row of the important-contacts response, holding its layout config and one optional
 * snippet of each of two kinds. Every parameter has a default, so Kotlin adds a no-argument
 * constructor, and fields missing from the JSON stay null.
 */
package com.application.services.partner.screens.contactdetails.model

import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.TextSnippetType1
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImportantContactsResults(
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: SnippetLayoutConfigData? = null,
    @Expose
    @SerializedName("multi_line_text_snippet_type_2")
    val multiLineTextSnippetType2: MultiLineTextSnippetType2Data? = null,
    @Expose
    @SerializedName("text_snippet_type_1")
    val textSnippetType1: TextSnippetType1? = null
)
