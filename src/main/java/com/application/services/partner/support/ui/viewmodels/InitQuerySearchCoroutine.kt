/*
 * Collects the view model's search query flow, drops empty queries, waits for 400 ms of quiet,
 * then runs a "place-search" lookup for the query. A newer query cancels any lookup still running.
 * SearchResultCollector receives each Resource and switches on its status ordinal. Ordinal 0 turns
 * the results into titled suggestion rows for searchResultData, ordinal 1 sets the connection
 * state, and ordinal 2 posts 5 to connectionState. An exception from a lookup becomes an error
 * Resource instead of ending the collection.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.data.LocationSearchResponse
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Runs every non-empty search query, debounced by 400 ms, through the place search
 * and publishes the resulting suggestions.
 */
internal object InitQuerySearchCoroutine {

  class SearchResultCollector(
    private val viewModel: SearchLocationViewModel,
  ) : FlowCollector<Resource<LocationSearchResponse>> {
    override suspend fun emit(value: Resource<LocationSearchResponse>) {
      // The branch is picked by the enum position of the status, so reordering that enum changes
      // which branch runs; any ordinal other than 0, 1 or 2 is ignored.
      when (value.status.ordinal) {
        0 -> {
          apply(value)
        }

        1 -> {
          viewModel.updateConnectionState(true, true)
        }

        2 -> {
          viewModel.connectionState
            .postValue(5)
        }
      }
    }
    private fun apply(
      result: Resource<LocationSearchResponse>
    ) {
      // The connection state is reset to (false, false) before the rows are built, even when the
      // response holds no results.
      viewModel.updateConnectionState(false, false)
      val searchResultData = viewModel.searchResultData
      val paths = result.data
      // Null data, null results, null entries and blank titles only shorten the list; an empty
      // list is still published and replaces the earlier suggestions.
      val suggestions = buildList {
        paths?.results?.let { searchResultList ->
          for (searchSuggestion in searchResultList) {
            if (searchSuggestion == null) continue
            var t = searchSuggestion.title
            // A whitespace-only title such as "  " becomes null here, is mapped by nullToEmpty,
            // and is then dropped by the blank check below.
            if (t == null || t.isBlank()) t = null
            val titleText = nullToEmpty(t)
            // Suggestions without a title are not shown
            if (titleText.isBlank()) continue
            val title = TextData(
              titleText,
              AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
              fontWeight = 500,
            )
            val description = TextData(
              nullToEmpty(searchSuggestion.description)
            )
            var icon: IconData? = null
            val suggestionIcon = searchSuggestion.icon
            // Only suggestions that carry an icon get IconData and its layout config; the others
            // build a row with a null icon.
            if (suggestionIcon != null) {
              icon = suggestionIcon.createIconData()
              icon.layoutConfig = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(SearchSuggestionIconConfig)
            }
            add(
              TitleData(
                title = title,
                desc = description,
                locationSuggestion = searchSuggestion,
                icon = icon,
              ).apply {
                this.layoutConfig = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(SearchSuggestionTitleConfig)
                this.bgConfigData =
                  BgConfigData(
                    bckColor = AppContextHolder.mContext.resources.getColor(
                      R.color.colorPrimary,
                      AppContextHolder.mContext.theme
                    )
                  )
              }
            )
          }
        }
      }
      searchResultData.setValue(suggestions)
    }
  }

  suspend fun run(viewModel: SearchLocationViewModel) {
    // run suspends for as long as the query flow keeps emitting. Because of flatMapLatest, only
    // the newest query's results reach the collector, and catch stops a failed lookup from
    // cancelling the outer flow.
    viewModel.searchQueryFlow
      .filter { it.length > 0 }
      .debounce { 400L }
      .flatMapLatest { query ->
        viewModel.searchLocation(query, "place-search").catch { err ->
          emitAll(flowOf(Resource.error(err.message)))
        }
      }
      .collect(SearchResultCollector(viewModel))
  }
}
