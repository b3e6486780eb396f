package com.elsavo.app.v2.searchsuggestions

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchsuggestionlist.HPSearchSuggestionListWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.HPSearchSuggestionListItemWidgetConfig
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of the search screen: fetches the suggestions for the typed query (each section of
 * the answer becomes a list of suggestion rows), opens a picked suggestion, and keeps the product
 * rails' cart state (see addToCartClick and updateProduct).
 */
class HPSearchSuggestionsVM(app: Application) : BaseHPVM<SearchRepository, SearchInteractor>(app) {

    /** The text typed in the search bar. */
    var searchQuery: String? = null

    /** The screen's widgets, as last shown. */
    val widgets = ArrayList<HPWidgetConfig>()

    val widgetConfigs = SingleLiveEvent<List<HPWidgetConfig>>()
    val searchHint = SingleLiveEvent<String>()
    val appModeInfo = SingleLiveEvent<AppModeInfo?>()
    val cartCount = SingleLiveEvent<Int>()
    val productUpdate = SingleLiveEvent<ProductV2?>()
    val cartError = SingleLiveEvent<HPError?>()

    /** Puts a changed widget back in its place and shows the list again. */
    val widgetUpdater = WidgetUpdater()

    private var searchJob: Job? = null

    val redirection: SingleLiveEvent<RedirectionController.RedirectionRequest>
        get() = redirectionEvent

    init {
        repository = SearchRepository(viewModelScope)
        interactor = SearchInteractor(viewModelScope)
    }

    /** Fetches the suggestions for [searchQuery]; a newer query cancels the fetch still running. */
    fun fetchSuggestions() {
        val query = searchQuery.orEmpty()
        interactor.query = query
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatcher) {
            val result = repository.getAutoSuggestions(query, "search")
            val response = result.data?.response
            if (response == null) {
                result.error?.let { errorEvent.value = it }
                return@launch
            }
            interactor.lastQuery = query
            interactor.appModeInfo = response.appModeInfo
            appModeInfo.value = response.appModeInfo
            response.defaultSuggestion?.plainText?.let { searchHint.value = it }
            widgets.clear()
            response.sections?.forEach { section ->
                widgets += HPSearchSuggestionListWidgetConfig(
                    header = section.heading,
                    suggestionList = section.suggestions?.map { suggestion ->
                        HPSearchSuggestionListItemWidgetConfig(suggestion, section.type, section.referenceType)
                            .also { it.viewModel = this@HPSearchSuggestionsVM }
                    }
                ).also { it.viewModel = this@HPSearchSuggestionsVM }
            }
            widgetConfigs.value = widgets.extractWidgetConfigs()
        }
    }

    /** The same query again (after a change elsewhere, such as the cart). */
    fun refreshSuggestions() = fetchSuggestions()

    /** A suggestion was picked: it is recorded and its action is opened. */
    fun onSuggestionSelected(suggestion: Suggestions, source: String, position: String) {
        viewModelScope.launch(dispatcher) { postAutoSuggestion(suggestion, source, position) }
        handleCtaAction(suggestion.action ?: return)
    }

    /** A tapped suggestion row ("action_product_click") is picked. */
    override fun handleAction(data: Any?, action: String) {
        val suggestion = (data as? HPSearchSuggestionListItemWidgetConfig)?.suggestion ?: return
        if (action == "action_product_click") onSuggestionSelected(suggestion, "search", "")
    }

    /** Records the picked suggestion as the interactor's selection, for the next submit. */
    suspend fun postAutoSuggestion(suggestion: Suggestions, source: String, position: String) {
        interactor.suggestions = suggestion
    }

    /** Opens an action of the screen as a redirection. */
    fun handleCtaAction(action: CTAAction) {
        val type = action.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(
            type,
            JsonUtils.toJsonString(action.actionData),
            trackingParams = JsonUtils.toJsonString(action.trackingParams)
        )
    }

    inner class WidgetUpdater {
        /** Replaces the widget that is the same item as [config] and shows the list again. */
        fun update(config: HPWidgetConfig) {
            val index = widgets.indexOfFirst { it.isSameItem(config) }
            if (index >= 0) widgets[index] = config
            widgetConfigs.value = widgets.extractWidgetConfigs()
        }
    }
}
