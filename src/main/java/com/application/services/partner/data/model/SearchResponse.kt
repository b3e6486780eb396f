/*
 * Carries a search result page: a title, a list of help search queries whose entries may be null,
 * and a message for the empty case.
 */
package com.application.services.partner.data.model

import com.application.services.partner.data.model.order.Detail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because equals, hashCode and toString are written out, the data class does not generate them,
 * though copy and componentN are still generated.
 */
data class SearchResponse(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("data")
    val searchResults: List<HelpSearchQuery?>?,
    @Expose
    @SerializedName("empty_result_message")
    val emptyResultMessage: Detail?
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResponse) return false

        if (title != other.title) return false
        // List equality checks size and each position, so a null entry matches only a null entry
        // at the same index.
        if (searchResults != other.searchResults) return false
        if (emptyResultMessage != other.emptyResultMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (searchResults?.hashCode() ?: 0)
        result = 31 * result + (emptyResultMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchResponse(title=$title, searchResults=$searchResults, emptyResultMessage=$emptyResultMessage)"
    }
}
