/*
 * Narrows a cached meeting response to the items that fuzzy-match a query, and falls back to a
 * single no-content item when nothing usable is left. filter asks searchItems for curated items
 * and builds the fallback only when that returns null. searchItems filters only the first result,
 * and only when its payload is an ImageTextSnippetType33Config. It rebuilds that payload from the
 * kept items, then passes the list to the view model's snippetCurator. The view model provides the
 * fuzzySearch instance and the emptiness rule through isResultEmpty.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.utils.fuzzyMatches
import com.application.services.partner.R
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingResSelectorResponse
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType33Config
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import org.json.JSONObject

// Filters the first snippet's items by fuzzy matching the query against the title and the "res_id" param
class MeetingsSearchFilterCoroutine(
    private val response: MeetingResSelectorResponse?,
    private val viewModel: MeetingsResSelectorViewModel,
    private val query: String,
) {
    /**
     * A null from searchItems means there was no response or results, or the filtered results
     * counted as empty; if forType yields null, the caller gets an empty list.
     */
    suspend fun filter(): List<ListItem> {
        return searchItems()
            ?: run {
                val noContent = NoContentViewStateMapper.forType(4)?.apply {
                    layoutConfigData.marginTop = R.dimen.sushi_spacing_alone
                }
                noContent?.let { listOf(it) } ?: emptyList()
            }
    }

    private suspend fun searchItems(): List<ListItem>? {
        return response?.results?.let {
            val data = it.toMutableList()
            // Only the first result is looked at; any other payload type leaves the results
            // unfiltered.
            val items = (data.getOrNull(0)?.payload as? ImageTextSnippetType33Config)?.items
            if (items != null) {
                // A separate list is used because removeAt shrinks it while it is being walked.
                val data2 = items.toMutableList()
                // The index only advances when the item is kept, as removal shifts the next item into place
                var i = 0
                while (i <= data2.lastIndex) {
                    // Null entries are kept, since this branch is skipped and the index still
                    // advances.
                    val item = data2.getOrNull(i)
                    if (item != null) {
                        val title = item.title?.value
                        val doesTitleMatch = title != null &&
                                fuzzyMatches(
                                    FuzzySearch.joinWithSpaces(title),
                                    viewModel.fuzzySearch,
                                    query
                                )
                        // getParams is parsed as JSON, so a malformed string makes the JSONObject
                        // constructor throw and filter completes with that exception instead of a
                        // list.
                        val resId = (item.clickAction?.data as? ApiCallActionData)?.getParams
                            ?.let { params -> JSONObject(params).optString("res_id") }
                        val doesResMatch = resId != null &&
                                fuzzyMatches(
                                    FuzzySearch.joinWithSpaces(resId),
                                    viewModel.fuzzySearch,
                                    query
                                )
                        // An item stays if either its title or its res_id matches; for example,
                        // with [A, B, C] and only B matching, A is removed at index 0, B shifts to
                        // 0 and is kept, the index goes to 1, and C is removed, leaving [B].
                        if (!doesTitleMatch && !doesResMatch) {
                            data2.removeAt(i)
                            continue
                        }
                    }
                    i++
                }

                // The type check repeats the cast already made when items was read, so the kept
                // items always replace the payload here.
                data.getOrNull(0)?.payload =
                    if (data.getOrNull(0)?.payload is ImageTextSnippetType33Config) {
                        ImageTextSnippetType33Config(data2)
                    } else {
                        null
                    }
            }

            // Empty results give null so that filter shows the no-content item; otherwise the
            // curated list is returned.
            data.takeIf { d -> !MeetingsResSelectorViewModel.isResultEmpty(viewModel, d) }
                ?.let { d ->
                    viewModel.snippetCurator.curate(d)
                }
        }
    }
}
