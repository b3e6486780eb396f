/*
 * Holds the state of a reporting screen and loads it from LorvaBexRepository. Each load function
 * returns a liveData that emits loading, then success or error. On a home-data success, the tab
 * data, its sticky header and its meta data are stored. The raw results are then deserialized and
 * curated into list items, and the tab's fab config is turned into FabData in a coroutine. The
 * sticky header's filter actions are grouped by category into selectedFilters, which filterMap
 * reads back with a cast.
 */
package lorvabex.viewmodel

import android.content.Context
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.ui.snippet.model.FabConfigUpdater
import com.application.services.partner.ui.snippet.model.ZMFabConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenFilterBottomSheetAction
import com.application.services.partner.ui.snippet.model.clickaction.mapByCategory
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.zmfab.FabData
import com.application.services.zmcommonskit.BasePreferenceManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lorvabex.data.ReportingHomeRequestData
import lorvabex.data.ReportingMetaData
import lorvabex.data.ReportingTabData
import lorvabex.data.ReportingTabsList
import lorvabex.network.LorvaBexRepository
import lorvabex.pages.analytics.model.AnalyticsSnippetDeserializer
import lorvabex.pages.analytics.AnalyticsSnippetCurator

/**
 * The deserializer and curator turn raw tab results into list items, and markdownParser renders
 * the fab config and tooltip text.
 */
