/*
 * Filters a snippet list down to the sections whose text fuzzy-matches a query, then tidies the
 * text separators left behind. Items are first grouped into sections, each opened by a
 * TwoTextHorizontalData header, recording the index and searchable text of every header,
 * TextSnippetType1RvData and LineSeparatorData item. Sections with no match are then removed from
 * a copy of the list, and a final pass strips surplus separators. A null list yields null.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.fuzzyMatches
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TextSeparatorData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.commons.helpers.ListUtils

internal fun applySearch(
    items: List<ListItem>?,
    useCase: MultilineTextSnippetSearchUseCase,
    search: FuzzySearch,
    query: String
): List<ListItem>? {
    if (items == null) return null

    // each header starts a new section of (index, text) entries
    val searchResultsRange = mutableListOf<MutableList<Pair<Int, String?>>>()
    // Items before the first header fall into this first section; if it stays empty, nothing is
    // removed for it.
    var currentIndexes = mutableListOf<Pair<Int, String?>>()
    searchResultsRange.add(currentIndexes)
    items.forEachIndexed { index, item ->
        if (item is TwoTextHorizontalData) {
            currentIndexes = mutableListOf()
            searchResultsRange.add(currentIndexes)
        }

        when (item) {
            is TwoTextHorizontalData,
            is TextSnippetType1RvData,
            is LineSeparatorData -> {
                when (item) {
                    is TwoTextHorizontalData -> {
                        // The header's own text is searched too, so a match on the header keeps
                        // its whole section.
                        currentIndexes.add(index to item.leftText?.text?.toString())
                    }

                    is TextSnippetType1RvData -> {
                        currentIndexes.add(index to item.title?.text?.toString())
                    }

                    else -> {
                        // Line separators carry no text but are recorded so they go along with
                        // their section; other item types, TextSeparatorData included, are never
                        // recorded and never removed here.
                        currentIndexes.add(index to null)
                    }
                }
            }
        }
    }

    val searchedResult = items.toMutableList()

    // drop every section in which no text matches the query
    searchResultsRange.asReversed().forEach { range ->
        var hasValidResult = false
        // Once a match is found, the short-circuit skips further fuzzyMatches calls for the rest
        // of the section.
        range.forEach { (_, string) ->
            if (string != null &&
                (
                    hasValidResult ||
                        fuzzyMatches(string, search, query)
                    )
            ) {
                hasValidResult = true
            }
        }

        if (!hasValidResult) {
            // Sections are visited last-first and indexes removed highest-first, so earlier
            // indexes stay valid. Example: items H0, T1, L2, H3, T4 with only T4 matching give
            // sections [], [0,1,2], [3,4]; [0,1,2] is removed as 2, 1, 0 and the result is H3, T4.
            range.asReversed().forEach { (index, _) ->
                searchedResult.removeAt(index)
            }
        }
    }

    // remove back-to-back and trailing separators
    val textSeparatorIndexToRemove: MutableList<Int> = mutableListOf()
    searchedResult.forEachIndexed { index, item ->
        if (ListUtils.getSafely(index - 1, searchedResult) as? TextSeparatorData != null &&
            item as? TextSeparatorData != null
        ) {
            // Of two adjacent separators the earlier one is dropped, so a run of three loses its
            // first two.
            textSeparatorIndexToRemove.add(index - 1)
        }

        if (index == searchedResult.lastIndex &&
            item as? TextSeparatorData != null
        ) {
            textSeparatorIndexToRemove.add(index)
        }
    }

    textSeparatorIndexToRemove.asReversed().forEach {
        // Indexes were collected in ascending order, so removing them in reverse keeps the
        // remaining ones valid.
        searchedResult.removeAt(it)
    }

    return searchedResult
}
