/*
 * State for the leaderboard ranking view: items, loading flag, title, a LeaderboardHeader in
 * headerBottomContainer, a rail filter row, and one-shot error and scroll values.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.snippet.FiltersRowData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The defaults make LeaderboardRankingState() an empty, idle state.
 */
data class LeaderboardRankingState(
    val uiList: List<ListItem> = emptyList(),

    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val headerBottomContainer : LeaderboardHeader? = null,
    val scrollToPosition: OneShotValue<Int>? = null,
    val railFilters : FiltersRowData? = null,
)
