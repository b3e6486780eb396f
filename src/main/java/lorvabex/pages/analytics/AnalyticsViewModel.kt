/*
 * Loads analytics data for a screen and publishes it as a single AnalyticsState through a
 * StateFlow. A fetch goes from the repository through the snippet deserializer to the curator, and
 * the response's sticky header is split into top and bottom AnalyticsHeader parts. List clicks and
 * item events go to handleClickAction or openBottomSheet, which replace part of the list, store
 * filter categories or push a bottom sheet fragment. defaultParams keeps the parameters of the
 * last successful fetch, and fetchWithoutDependents builds each follow-up request from them.
 */
package lorvabex.pages.analytics

import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.model.clickaction.OpenFilterBottomSheetAction
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.clickaction.mapByCategory
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.usecase.ReplaceListUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import lorvabex.fragment.ReportingWidgetInfoBottomSheet
import lorvabex.pages.analytics.data.AnalyticsRepository
import lorvabex.pages.analytics.model.AnalyticsHeader
import lorvabex.pages.analytics.model.AnalyticsSnippetDeserializer
import lorvabex.pages.analytics.model.AnalyticsState

class AnalyticsViewModel(
    private val repo: AnalyticsRepository,
    initialState: AnalyticsState,
    private val analyticsSnippetDeserializer: AnalyticsSnippetDeserializer,
    private val analyticsSnippetCurator: AnalyticsSnippetCurator,
    val markdownParser: MarkdownParser,
) : BaseViewModel(), ItemActionListener {
    /**
     * Holds the fetch now running, so a new request can cancel it and an older, slower response
     * cannot overwrite newer state.
     */
    private var loadJob: Job? = null
    /**
     * Every change is made with update and copy, so the fields that a step does not set keep their
     * current values.
     */
    internal val _state = MutableStateFlow(initialState)
    val state: StateFlow<AnalyticsState> = _state.asStateFlow()

    /** The curator of this screen's snippets (the list's renderers come from it). */
    val snippetCurator: AnalyticsSnippetCurator
        get() = analyticsSnippetCurator

    /**
     * Replaced as a whole by each "open_filter_bottom_sheet" action, and keeps the category order
     * that mapByCategory returns.
     */
    var bottomSheetFilters: LinkedHashMap<FilterCategory, @JvmSuppressWildcards List<FilterTypeItem>> = LinkedHashMap()

    /**
     * Changed only after a successful fetch, so a failed request leaves the previous parameters in
     * place for the next reload.
     */
    val defaultParams = LinkedHashMap<String, String>()

    companion object {
        // The scroll position used after a list replacement, which brings the list back to its
        // first item.
        private const val ZERO = 0
    }

    /**
     * Cancels any earlier load, sets isLoading and then either publishes the curated list with its
     * headers or records the error.
     */
    fun getAnalyticsData(params: @JvmSuppressWildcards Map<String, String>) {
        loadJob?.cancel()
        loadJob =
            viewModelScope.launch {
                showNoContent(null)
                _state.update { it.copy(isLoading = true) }
                val result = repo.getAnalyticsData(params)
                result.fold(
                    onSuccess = { response ->
                        val resultList = response.results ?: emptyList()
                        val results = analyticsSnippetDeserializer.deserializeSnippets(resultList)
                        val finalResults = response.withResults(results)

                        _state.update {
                            // Curation and the header building run inside the update lambda, so
                            // they use the latest state when the copy is made.
                            val curatedList = analyticsSnippetCurator.curate(finalResults.results)
                            val stickyHeader = finalResults.stickyHeader
                            val pageTitle =
                                stickyHeader?.title?.value?.ifBlank { null } ?: finalResults.title
                            it.copy(
                                uiList = curatedList,
                                isLoading = false,
                                pageTitle = pageTitle,
                                headerTopContainer =
                                    headerTopContainer(
                                        contentTopContainer = stickyHeader?.topContainerData,
                                    ),
                                headerBottomContainer =
                                    headerBottomContainer(
                                        stickyHeader?.bottomContainerData,
                                    ),
                                scrollToPosition = OneShotValue(response.scrollToPosition),
                            )
                        }
                        // Params replace defaultParams, so keys left out of a request do not
                        // return on a later reload.
                        val appliedParams = LinkedHashMap(params)
                        defaultParams.clear()
                        defaultParams.putAll(appliedParams)
                        AnalyticsEvent(
                            "analytics_fetch",
                            arrayOf("analytics_screen", PartnerSettings.getResId(), params.toString()),
                        ).track()
                    },
                    onFailure = { err ->
                        _state.update { it.copy(isLoading = false, errorMessage = err.message?.let { OneShotValue(it) }) }
                        if (this@AnalyticsViewModel.state.value.uiList
                                .isEmpty()
                        ) {
                            // The state is read after the update above, so isLoading is already
                            // false here; a failed reload that already has a list keeps it and
                            // reports the problem only through errorMessage.
                            showError(
                                err,
                            )
                        }
                    },
                )
            }
    }

    // Header parts are built off the main thread.
    private suspend fun headerTopContainer(contentTopContainer: TopContainerData?): AnalyticsHeader? =
        withContext(Dispatchers.Default) {
            // A missing container gives a null header, so the screen shows no top part.
            contentTopContainer?.let { AnalyticsHeader(it, markdownParser) }
        }

    /**
     * Works like headerTopContainer, but for the bottom container of the sticky header.
     */
    private suspend fun headerBottomContainer(contentBottomContainer: BottomContainerData?): AnalyticsHeader? =
        withContext(Dispatchers.Default) {
            contentBottomContainer?.let { AnalyticsHeader(it, markdownParser) }
        }

    /**
     * The date format is created only on first access, and that same instance is reused
     * afterwards.
     */
    val lazyDefaultState = lazy { AppUtils.createDateFormat(null) }

    /**
     * Starts from the last applied parameters, overlays the filters and then removes the dependent
     * keys. With defaultParams {from=a, to=b, store=1}, filters {store=2} and dependentIds [to],
     * the request is {from=a, store=2}. Removal happens after the merge, so a dependent key passed
     * in filters is dropped as well.
     */
    fun fetchWithoutDependents(dependentIds: List<String>, filters: @JvmSuppressWildcards Map<String, String>) {
        val updatedParams = defaultParams.toMutableMap()
        updatedParams.putAll(filters)
        dependentIds.forEach { key ->
            updatedParams.remove(key)
        }
        getAnalyticsData(updatedParams)
    }

    /**
     * A null action or an unknown label matches no branch, but it is still passed on to
     * sendClickAction.
     */
    fun handleClickAction(clickAction: ClickAction?) {
        when (clickAction?.getLabel()) {
            "replace_list" -> {
                // Data of any other type becomes null, and that null is what the use case
                // receives.
                val replaceListAction = clickAction.getData() as? ReplaceListAction
                viewModelScope.launch {
                    // The action's new list replaces its part of the current list (see
                    // ReplaceListUseCase).
                    val cachedState =
                        ReplaceListUseCase().execute(
                            replaceListAction, state.value.uiList,
                        )
                    // Scrolls back to the top, because the positions of items after the replaced
                    // part may have changed.
                    _state.update { it.copy(uiList = cachedState, scrollToPosition = OneShotValue(ZERO)) }
                }
            }

            "open_filter_bottom_sheet" -> {
                // The list is grouped by category, and the result replaces whatever filters were
                // stored before.
                val actionData = clickAction.getData() as? List<OpenFilterBottomSheetAction?>
                bottomSheetFilters = mapByCategory(actionData)
            }
        }
        // Runs right after the matching branch. For "replace_list" the list change happens in a
        // launched coroutine, so it may finish after this call.
        sendClickAction(clickAction)
    }

    override fun onItemClicked(
        listItem: ListItem?,
        itemPosition: Int,
    ) {
        // The LeftImageWithTitleAndIconData check comes first, so such an item always opens its
        // bottom sheet, even if it also provides a click action.
        when (listItem) {
            is LeftImageWithTitleAndIconData -> openBottomSheet(listItem)
            is ClickActionProvider -> handleClickAction(listItem.clickAction)
            else -> {}
        }
    }

    /**
     * Does nothing if the action carries no snippets. If any snippet holds
     * MultiLineTextSnippetType2Data with a topContainerData, the click action is routed through
     * handleClickAction. Otherwise a ReportingWidgetInfoBottomSheet is pushed, using the item's
     * title as its heading.
     */
    fun openBottomSheet(listItem: LeftImageWithTitleAndIconData) {
        val bottomSheetData =
            listItem.clickAction?.getData() as? OpenBottomSheetAction

        if (!bottomSheetData?.bottomSheetSnippets.isNullOrEmpty()) {
            bottomSheetData?.bottomSheetSnippets
                ?.firstOrNull { (it?.extraData as? MultiLineTextSnippetType2Data)?.topContainerData != null }
                ?.let { handleClickAction(listItem.clickAction) }
                ?: fragmentNavigationEvents.setValue(
                    ReportingWidgetInfoBottomSheet.newInstance(
                        bottomSheetData,
                        listItem.title?.text.toString(),
                    ),
                )
        }
    }

    /**
     * Only the "open_bottom_sheet" event on a LeftImageWithTitleAndIconData does anything; every
     * other item type or event key is ignored.
     */
    override fun onItemChanged(listItem: ListItem?, itemPosition: Int, eventKey: String?) {
        when (listItem) {
            is LeftImageWithTitleAndIconData -> when (eventKey) {
                "open_bottom_sheet" -> openBottomSheet(listItem)
            }

            else -> {}
        }
    }
}
