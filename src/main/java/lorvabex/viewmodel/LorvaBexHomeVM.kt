package lorvabex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.ui.viewrenderers.SettingsPillRvData
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.snippet.HorizontalStepperRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorvabex.curator.LorvaBexHomeSnippetCurator
import lorvabex.data.LorvaBexHomeResponse
import lorvabex.network.LorvaBexRepository

/**
 * LorvaBexHomeVM is a ViewModel that manages the logic for fetching, processing,
 * and maintaining the home screen data for the LorvaBex. It extends [BaseViewModel] and
 * utilizes a [LorvaBexRepository] to fetch data and a [LorvaBexHomeSnippetCurator] to curate
 * the UI elements.
 *
 * @property repo The [LorvaBexRepository] used for fetching and managing home data.
 * @property lorvaBexHomeSnippetCurator The [LorvaBexHomeSnippetCurator] for curating UI elements for the home screen.
 */
class LorvaBexHomeVM(
    private val repo: LorvaBexRepository,
    private val lorvaBexHomeSnippetCurator: LorvaBexHomeSnippetCurator
) : BaseViewModel() {

    private val homeLiveData = MutableLiveData<Resource<List<ListItem>>>()
    val homeResult: LiveData<Resource<List<ListItem>>> = homeLiveData

    // The curator that builds the home list's view renderers.
    val curator: LorvaBexHomeSnippetCurator get() = lorvaBexHomeSnippetCurator

    /**
     * Curates the final data for use by the UI components.
     *
     * @param value The [LorvaBexHomeResponse] object returned by the repository.
     * @return An [ArrayList] of [ListItem] objects to be displayed by the UI.
     */
    suspend fun curateFinalData(value: LorvaBexHomeResponse): ArrayList<ListItem> {
        // Filled in place on the default dispatcher and returned only after that work finishes.
        val uiList = ArrayList<ListItem>()

        withContext(Dispatchers.Default) {
            this@LorvaBexHomeVM.curateFinalData(value, uiList)
        }
        return uiList
    }

    /**
     * Loads the home data from the repository and updates the [homeLiveData] LiveData.
     * This function handles loading, success, and error states.
     */
    fun getHome() {
        viewModelScope.launch {
            // Show loading state while keeping current content
            homeLiveData.value = Resource.loading(homeResult.value?.data)
            // Clears any earlier error view before the request runs.
            showNoContent(null)
            // Fetch home data from the repository
            repo.getLorvaBexHome().onSuccess { home ->
                // Curate and store the final data
                val curatedData = curateFinalData(home)
                homeLiveData.value = Resource.success(curatedData)
                showNoContent(null)
            }.onFailure { error ->
                // Handle error state
                homeLiveData.value = Resource.error(error.message, homeResult.value?.data)
                // The error view is shown only when there is nothing to display; otherwise the
                // stale content stays visible with no error screen.
                if (homeResult.value?.data.isNullOrEmpty()) {
                    showError(error)
                } else {
                    showNoContent(null)
                }
            }
        }
    }

    /**
     * Loads the home data again (pull to refresh, retry, or the tab coming back into view).
     */
    fun refresh() = getHome()

    /**
     * The banner [bannerId] was dismissed or opened: the home is loaded again, so the card row shows what the server
     * holds after that action.
     */
    fun loadResInfoCardData(bannerId: Int) = getHome()

    /** The chat quick link was opened: its unread tag is dropped from the quick links row. */
    fun chatQuickLinkPill() {
        val items = homeResult.value?.data ?: return
        homeLiveData.value = Resource.success(
            items.map { item ->
                if (item is HorizontalItemsRVData && item.id == "quick_links") {
                    item.copy(horizontalListItems = item.horizontalListItems?.map { pill ->
                        if (pill is SettingsPillRvData && pill.getId() == "chat") pill.copy(topTag = null) else pill
                    })
                } else {
                    item
                }
            }
        )
    }

    /** A step of [stepItem] was picked: the step's rows replace the ones shown under it in [localList]. */
    fun updateStepItem(stepItem: HorizontalStepperRvData, localList: List<ListItem>) {
        viewModelScope.launch {
            homeLiveData.value = Resource.success(lorvaBexHomeSnippetCurator.getUpdatedStepItemActionRvDataList(stepItem, localList))
        }
    }
}
