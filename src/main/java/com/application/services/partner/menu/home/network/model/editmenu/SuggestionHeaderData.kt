/*
 * Wraps the title of a suggestion header, parsed from JSON as a ZMTextConfig.
 */
package com.application.services.partner.menu.home.network.model.editmenu

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionHeaderData(
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
) {
    /**
     * Gives the same text the data class would generate, e.g. SuggestionHeaderData(title=null)
     * when the title key is absent.
     */
    override fun toString(): String {
        return "SuggestionHeaderData(title=$title)"
    }
}