class ReportingVM(
    val repo: LorvaBexRepository,
    val analyticsSnippetDeserializer: AnalyticsSnippetDeserializer,
    val curator: AnalyticsSnippetCurator,
    private val markdownParser: MarkdownParser
) : BaseViewModel() {
    var reportingTabsList: ReportingTabsList? = null
    var reportingTabData: ReportingTabData? = null
    var stickyHeader: StickyHeader? = null
    /**
     * In this class it is written by updateStickyHeader with mapByCategory's result for the
     * header's filter actions, and it stays null until a header is applied.
     */
    var selectedFilters: LinkedHashMap<*, *>? = null

    /** The sticky header's filters by category (mapByCategory's result), as the filter sheet reads them. */
    @Suppress("UNCHECKED_CAST")
    val filterMap: Map<FilterCategory, List<FilterTypeItem>>?
        get() = selectedFilters as? Map<FilterCategory, List<FilterTypeItem>>
    var selectedFilterItems: List<SelectedFilterCategoryItems>? = null
    /**
     * handleFabData replaces it only when the fab config has a non-blank tooltip; the wrapped text
     * is null once the shown flag was already set.
     */
    var tooltipText: OneShotValue<CharSequence?>? = null
    var reportingMetaData: ReportingMetaData? = null
    var startDate: String = ""
    var endDate: String = ""
    val reportingId: String = ""
    // The tab the screen was opened on ("selected_tab" argument); empty when none was given.
    var selectedTab: String = ""
    var filterParams: Map<String?, String?>? = emptyMap()
    private val tooltipLiveData = MutableLiveData<String?>()
    /**
     * Exposes the same object as tooltipLiveData, with its MutableLiveData type.
     */
    val tooltipObservable = tooltipLiveData

    private val _fabData = MutableStateFlow<FabData?>(null)
    /**
     * Starts as null until handleFabData converts a config, and goes back to null when a null
     * config is handled.
     */
    val fabData = _fabData.asStateFlow()

    /**
     * Also reapplies the header of data, so selectedFilters follows the tab being built. Null
     * entries are dropped, and a missing results list becomes an empty one before deserializing;
     * the curator's output is the returned list.
     */
    suspend fun buildSnippets(data: ReportingTabData): List<ListItem> {
        updateStickyHeader(data.stickyHeader)
        val rawSnippets = data.results?.filterNotNull() ?: emptyList()
        val parsedSnippets = analyticsSnippetDeserializer.deserializeSnippets(rawSnippets)
        return curator.curate(parsedSnippets)
    }

    fun handleFabData(data: ZMFabConfig?) {
        viewModelScope.launch {
            val tooltip = data?.tooltipText?.takeIf { it.isNotBlank() }
            if (data != null && !tooltip.isNullOrBlank()) {
                // The tooltip is parsed and shown only the first time
                val hasShownTooltip =
                    BasePreferenceManager.getBoolean("reporting_v2_tooltip_shown", false)
                // The flag is saved before parsing, so any later call with a tooltip gets
                // OneShotValue(null) instead of parsed text.
                val parsedTooltip = if (!hasShownTooltip) {
                    BasePreferenceManager.saveBoolean("reporting_v2_tooltip_shown", true)
                    markdownParser.parse(data.tooltipText, 1)?.takeIf { it.isNotBlank() }
                } else null
                this@ReportingVM.tooltipText = OneShotValue(parsedTooltip)
            }
            // Runs after the tooltip step in the same coroutine. The config is converted on
            // Dispatchers.Default, with the withContext scope passed to getFabData.
            _fabData.value = data?.let {
                withContext(Dispatchers.Default) {
                    FabConfigUpdater(it, markdownParser).getFabData(this)
                }
            }
        }
    }

    fun updateStickyHeader(data: StickyHeader?) {
        stickyHeader = data
        // The as? cast checks only that the object is a List, because element types are erased. A
        // missing path or a non-List value hands null to mapByCategory.
        val selectedFilterData = data?.bottomContainerData?.clickAction?.data as? List<OpenFilterBottomSheetAction?>
        this.selectedFilters = mapByCategory(selectedFilterData)
    }

    fun getReportingHomeData(
        selectedFilterItems: List<SelectedFilterCategoryItems?>,
    ): LiveData<Resource<List<ListItem>>> = liveData {
        // The block runs when the LiveData is observed and emits loading first; null selection
        // entries are removed before the request is built.
        showNoContent(null)
        emit(Resource.loading())
        val reportingData = repo.getReportingHomeData(ReportingHomeRequestData(selectedFilterItems.filterNotNull()))
        // On success the state is stored before the snippets are built, and handleFabData is
        // launched only after the list is emitted, so the fab update follows the list.
        reportingData.fold(onSuccess = {
            reportingTabData = it
            updateStickyHeader(it.stickyHeader)
            reportingMetaData = it.metaData
            emit(Resource.success(buildSnippets(it)))
            handleFabData(reportingTabData?.fabData)
        }, onFailure = {
            showError(it)
            emit(Resource.error(it.message, null))
        })

    }

    /**
     * The tab [selectedTab] filtered by [filterParams] (entries without a key or a value are left out), for the date
     * [endDate] and the time period [reportingId], as the screen keeps them; the older form of getReportingHomeData.
     */
    fun fetchReportingHomeData(
        context: Context?,
        selectedTab: String?,
        filterParams: Map<String?, String?>?,
        endDate: String?,
        reportingId: String?,
    ): LiveData<Resource<List<ListItem>>> = liveData {
        showNoContent(null)
        emit(Resource.loading())
        // For example, {"a" to "1", null to "2", "b" to null} becomes {"a" to "1"}.
        val filters = filterParams.orEmpty().mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }.toMap()
        // The parameters shadow the properties of the same names, so the arguments are sent rather
        // than the stored fields, and a null argument is sent as an empty string.
        repo.getReportingHome(selectedTab.orEmpty(), filters, endDate.orEmpty(), reportingId.orEmpty()).fold(onSuccess = {
            reportingTabData = it
            updateStickyHeader(it.stickyHeader)
            reportingMetaData = it.metaData
            emit(Resource.success(buildSnippets(it)))
            handleFabData(reportingTabData?.fabData)
        }, onFailure = {
            showError(it)
            emit(Resource.error(it.message, null))
        })
    }

    fun getReportingTabsList(filterParams: Map<String, String>): LiveData<Resource<ReportingTabsList?>> = liveData {
        showNoContent(null)
        emit(Resource.loading())
        val reportingData = repo.getReportingTabsList(filterParams)
        // Only the first tab's data is kept as reportingTabData, without building snippets; a null
        // or empty tabs list leaves it null. The page title, passed through
        // ListUtils2.nullToEmpty, is posted to tooltipLiveData. A failure emits an error with no
        // message.
        reportingData.fold(onSuccess = { data: ReportingTabsList ->
            showNoContent(null)
            reportingTabsList = data
            reportingTabData = data.tabs?.firstOrNull()?.tabData
            reportingMetaData = data.metaData
            tooltipLiveData.postValue(ListUtils2.nullToEmpty(data.pageTitle))
            emit(Resource.success(reportingTabsList))
        }, onFailure = {
            showError(it)
            emit(Resource.error(null))
        })
    }

}
