/*
 * Carries item-info suggestions as ZMTextConfig entries under a SuggestionHeaderData header. Its
 * status is parsed but kept private.
 */
package com.application.services.partner.menu.home.network.model.editmenu

import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemInfoSuggestionData(
    @Expose
    @SerializedName("status")
    private val status: String?,

    @Expose
    @SerializedName("suggestions")
    val suggestions: List<ZMTextConfig>?,

    @Expose
    @SerializedName("header")
    val header: SuggestionHeaderData?,
) {
    /**
     * Shows the private status and labels the header as headerData, e.g.
     * ItemInfoSuggestionData(status=ok, suggestions=[], headerData=null).
     */
    override fun toString(): String {
        return "ItemInfoSuggestionData(status=$status, suggestions=$suggestions, headerData=$header)"
    }
}
