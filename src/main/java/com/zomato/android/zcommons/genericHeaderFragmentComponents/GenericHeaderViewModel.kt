package com.zomato.android.zcommons.genericHeaderFragmentComponents

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.FooterItemProvider
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/**
 * View model of the generic home list page (HomeListGenericHeaderFragment). It loads the page
 * through the repository and splits the response into what the page observes: the list
 * (homeListData), the header snippets (snippetsData), the bottom button (filteredData), the bottom
 * button container (errorLiveData) and the page config (groupedData). Snippet taps go to the
 * action forwarder.
 */
class GenericHeaderViewModel(
    private val repo: HomeListGenericRepoImpl,
    private val actionForwarder: SnippetActionForwarder,
    val curator: HomeListGenericSnippetCurator
) : ViewModel(), SnippetInteractionListener by actionForwarder {

    val footerHelper: FooterItemProvider = HomeListFooterHelperImpl()

    /**
     * True while the first load of the page is pending (the overlay shows its loader); a
     * swipe refresh clears it (the refresh spinner shows instead).
     */
    var isRefreshPending: Boolean = false

    val isOverlayVisible: Boolean
        get() = isRefreshPending

    val homeListData: MediatorLiveData<NetworkResource<List<SnippetItem>?>> = MediatorLiveData()
    val snippetsData: MediatorLiveData<List<SnippetItem>?> = MediatorLiveData()
    val filteredData: MediatorLiveData<ButtonData?> = MediatorLiveData()
    val errorLiveData: MediatorLiveData<BottomButtonContainer?> = MediatorLiveData()
    val groupedData: MediatorLiveData<HomeListGenericResponseConfig?> = MediatorLiveData()

    init {
        val response = repo.getLiveData()
        val listObserver = HomeListResponseObserver(homeListData, this)
        @Suppress("UNCHECKED_CAST")
        homeListData.addSource(response, Observer { listObserver(it as NetworkResource<HomeListGenericResponse?>) })
        snippetsData.addSource(response, Observer(HomeListResponseHandler(snippetsData)))
        filteredData.addSource(response, Observer { resource ->
            if (resource.status == NetworkResource.Status.SUCCESS) filteredData.value = resource.data?.bottomButton
        })
        errorLiveData.addSource(response, Observer { resource ->
            if (resource.status == NetworkResource.Status.SUCCESS) errorLiveData.value = resource.data?.bottomContainer
        })
        groupedData.addSource(response, Observer { resource ->
            if (resource.status == NetworkResource.Status.SUCCESS) groupedData.value = resource.data?.pageConfig
        })
    }

    /**
     * Loads the page with the given post body; null loads it with the configured one.
     */
    fun onTextSelected(text: String?) {
        if (text != null) repo.onTextSelected(text) else repo.fetchDefault()
    }

    fun fetchData(text: String?) {
        onTextSelected(text)
    }

    /** Loads the page again (with [text] as its post body; null: the configured one), as the retry does. */
    fun loadData(text: String?) = onTextSelected(text)

    fun onBottomButtonClick(data: HeaderSnippetType1Data) {
        actionForwarder.handleClickAction(data.bottomButton?.clickAction)
    }

    class ViewModelFactory(
        private val repo: HomeListGenericRepoImpl,
        private val actionForwarder: SnippetActionForwarder,
        private val curator: HomeListGenericSnippetCurator
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericHeaderViewModel(repo, actionForwarder, curator) as T
    }
}
