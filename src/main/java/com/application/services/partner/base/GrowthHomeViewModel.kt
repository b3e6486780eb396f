package com.application.services.partner.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.base.repo.GrowthRepository
import com.application.services.partner.base.utils.GrowthSnippetDeserializer
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.launch

/**
 * The growth home tab: loads the page of growth snippets, resolves their payloads and curates
 * them into list rows. [listCurator] renders the kit's common rows, [curator] adds the growth rows
 * (offer cards, growth cards, banners ...).
 */
class GrowthHomeViewModel(
    val repository: GrowthRepository,
    val snippetDeserializer: GrowthSnippetDeserializer,
    val curator: GrowthSnippetCurator,
) : BaseViewModel() {

    /** The base curator, for the renderers every snippet page shares. */
    val listCurator: SnippetCurator = SnippetCurator(curator.markdownParser, SnippetCuratorHelper())

    /** The curated rows of the last load; an empty list after a failed first load. */
    val screenData = MutableLiveData<List<ListItem>>()

    /** Sent after each load, so rows whose data changed in place are bound again. */
    val uiEvent = SingleLiveEvent<Unit>()

    /** Whether the tooltip overlay the screen was opened with is still on screen. */
    var hasTooltip: Boolean = false

    var screenTitle: String? = null

    fun fetchHomeScreen() {
        viewModelScope.launch {
            repository.getGrowthHome()
                .onSuccess { data ->
                    screenTitle = data.screenTitle
                    val snippets = snippetDeserializer.deserialize(data.snippets?.filterNotNull().orEmpty())
                    val items = curator.curateSnippets(snippets)
                    updateConnectionState(items.isEmpty(), false)
                    screenData.value = items
                    uiEvent.value = Unit
                }
                .onFailure { throwable ->
                    showError(throwable)
                    updateConnectionState(screenData.value.isNullOrEmpty(), false)
                    screenData.value = screenData.value ?: emptyList()
                }
        }
    }
}

/** The renderers of the rows every snippet page shares. */
fun SnippetCurator.getCommonListItems(listener: ItemActionListener?): MutableList<ItemViewBinder<*, *>> =
    getViewRenderers(listener)

/**
 * The renderers that only the growth curator adds: its full list less the classes of the shared
 * ones, so that the two lists together register each renderer once.
 */
fun GrowthSnippetCurator.getUniqueListItems(listener: ItemActionListener?): List<ItemViewBinder<*, *>> {
    val common = SnippetCurator(markdownParser, SnippetCuratorHelper()).getViewRenderers(listener)
        .map { it.javaClass }.toSet()
    return getViewRenderers(listener).filterNot { it.javaClass in common }
}
