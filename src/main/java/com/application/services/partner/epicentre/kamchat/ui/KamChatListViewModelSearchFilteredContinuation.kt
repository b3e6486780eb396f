/*
 * Filters a chat list response by a search query and turns the groups that remain into UI items. A
 * group is kept when any of its users, or the group's own fields, fuzzy-match the query. A kept
 * group is expanded only when one of its users matched. The pruned list is curated on
 * Dispatchers.Default. If nothing survives, the result is a single no-content item with a top
 * margin, or an empty list if the mapper gives nothing.
 */
package com.application.services.partner.epicentre.kamchat.ui

import com.application.services.partner.R
import com.application.services.partner.epicentre.kamchat.model.KamChatListResponse
import com.application.services.partner.epicentre.kamchat.domain.curateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun KamChatListViewModelSearchFilteredContinuation(
    kamChatListResponse: KamChatListResponse?,
    viewModel: KamChatListViewModel,
    q: String
): List<Any> {
    // toMutableList builds a new list, so removing entries does not change the response's own
    // resList. A null response or null resList makes copy null and leads to the no-content
    // fallback.
    val copy = kamChatListResponse?.resList?.toMutableList()?.let { localList ->
        run {
            // Remove non-matching entries directly from local list
            var i = 0
            while (i <= localList.lastIndex) {
                val group = localList.getOrNull(i)
                if (group != null) {
                    // A null usersList counts as no user match. firstOrNull stops at the first
                    // user whose name, role and latest message match.
                    val matchedUser = group.usersList?.firstOrNull { user ->
                        val name = user?.name
                        val role = user?.role
                        val lastMessageContent = user?.latestMessageContent
                        val searchText = FuzzySearch.Companion.joinWithSpaces(
                            ListUtils2.nullToEmpty(name),
                            ListUtils2.nullToEmpty(role),
                            ListUtils2.nullToEmpty(lastMessageContent)
                        )
                        fuzzyMatches(searchText, viewModel.fuzzySearch, q)
                    }
                    val hasMatchingUser = matchedUser != null

                    // These group fields are passed as they are, without the nullToEmpty step used
                    // for user fields.
                    val primarySearchText = FuzzySearch.Companion.joinWithSpaces(
                        group.name, group.subzoneName, group.cityName, group.resId
                    )
                    val matchesPrimary = fuzzyMatches(
                        primarySearchText, viewModel.fuzzySearch, q
                    )
                    val showGroup = hasMatchingUser || matchesPrimary
                    if (!showGroup) {
                        // The next entry moves into index i, so i is not advanced
                        localList.removeAt(i)
                        continue
                    } else {
                        // Only consider expanding when there is a specific user match
                        if (i in (0..localList.lastIndex)) {
                            // copy keeps every other field. For example, a group matched only by
                            // its city stays with isExpanded false, while a group with a matching
                            // user gets isExpanded true.
                            localList[i] = group.copy(isExpanded = hasMatchingUser)
                        }
                    }
                }
                i++
            }
            // Returning null here makes copy null, so a search that removes every group shows the
            // no-content item.
            if (localList.isEmpty()) return@let null
            val curatableResponse = KamChatListResponse(resList = localList)
            withContext(Dispatchers.Default) {
                viewModel.curator.curateData(curatableResponse, emptyList())
            }
        }
    }
    return copy ?: NoContentViewStateMapper.forType(4)
        ?.apply {
            layoutConfigData.marginTop = R.dimen.sushi_spacing_alone
        }?.let { listOf(it) } ?: emptyList()
}

/**
 * The same match rule as FuzzySearch.searchPageList: after normalising, the text contains the
 * query (spaces ignored) or the token similarity is at least 0.8.
 */
private fun fuzzyMatches(text: String, search: FuzzySearch, query: String): Boolean {
    val normalizedText = search.normalizeText(text)
    val normalizedQuery = search.normalizeText(query)
    // Spaces are removed from both sides before the containment check, so a query typed with or
    // without spaces matches the same text.
    if (normalizedText.replace(" ", "").contains(normalizedQuery.replace(" ", ""))) return true
    // Similarity is checked only when containment fails. The bound is inclusive, so a score of
    // exactly 0.8 counts as a match.
    return search.similarity(normalizedQuery, normalizedText) >= 0.8f
}
