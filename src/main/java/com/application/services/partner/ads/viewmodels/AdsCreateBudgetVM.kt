package com.application.services.partner.ads.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ads.curator.AdsBudgetCurator
import com.application.services.partner.ads.curator.getUpdatedAdsPerformanceData
import com.application.services.partner.ads.models.BudgetConsolidatedData
import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetConstraintsResponse
import com.application.services.partner.ads.models.network.ads.createads.AdsBudgetLayoutInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsButtonInfo
import com.application.services.partner.ads.models.network.ads.createads.AdsTag
import com.application.services.partner.ads.repos.AdsRepository
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.promos.viewrenderers.DateRangeRVData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The budget step of ad creation. It loads the budget tabs of the product (getAdsBudget), keeps one
 * curated list, date card, bottom bar and billing details per tab (budgetData), and re-estimates
 * the selected tab when the budget or the dates change (BudgetPerfEstimationJob).
 */
class AdsCreateBudgetVM(
    val repository: AdsRepository,
    val markdownParser: MarkdownParser
) : AdsCreateBaseViewModel(repository) {

    /** How the amount was last set: the product's default, a slider step, or an edit of the dates. */
    enum class BudgetMode { NORMAL, INCREMENTAL, CUSTOM }

    /** The budget modes under the names the budget action handler uses. */
    object AdBudgetMode {
        val NORMAL = BudgetMode.NORMAL
        val ADD_ON = BudgetMode.INCREMENTAL
        val EDIT = BudgetMode.CUSTOM
    }

    val adsRepository: AdsRepository
        get() = repository

    /** The selected tab's rows. */
    val resultLiveData = MutableLiveData<Resource<List<ListItem>>>()
    val listLiveData: MutableLiveData<Resource<List<ListItem>>>
        get() = resultLiveData
    val stateLiveData: MutableLiveData<Resource<List<ListItem>>>
        get() = resultLiveData

    val budgetItemsLiveData = MutableLiveData<Resource<List<ListItem>>>()

    /** The selected tab's bottom bar: its price rows and its continue button. */
    val bottomBarLiveData = MutableLiveData<Resource<Pair<List<ListItem>, AdsButtonInfo?>?>>()
    val navigationLiveData: MutableLiveData<Resource<Pair<List<ListItem>, AdsButtonInfo?>?>>
        get() = bottomBarLiveData

    /** The budget tabs, in the server's order. */
    val tabsLiveData = MutableLiveData<List<AdsTabInfoType2>>()
    val bannerLiveData: MutableLiveData<List<AdsTabInfoType2>>
        get() = tabsLiveData

    val dialogLiveData = MutableLiveData<DialogData?>()

    val curatorLiveData = MutableLiveData(AdsBudgetCurator(markdownParser))
    val curator: MutableLiveData<AdsBudgetCurator>
        get() = curatorLiveData

    var budgetData = BudgetConsolidatedData()
    val consolidatedData: BudgetConsolidatedData
        get() = budgetData

    /** The tabs whose budget pages are still to be fetched. */
    internal val tags = mutableListOf<AdsTag>()

    /** Each tab's date card, as the partner edits it. */
    val tabsData = HashMap<String, DateRangeRVData?>()
    val dateRangeMap: HashMap<String, DateRangeRVData?>
        get() = tabsData
    val dateRangeCards: HashMap<String, DateRangeRVData?>
        get() = tabsData

    val analyticsMap = HashMap<String, BudgetTabAnalytics>()
    val pendingChangesMap = HashMap<String, Boolean>()

    var selectedTab: String = ""
    val currentTabKey: String
        get() = selectedTab
    val selectedTabId: String
        get() = selectedTab
    val selectedBudgetTypeId: String
        get() = selectedTab

    /** The product whose campaign is being created. */
    var campaignVal: String? = null
    var amount: String?
        get() = campaignVal
        set(value) {
            campaignVal = value
        }

    /** The amount of the last slider step. */
    var selectedSliderValue: Int? = null
    var step: Int?
        get() = selectedSliderValue
        set(value) {
            selectedSliderValue = value
        }

    var budgetMode = BudgetMode.NORMAL

    /** The date row being edited and its position in the list. */
    var selectedItem: Any? = null

    /** The dates as the server sends and takes them, and as the date buttons show them. */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val displayDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /** Loads the budget tabs of [product] afresh. */
    fun updateCampaignValue(product: Int?) {
        budgetMode = BudgetMode.NORMAL
        campaignVal = product?.toString() ?: campaignVal
        viewModelScope.launch { getAdsBudget(product, selectedTab.ifBlank { null }) }
    }

    fun updateAmount(product: Int?) = updateCampaignValue(product)

    /** Re-estimates the selected tab at the slider's [sliderValue]. */
    fun applyBudgetSlider(sliderValue: Int, product: Int?) {
        budgetMode = BudgetMode.INCREMENTAL
        selectedSliderValue = sliderValue
        viewModelScope.launch { BudgetPerfEstimationJob(this@AdsCreateBudgetVM, product, sliderValue).run() }
    }

    fun updateStep(sliderValue: Int, product: Int?) = applyBudgetSlider(sliderValue, product)

    /**
     * Re-estimates the selected tab at its current amount (the last slider step, else the tab's
     * selected price), after its dates changed.
     */
    fun updateBudget(product: Int?) {
        budgetMode = BudgetMode.CUSTOM
        val budgetAmount = selectedSliderValue
            ?: budgetData.billingDetailsTabMap[selectedTab]?.selectedPrice?.toInt()
            ?: return
        viewModelScope.launch { BudgetPerfEstimationJob(this@AdsCreateBudgetVM, product, budgetAmount).run() }
    }

    fun setAmount(product: Int?) = updateBudget(product)

    /** Fetches the budget page of [tab] and merges it into budgetData. */
    fun fetchMoreAdsBudgets(currentPage: Int?, tab: String?) {
        currentPage?.let { pageIndex = it }
        viewModelScope.launch { fetchMoreAdsBudget(campaignVal?.toIntOrNull(), tab) }
    }

    /** Shows the cached rows of [tabId], or fetches them when the tab was never loaded. */
    suspend fun selectTab(tabId: String) {
        val rows = budgetData.tabsDataMap[tabId]
        if (rows == null) {
            fetchMoreAdsBudget(campaignVal?.toIntOrNull(), tabId)
            return
        }
        resultLiveData.value = Resource.success(rows)
        budgetItemsLiveData.value = Resource.success(buildBudgetItems(tabId))
        dialogLiveData.value = budgetData.tabsDialogDataMap[tabId]
    }

    /** Takes the tabs of the new budgetData: selects the first when none is, and notes each tab's analytics. */
    fun updateBudgetState(data: BudgetConsolidatedData) {
        if (selectedTab.isBlank()) {
            selectedTab = data.tabInfoTypes.firstOrNull()?.tabId ?: data.tabsDataMap.keys.firstOrNull().orEmpty()
        }
        data.billingDetailsTabMap.forEach { (tabId, details) ->
            val tab = data.tabInfoTypes.firstOrNull { it.tabId == tabId }
            analyticsMap[tabId] = BudgetTabAnalytics(
                budgetValue = details.selectedPrice,
                tabLabel = tab?.title,
                tabSubtitle = data.adsSelectionDateTabMap[tabId]?.subtitle
            )
        }
    }

    /** Curates one budget tab into [budgetData] with the screen's curator (a new one when it has none yet). */
    suspend fun curateAdsBudgetData(
        adsBudgetData: AdsBudgetLayoutInfo?,
        budgetData: BudgetConsolidatedData,
        dummyViewDataList: AdsBudgetCurator?
    ): BudgetConsolidatedData = com.application.services.partner.ads.curator.curateAdsBudgetData(
        adsBudgetData,
        budgetData,
        dummyViewDataList ?: AdsBudgetCurator(markdownParser)
    )

    fun buildBudgetItems(tabId: String?): List<ListItem> = budgetData.tabsDataMap[tabId].orEmpty()

    fun buildBottomBarList(listKey: String): Pair<List<ListItem>, AdsButtonInfo?>? = budgetData.tabsBottomBarMap[listKey]

    fun hideLoading() {
        isLoading = false
        val current = resultLiveData.value
        if (current?.status == Resource.Status.LOADING) {
            resultLiveData.value = Resource.success(current.data ?: emptyList())
        }
        bottomBarLiveData.value = Resource.success(buildBottomBarList(selectedTab))
    }

    /** Takes a new estimate of the selected tab at [updatedAmount] into its rows and bottom bar. */
    suspend fun applyBudgetConstraints(constraints: AdsBudgetConstraintsResponse, updatedAmount: Int) {
        val layoutInfo = constraints.adsBudgetConstraintData?.budgetConstraintData
        val current = curatorLiveData.value ?: AdsBudgetCurator(markdownParser)
        val tabId = selectedTab
        val updated = withContext(Dispatchers.Default) {
            getUpdatedAdsPerformanceData(tabsData[tabId], layoutInfo?.budgetData, budgetData, current, updatedAmount, tabId)
        }
        updated?.let { budgetData = it }
        updateBudgetState(budgetData)
        resultLiveData.value = Resource.success(budgetData.tabsDataMap[tabId].orEmpty())
        bottomBarLiveData.value = Resource.success(buildBottomBarList(tabId))
        layoutInfo?.dialogData?.let { dialogLiveData.value = it }
    }

    /** A failed estimate puts the slider back on the amount of the last estimate. */
    fun onBudgetEstimateError() {
        selectedSliderValue = budgetData.billingDetailsTabMap[selectedTab]?.selectedPrice?.toInt()
        bottomBarLiveData.value = Resource.success(buildBottomBarList(selectedTab))
    }
}
