/*
 * Holds the statistics home screen state. getStatisticsHome fetches growth tips and the home feed
 * in parallel from repo, builds list items from them on a background dispatcher, and publishes the
 * result in homeState. Growth tips are fetched only when the feature flag is on. After each
 * homeState write, updateEmptyState derives connectionState from the list and the network status.
 * The feed's customer issues default dates are parsed into startDate and endDate. The class also
 * builds the customer issue fragment from a dynamic feature module and holds further LiveData and
 * fields for reloading single sections.
 */
package com.application.services.partner.statistics.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.statistics.StatisticsHomeCurator
import com.application.services.partner.statistics.curateRvData
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.StatsHomeFeed
import com.application.services.partner.statistics.data.forkpt.ForKpt
import com.application.services.partner.statistics.data.forkpt.UpdatedForKpt
import com.application.services.partner.statistics.data.tipinfo.TipInfo
import com.application.services.partner.statistics.repository.StatisticsHomeRepository
import com.application.services.partner.statistics.viewrenderer.HeaderListData
import com.application.services.partner.statistics.viewrenderer.TopDishRvData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.utils.dynamicfeatures.getDynamicFeature
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatisticsHomeFragmentViewModel(
    val repo: StatisticsHomeRepository,
    private val featureManager: FeatureInstaller,
) : BaseViewModel() {

    companion object {
        const val DEFAULT_INT = 0

        /**
         * Maps the current homeState to connectionState. It is null when the list has items.
         * Otherwise it is 1 with no network, 2 when the last load ended in ERROR, and 3 otherwise.
         * A null homeState value counts as an empty list. Call it after every homeState write, as
         * getStatisticsHome does on both its paths.
         */
        private fun updateEmptyState(viewModel: StatisticsHomeFragmentViewModel) {
            val isListEmpty = viewModel.homeState.value?.data.isNullOrEmpty()
            if(isListEmpty) {
                // if net unavailable
                if(!isNetworkAvailable()) {
                    viewModel.connectionState.value = 1
                } else {
                    // when the list is empty, show the error state if the last load failed, else the empty state
                    viewModel.connectionState.value = if(viewModel.homeState.value?.status
                        == Resource.Status.ERROR) {
                        2
                    } else {
                        3
                    }
                }
            } else {
                // Show list
                viewModel.connectionState.value = null
            }
        }
    }

    /**
     * Loading and error values carry the previous list, so the screen keeps showing it during a
     * reload or after a failure.
     */
    private val _homeState = MutableLiveData<Resource<List<ListItem>>>()
    val homeState: LiveData<Resource<List<ListItem>>> get() = _homeState

    private val _emptyState = MutableLiveData<Resource<Int>>()
    val emptyState: LiveData<Resource<Int>> get() = _emptyState

    private val _intEvent = SingleLiveEvent<Int>()
    val intEvent: SingleLiveEvent<Int> get() = _intEvent

    private val _tipsState = MutableLiveData<Resource<Pair<List<TopDishRvData>, TipInfo?>>>()
    /**
     * Unlike homeState, this exposes the MutableLiveData itself, so observers can also write to
     * it.
     */
    val tipsState: MutableLiveData<Resource<Pair<List<TopDishRvData>, TipInfo?>>> = _tipsState

    private val _growthTipsState =
        MutableLiveData<Resource<Pair<List<TopDishRvData>, TipInfo?>>>()
    val growthTipsState: MutableLiveData<Resource<Pair<List<TopDishRvData>, TipInfo?>>> =
        _growthTipsState

    private val _toastEvent = SingleLiveEvent<String>()
    val toastEvent: SingleLiveEvent<String> get() = _toastEvent

    private val _customerIssuesState = MutableLiveData<Resource<HeaderListData>>()
    val customerIssuesState: MutableLiveData<Resource<HeaderListData>>
        get() = _customerIssuesState

    private val _errorEvent = SingleLiveEvent<String>()
    val errorEvent: SingleLiveEvent<String>
        get() = _errorEvent

    /**
     * Written with postValue, so observers get the new value on a later main-thread pass, not at
     * the line that sets it.
     */
    private val _resGrowthTips = MutableLiveData<ResGrowthTipsData>()
    val resGrowthTips: LiveData<ResGrowthTipsData>
        get() = _resGrowthTips

    val curator = lazy { StatisticsHomeCurator }

    private var isLoading = false

    /**
     * Filled from the feed's customer issues default dates. It stays unchanged when the feed has
     * no such section or either date fails to parse.
     */
    var startDate: Date? = null

    var endDate: Date? = null

    var filterId: Int? = null

    /**
     * Returns null when the dynamic feature can't be obtained. The filters go in a nested bundle.
     * In it, key maps to selectedId as a string, so 7 becomes "7" and a null id becomes "null",
     * and the two dates go under their own keys.
     */
    fun createCustomerIssueFragment(selectedId: Int?, key: String?, fromDate: Date?, toDate: Date?) : Fragment? {
        val customerIssueFeature = featureManager.getDynamicFeature("zmfeatureorder") ?: return null
        val bundle = Bundle()
        val filterBundle = Bundle()
        filterBundle.putString(key, selectedId.toString())
        filterBundle.putSerializable("arg_filter_start_date", fromDate)
        filterBundle.putSerializable("arg_filter_end_date", toDate)
        bundle.putBundle("arg_selected_filters_bundle", filterBundle)
        return customerIssueFeature.createFragment("CustomerIssueFragment", bundle)
    }

    /**
     * Each call starts a new coroutine in viewModelScope, so overlapping calls each write
     * homeState when they finish.
     */
    fun getStatisticsHome(context: Context) {
        viewModelScope.launch {

            _homeState.value = Resource.loading(_homeState.value?.data)

            // The growth tips request starts first and runs alongside the feed request. With the
            // flag off, no request is made and resGrowthTipsUi stays null.
            val deferredGrowthTips = if (FeatureFlags.isResGrowthAssistantEnabled()) {
                async { repo.getResGrowthTipsData() }
            } else {
                null
            }

            val deferredHome = async {repo.getStatisticsHome() }

            // a failed stats call overwrites the growth tips error
            var error: String? = null
            var resGrowthTipsUi: ResGrowthTipsData? = null
            var statsHome: StatsHomeFeed? = null

            // Awaiting the tips before the feed does not make them run one after the other,
            // because both async blocks are already running.
            deferredGrowthTips?.let { deferred ->
                deferred.await()
                    .onSuccess {
                        _resGrowthTips.postValue(it)
                        resGrowthTipsUi = it
                    }
                    .onFailure {
                        error = it.message
                    }
            }

            deferredHome.await()
                .onSuccess {
                    statsHome = it
                    // Only a feed with customerIssuesInfo updates the dates; a null feed or a null
                    // section skips this.
                    it?.customerIssuesInfo?.let { info ->
                        val startDateString = info.startDate?.defaultValue.orEmpty()
                        val endDateString = info.endDate?.defaultValue.orEmpty()

                        val format = AppUtils.createDateFormat(null)
                        // Both dates are parsed in one block, so if either parse throws, neither
                        // date is applied.
                        val pairDate = safeLaunch {
                            val startJobDate = format.parse(startDateString)
                            val endJobDate = format.parse(endDateString)

                            Pair(startJobDate, endJobDate)
                        }

                        pairDate?.let {
                            startDate = pairDate.first
                            endDate = pairDate.second
                        }
                    }
                }
                .onFailure {
                    error = it.message
                }

            // Any non-blank error ends the load with ERROR status and keeps the previous list. A
            // failure whose message is null or blank falls through and is curated like a success,
            // with the failed part left null.
            if (!error.isNullOrBlank()) {
                _homeState.value = Resource.error(error, _homeState.value?.data)
                updateEmptyState(this@StatisticsHomeFragmentViewModel)
                isLoading = false
                return@launch
            }
            // Curation runs on the Default dispatcher, and the result is written back on
            // viewModelScope's main thread.
            val curatedData = withContext(Dispatchers.Default) {
                context.curateRvData(curator, customerIssuesState = null, resGrowthTips = resGrowthTipsUi, statsHomeFeed = statsHome)
            }

            _homeState.value = Resource.success(curatedData)
            isLoading = true

            updateEmptyState(this@StatisticsHomeFragmentViewModel)
        }
    }

    private val _forkPointState = MutableLiveData<Resource<UpdatedForKpt>>()
    val forkPointState: MutableLiveData<Resource<UpdatedForKpt>>
        get() = _forkPointState

    var forkPointFilter : ForKpt? = null

    /** The statistics repository, under the name the section update coroutines use. */
    val repository: StatisticsHomeRepository
        get() = repo

    /** An operations section reload: on success, the adapter position of the row to redraw. */
    val fetchResOpsLiveData = MutableLiveData<Resource<Int?>>()

    /** The tip id of the operations tip row before a reload (3: a tip with data, 4: none). */
    var objTipInfoDefault: Int? = null

    /** The adapter position of the food-ready time row being reloaded, kept in filterId. */
    var forKptItemPosition: Int?
        get() = filterId
        set(value) {
            // Both properties share one field, so writing either one changes the other.
            filterId = value
        }

    /** Loads the home list; without a context nothing is loaded. */
    fun loadStatisticsHome(mContext: Context?) {
        mContext?.let { getStatisticsHome(it) }
    }

    /** Runs [block] and returns its result, or null when it throws (a date that does not parse). */
    private inline fun <T> safeLaunch(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        null
    }

    /**
     * Each call returns a new LiveData whose block runs once it has an active observer.
     */
    fun removeGrowthTips() = liveData { removeGrowthTipsCoroutine(this@StatisticsHomeFragmentViewModel, this) }

    /**
     * Returns the same fragment as createCustomerIssueFragment, under a second name.
     */
    fun createComplaintsFragment(selectedId: Int?, key: String?, fromDate: Date?, toDate: Date?): Fragment? =
        createCustomerIssueFragment(selectedId, key, fromDate, toDate)
}
