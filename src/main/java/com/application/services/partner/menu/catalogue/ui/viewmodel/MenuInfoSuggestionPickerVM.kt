/*
 * Turns typed menu-info queries into suggestion lists for a picker. Callers push
 * SuggestionsQueryData into queryStateFlow, and the pipeline started in init debounces it, drops
 * short queries, then runs FetchMenuSuggestionsCoroutine and posts each emitted
 * list-and-entity-type pair to suggestionsEvent, clearing loadingEvent. When editedField is
 * "description", every query passes at once and the loading flag is raised first.
 * createSuggestionItems supplies the row renderers the list needs.
 */
package com.application.services.partner.menu.catalogue.ui.viewmodel

import com.application.services.partner.menu.catalogue.ui.fragment.StateError
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.menu.catalogue.helper.MenuEditCuratorHelper
import com.application.services.partner.menu.home.models.menu.MenuInfoSuggestionsPickerUIData
import com.application.services.partner.menu.home.models.menu.SuggestionsQueryData
import com.application.services.partner.menu.home.repo.EditMenuRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@FlowPreview
class MenuInfoSuggestionPickerVM(
    val  editMenuRepo: EditMenuRepo,
    val menuEditCuratorHelper: MenuEditCuratorHelper,
):BaseViewModel() {
    companion object{
        const val ZERO_VALUE = 0
    }

    val suggestionsEvent = SingleLiveEvent<Pair<List<ListItem>,String>>()
    /**
     * The same object as suggestionsEvent, so observing either sees identical posts.
     */
    val suggestionsLiveData = suggestionsEvent
    val suggestionsMap: MutableLiveData<Pair<List<ListItem>,String>> = MutableLiveData()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val loadingLiveData = loadingEvent
    var menuInfo: MenuInfoSuggestionsPickerUIData? = null
    var searchQuery: String = ""
    /**
     * Starts as "", so queries are treated as searches (debounced, length-checked) until set to
     * "description".
     */
    var editedField: String? = ""

    /** A failed load of the picker, shown over its content. */
    val stateLiveData = MutableLiveData<StateError?>()


     /**
      * A StateFlow skips a value equal to the current one, so pushing an identical query twice
      * triggers no second fetch.
      */
     val queryStateFlow = MutableStateFlow<SuggestionsQueryData?>(null)
    /**
     * Returns two binders sharing actionListener: a plain TitleVR, and an ActionsRenderer that
     * nests another TitleVR with a SpaceVR.
     */
    fun createSuggestionItems(actionListener: ItemActionListener): List<ItemViewBinder<*, *>> {
        val items: MutableList<ItemViewBinder<*, *>> =
            mutableListOf()
        items.add(TitleVR(actionListener))
        items.add(
            ActionsRenderer(
                mutableListOf(
                    TitleVR(actionListener), SpaceVR()
                )
            )
        )
        return items

    }


    init {
        viewModelScope.launch {
            // Non-blank searches wait 500 ms for typing to settle: typing "pan" then "pane" within
            // that window fetches only "pane". Blank queries and description edits go through with
            // no delay.
            queryStateFlow.debounce{
                if (it?.query.isNullOrBlank().not() && editedField != "description")
                    500L
                else
                    0L
            }.filter {
                // Description edits are never length-filtered; only this path posts loading as
                // true.
                if (editedField   == "description"){
                    loadingEvent.postValue(true)
                    true
                }
                else{
                    // Blank or short queries clear the shown suggestions instead of searching
                    if (it?.query.isNullOrBlank()||((it?.query?.length?:0)<3 )) {
                        // Clears the list only when it currently shows rows; for example, deleting
                        // back to "pa" (length 2) empties shown results but posts nothing if
                        // already empty.
                        if (!suggestionsEvent.value?.first.isNullOrEmpty()) {
                            viewModelScope.launch {
                                withContext(Dispatchers.Main) {
                                    suggestionsEvent.postValue(
                                        (mutableListOf<ListItem>() to ListUtils2.nullToEmpty(it?.entityType))
                                    )
                                }
                            }
                            false
                        }else{
                            false
                        }
                    }else{
                        true
                    }
                }
            }.flatMapLatest {
                // Missing query or entity type become empty strings before the fetch. The typed
                // text is both what is searched (or described) and what the rows are curated for.
                val queryText = it?.query ?: ""
                // flatMapLatest cancels a still-running fetch when a newer query arrives, so only
                // the latest query's results are emitted. The coroutine is invoked with this
                // flow's collector and emits into it.
                flow {
                    FetchMenuSuggestionsCoroutine(
                        category = ListUtils2.nullToEmpty(it?.entityType),
                        viewModel = this@MenuInfoSuggestionPickerVM,
                        menuItemId = queryText,
                        query = queryText
                    )(this)
                }
            }.flowOn(Dispatchers.Default).collect{
                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        suggestionsEvent.postValue(
                            it
                        )
                    }
                }
                // Posted after every emitted result, so a fetch that emits several times clears
                // loading each time.
                loadingEvent.postValue(false)
            }
        }
    }
}
