/*
 * Drives a customer-issues list screen. It asks the repository for one page of complaint order
 * ids, filtered by the chosen filters and date range, then fetches each order's details in
 * parallel and publishes the rows through items as a Resource. issueOffsets decides the order of
 * rows across pages and orderItemCache supplies their content, so both must stay in step. On every
 * first-page load the server's filter categories are rebuilt into filterSelections, keeping
 * earlier choices, while selectedFilters holds what the user applied. Screen communications
 * (banners) load next to the first page and reload when the live connection emits
 * "customer-issues". Empty and failed loads end in handleLoadError, which picks the no-content
 * state.
 */
package com.application.services.partner.order.viewmodels.customerissues

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BannerResponse
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.order.models.FetchOrderResponse
import com.application.services.partner.order.repos.CustomerIssuesRepo
import com.application.services.partner.order.usecases.CustomerIssueUsecase
import com.application.services.partner.order.viewmodels.BasePastOrderVM
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.snippet.model.CommunicationsData
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.HorizontalItemsRVData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.lazy

/**
 * markdownParser and customerIssueUsecase are used here only to build the click handler returned
 * by getHelper, which also builds the banner and issue rows.
 */
class CustomerIssuesVM(
    val repository: CustomerIssuesRepo,
    val markdownParser: MarkdownParser,
    private val customerIssueUsecase: CustomerIssueUsecase
) : BasePastOrderVM() {

    companion object {
        val TAG = CustomerIssuesVM::class.java.simpleName

        /**
         * Returns "" if either date is null. It returns the localized "today" or "yesterday" only
         * when both ends fall on that day. Otherwise it gives day and short month in the default
         * locale, for example "03 Mar - 09 Mar".
         */
        fun formatDateRange(startDate: Date?, endDate: Date?): String {
            if (startDate == null || endDate == null) return ""

            // Check if only today is selected
            if (DateUtils.isToday(startDate.time) && DateUtils.isToday(endDate.time)) return AppContextHolder.getString(
                R.string.today
            )

            // Check if only yesterday is selected
            if (CalendarUtils.isYesterday(startDate) && CalendarUtils.isYesterday(endDate)) {
                return AppContextHolder.getString(R.string.yesterday)
            }

            // Otherwise, show the date range
            val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            // Date.compareTo compares milliseconds, so two different times on the same day still
            // take the range branch, giving "05 Mar - 05 Mar".
            val dateRangeValue = if (startDate.compareTo(endDate) == 0
            ) {
                dateFormat.format(startDate)
            } else {
                dateFormat.format(startDate) +
                        " - " +
                        dateFormat.format(endDate)
            }
            return dateRangeValue
        }

        // Static no content view state methods
        private fun createNoOpenComplaintsState() = NoContentViewStateData(
            type = 3,
            title = TextData(
                text = AppContextHolder.getString(R.string.no_open_complaints),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                fontWeight = 600,
            ).apply {
                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_base)
            },
            primaryBtnData = ButtonData(
                text = AppContextHolder.getString(R.string.see_all_complaints),
                buttonTextColor = AppContextHolder.getColor(R.color.sushi_blue_500),
                buttonType = 2,
                isEnabled = true
            ).apply {
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    marginTop = R.dimen.sushi_spacing_macro
                }
            },
            imageData = ImageData(imageResDrawable = R.drawable.ic_no_complaints)
        ).apply {
            layoutConfigData = LayoutConfigData(R.dimen.spacing_spacial)
        }

    }

    /**
     * Holds the running fetchCustomerIssues coroutine. Each new fetch cancels it, so a superseded
     * load stops at its next suspension point instead of publishing its results over the newer
     * ones.
     */
    private var loadJob: Job? = null

    var isInitialLoad: Boolean = false

    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * fetchCustomerIssues and fetchScreenComms read the current data back from here, so the rows
     * already on screen stay visible while a load is in progress.
     */
    val mutableItems = MutableLiveData<Resource<List<ListItem>>>()
    val items: LiveData<Resource<List<ListItem>>> = mutableItems

    private val mutableHasFilters = MutableLiveData<Boolean>()
    val hasFilters: LiveData<Boolean> = mutableHasFilters

    private val mediatorComms = MediatorLiveData<CommunicationsData>()
    val comms: MediatorLiveData<CommunicationsData> = mediatorComms

    /**
     * A concurrent map because loadOrderItems writes to it from several coroutines running at once
     * on Dispatchers.Default.
     */
    val orderItemCache = ConcurrentHashMap<String, OrderItem>()
    /**
     * Maps each order id to its server offset, that is, the request's pageIndex plus the id's
     * index in the page. The first offset recorded for an id is kept, and showLoadedOrders sorts
     * the rows by these values.
     */
    val issueOffsets = LinkedHashMap<String, Int>()

    /**
     * Rebuilt from each response that carries filter categories. An earlier selection is found by
     * looking up a newly built FilterCategory with the same fields, so this relies on
     * FilterCategory equality.
     */
    val filterSelections = LinkedHashMap<FilterCategory, List<FilterTypeItem>>()
    val selectedFilters = MutableLiveData<List<FilterTypeItem>>()

    /**
     * The handler is built on the first getHelper call and then reused for both banners and issue
     * rows.
     */
    private val helperLazy = lazy {
        ImageTextType16ClickHandler(
            markdownParser = markdownParser,
            customerIssueUsecase = customerIssueUsecase
        )
    }

    /**
     * Only the "customer-issues" event reloads the comms. As a MediatorLiveData source, this runs
     * only while comms has an active observer.
     */
    init {
        mediatorComms.addSource(LiveConnectionManager.stringEvent) {
            if (it == "customer-issues"){
                fetchScreenComms()
            }
        }
    }


    /**
     * Starts a filtered load from offset 0 and drops cached orders, so no order from the
     * unfiltered list survives into the filtered one.
     */
    fun applyFilters(selectedFilters: List<FilterTypeItem>) {
        isRefreshing = false
        pageIndex = 0
        showNoContent(null)
        orderItemCache.clear()
        // Clears the rows so the filtered load starts from an empty list; fetchCustomerIssues then
        // publishes loading with null data.
        mutableItems.value = null
        displayMode = LoadState.FILTER
        this.selectedFilters.value = selectedFilters
        fetchCustomerIssues()
    }

    /**
     * Picks what to show when a load produced nothing new. If rows already exist, the no-content
     * view is hidden. On an ERROR status with no rows, a throwable shows the error and a null
     * throwable shows type 2. Otherwise the empty message depends on the filters; for example, a
     * lone status "1" filter gives the no-open-complaints state.
     */
    fun handleLoadError(throwable: Throwable?) {
        val existingItems = mutableItems.value?.data
        val hasExistingItems = !existingItems.isNullOrEmpty()

        if (hasExistingItems) {
            showNoContent(null)
        } else if (mutableItems.value?.status == Resource.Status.ERROR) {
            if (throwable != null) {
                showError(throwable)
            } else {
                showNoContent(NoContentViewStateMapper.forType(2))
            }
        } else {
            if (!hasSelectedFilter()) {
                showNoContent(
                    NoContentViewStateData.create(
                        type = 3,
                        title = AppContextHolder.getString(R.string.no_issues_reported),
                        imageRes = R.drawable.ic_emptyfood
                    )
                )
            } else {
                val noContentData = when {
                    // Special case: complaints filter state
                    isSingleStatusFilter() -> createNoOpenComplaintsState()

                    // General filtered state
                    else -> NoContentViewStateData.create(
                        type = 3,
                        title = AppContextHolder.getString(R.string.currently_no_issue),
                        imageRes = R.drawable.ic_emptyfood
                    )
                }

                showNoContent(noContentData)
            }
        }
    }

    /**
     * Reloads only the banners. A banner row is replaced in place when the list already has one
     * with id "banner_rv_data"; no row is added when it is absent. On failure the message is
     * toasted and the error keeps the current rows.
     */
    fun fetchScreenComms() {
        if (!FeatureFlags.isCiScreenCommsEnabled()) return
        viewModelScope.launch {
            val currentData = mutableItems.value?.data
            mutableItems.value = Resource.loading(currentData)
            repository.getCustomerIssueScreenComms(zoneId)
                .onSuccess { data ->
                    mediatorComms.value = data
                    // The list is read again after the suspend call, instead of reusing
                    // currentData, so rows published by a load in the meantime are kept.
                    val updatedList = mutableItems.value?.data?.toMutableList() ?: mutableListOf()
                    val bannerIndex =
                        updatedList.indexOfFirst { it is HorizontalItemsRVData && it.id == "banner_rv_data" }
                    if (bannerIndex >= 0) {
                        val bannerList = data.banners?.toMutableList() ?: mutableListOf()
                        updatedList[bannerIndex] = handleBanners(bannerList)
                    }
                    mutableItems.value = Resource.success(updatedList)
                }.onFailure { error ->
                    toastMessageEvents.value = error.message
                    mutableItems.value = Resource.error(error.message, mutableItems.value?.data)
                }
        }
    }

    /** Applies the picked date range and loads the issues again from the first page. */
    fun setTimeRange(begin: Date, end: Date) {
        // These set the times of the existing Calendar objects. The NORMAL mode makes
        // fetchCustomerIssues reset pageIndex to 0.
        startDate.time = begin
        endDate.time = end
        displayMode = LoadState.NORMAL
        fetchCustomerIssues()
    }

    private val mutableLoadingEvent = MutableLiveData<Boolean>()
    val loadingEvent: LiveData<Boolean> = mutableLoadingEvent

    private val mutableRefundResult = MutableLiveData<FeedbackResponse>()
    val refundResult: LiveData<FeedbackResponse> = mutableRefundResult

    /** Clears the paging, filters and dates of an earlier view; the range goes back to the default days. */
    fun reset() {
        isRefreshing = false
        pageIndex = 0
        orderItemCache.clear()
        issueOffsets.clear()
        filterSelections.clear()
        selectedFilters.value = emptyList()
        // The new start is now minus defaultIssueDays and keeps the current time of day; the end
        // is now. Neither the running load nor the rows are touched.
        startDate = Calendar.getInstance().apply { add(Calendar.DATE, -CustomerIssuesSharedViewModel.defaultIssueDays) }
        endDate = Calendar.getInstance()
    }

    /** Sends the merchant's answer to an issue (the repository's merchant response, no refund attribute). */
    fun submitRefund(
        issueId: String?,
        responseType: Int?,
        cancelOrder: Boolean,
        refundValue: Float?,
        partnerCredit: Float?,
        cancelReason: Int?,
        comments: String?,
        attachment: String?,
        partnerBasedCredit: String?
    ): LiveData<FeedbackResponse> = liveData(viewModelScope.coroutineContext) {
        // loadingEvent is true for the whole network call. On failure nothing is emitted, so the
        // returned LiveData keeps no value.
        mutableLoadingEvent.value = true
        val result = repository.submitMerchantResponse(
            issueId, responseType, cancelOrder, refundValue, partnerCredit,
            cancelReason, comments, attachment, partnerBasedCredit, null
        )
        mutableLoadingEvent.value = false
        result.onSuccess {
            mutableRefundResult.value = it
            emit(it)
        }
    }

    /**
     * The order of one complaint, fetched again for the complaint detail screen (as the list
     * fetches it): loading with the cached copy, then the order, or the error with the cached copy.
     */
    fun refreshComplaints(orderId: String): LiveData<Resource<OrderItem>> = liveData(viewModelScope.coroutineContext) {
        emit(Resource.loading(orderItemCache[orderId]))
        // "customer_complaints_v2" is the same source string that loadOrderItems uses, so both
        // fill orderItemCache with the same kind of order.
        val result = repository.fetchOrderDetailsFromNetwork(orderId, "customer_complaints_v2", zoneId)
        val order = result.getOrNull()?.order
        if (order != null) {
            orderItemCache[orderId] = order
            emit(Resource.success(order))
        } else {
            emit(Resource.error(result.exceptionOrNull()?.message, orderItemCache[orderId]))
        }
    }

    /**
     * The same answer for the complaint detail screen, which shows its own loader and errors: a
     * Resource, loading first, then the response or the error message.
     */
    fun submitRefundRequest(
        issueId: String?,
        responseType: Int?,
        cancelOrder: Boolean,
        refundValue: Float?,
        partnerCredit: Float?,
        cancelReason: Int?,
        comments: String?,
        attachment: String?,
        partnerBasedCredit: String?
    ): LiveData<Any?> = liveData(viewModelScope.coroutineContext) {
        // The declared type is LiveData<Any?>, but every value emitted is a
        // Resource<FeedbackResponse>; the collector must cast it.
        emit(Resource.loading<FeedbackResponse>())
        val result = repository.submitMerchantResponse(
            issueId, responseType, cancelOrder, refundValue, partnerCredit,
            cancelReason, comments, attachment, partnerBasedCredit, null
        )
        emit(result.fold({ Resource.success(it) }, { Resource.error<FeedbackResponse>(it.message) }))
    }

    fun getHelper(): ImageTextType16ClickHandler {
        return helperLazy.value
    }
    /**
     * Reads the server-rebuilt filterSelections rather than selectedFilters, so it reflects
     * selections after the last response was merged.
     */
    fun hasSelectedFilter(): Boolean {
        return filterSelections.values.any { filterTypeItems ->
            filterTypeItems.any { filterTypeItem -> filterTypeItem.isSelected }
        }
    }

    /**
     * isSelected is not checked here. Example: [status=1] gives true, [status=1, type=x] gives
     * false because the size is 2, and [status=2] gives false because the count is 0.
     */
    fun isSingleStatusFilter(): Boolean {
        // True when the only chosen filter is a status filter with value "1"
        return selectedFilters.value?.count {
            it.type == "status" && it.filterValue == "1"
        } == 1 && (selectedFilters.value?.size == 1)
    }

    fun fetchCustomerIssues() {
        loadJob?.cancel()
        // Only LOAD_MORE continues from the current pageIndex; every other mode loads from offset
        // 0.
        if (displayMode != LoadState.LOAD_MORE) {
            pageIndex = 0
        }

        loadJob = viewModelScope.launch {
            mutableItems.value = Resource.loading(mutableItems.value?.data)
            var responseRef: GetAllCustomerIssuesResponse? = null
            var errorThrowableRef: Throwable? = null
            var commsRef: CommunicationsData? = null

            // Comms are requested only for a first page and only when the flag is on. In every
            // other case job1 is null and nothing is awaited.
            val job1 =  if (displayMode != LoadState.LOAD_MORE){
                if (FeatureFlags.isCiScreenCommsEnabled()) {
                    async {
                        repository.getCustomerIssueScreenComms(zoneId).onSuccess { commsRef = it }
                    }
                }else null
            } else null

            val job2 = async {
                val requestBody = HashMap<String, String>().apply {
                    put("offset", pageIndex.toString())
                    // The page size of 10 is also the threshold for isRefreshing further down.
                    put("limit", "10")

                    put(
                        "select",
                        "order_id,expired_at,issue_type,request_meta"
                    )
                    // The value is "start, day after end", both formatted with the inherited
                    // dateFormat. The end is cloned, so adding a day does not move endDate itself.
                    put(
                        "created_at", dateFormat.format(startDate.time) + ", " +
                                dateFormat
                                    .format((endDate.clone() as? Calendar ?: startDate).apply { add(
                                        Calendar.DATE, 1) }.time)
                    )
                    // Filter categories are requested only with the first page. The rebuild below
                    // therefore runs only when the response includes them.
                    if (pageIndex == 0) {
                        put("get_filters", "1")
                    }
                    // Selected values of the same type are joined into one comma-separated entry.
                    // For example, status 1 and status 2 become "status" = "1,2".
                    selectedFilters.value?.forEach { filterItem ->
                        if (filterItem.isSelected) {
                            if (this.containsKey(filterItem.type)) {
                                this[filterItem.type] =
                                    this[filterItem.type] + "," + filterItem.filterValue
                            } else {
                                this[filterItem.type] = filterItem.filterValue
                            }
                        }
                    }
                    put("res_id", zoneId)
                }

                repository.fetchCustomerIssuesOrderIds(requestBody)
                    .onSuccess { response ->
                        responseRef = response
                    }.onFailure {
                        errorThrowableRef = it
                    }
            }
            // Both jobs must finish before comms are published, so the empty-list branch below
            // reads the new banners. commsRef stays null on failure or when not requested, and
            // then the previous comms are kept.
            job2.join()
            job1?.await()
            mediatorComms.value = commsRef ?: comms.value

            // The error is stored first, so handleLoadError sees the ERROR status and shows the
            // throwable when no rows exist.
            errorThrowableRef?.let { throwable ->
                mutableItems.value = Resource.error(throwable.message, mutableItems.value?.data)
                handleLoadError(throwable)
                postLoadFinished()
                return@launch
            }
            val orderIds = responseRef?.orderEntityList?.mapNotNull { it?.orderID }
            // Only the first category gets true as its second argument, from index == 0.
            responseRef?.filterCategoryItems?.forEachIndexed { index, filterCategoryItem ->
                val filterCategory = FilterCategory(
                    filterCategoryItem.name ?: "",
                    index == 0,
                    0,
                    filterCategoryItem.key ?: ""
                )
                val isMultipleSelection = filterCategoryItem.selectionType == "multi"
                val filterItems = mutableListOf<FilterTypeItem>()
                // By default an item keeps the selection of the item at the same position in the
                // previous filterSelections entry. For multi-select categories with applied
                // filters, the selection instead comes from a matching type and value in
                // selectedFilters. Radio items always keep the positional value.
                filterCategoryItem.filterItems?.forEachIndexed { filterIndex, filterItem ->
                    var isSelected =
                        filterSelections[filterCategory]?.getOrNull(filterIndex)?.isSelected ?: false

                    if (isMultipleSelection) {
                        if (!selectedFilters.value.isNullOrEmpty()) {
                            isSelected = selectedFilters.value?.firstOrNull {
                                it.type == filterCategoryItem.key && it.filterValue == filterItem.value.toString()
                            }?.isSelected ?: false
                        }
                        filterItems.add(
                            FilterTypeItem.FilterCheckBoxItem(
                                filterItem.name,
                                filterCategoryItem.key ?: "",
                                filterItem.value.toString(),
                                isSelected
                            )
                        )
                        selectedFilters.value?.firstOrNull { it.type == filterCategoryItem.key }
                    } else {
                        filterItems.add(
                            FilterTypeItem.FilterRadioItem(
                                filterItem.name,
                                filterCategoryItem.key ?: "",
                                filterItem.value.toString(),
                                isSelected
                            )
                        )
                    }
                }

                // Replaces the whole entry for the category, so items the server no longer returns
                // are dropped.
                filterSelections[filterCategory] = filterItems
            }

            // True only when the page came back full, that is 10 ids, the request limit. For
            // example, 7 ids give false.
            isRefreshing = (orderIds?.size ?: 0) >= 10

            // A first-page load drops the earlier pages before adding the new one, so old offsets
            // cannot mix into the new order.
            if (displayMode != LoadState.LOAD_MORE) {
                orderItemCache.clear()
                issueOffsets.clear()
            }

            if (!orderIds.isNullOrEmpty()) {
                loadOrderItems(orderIds)
                postLoadFinished()
            } else {
                // With no ids and no banners, a load-more keeps the current rows and a first page
                // publishes an empty list. handleLoadError(null) then hides the no-content view or
                // shows the empty state.
                val bannerData = comms.value
                if (bannerData == null || bannerData.banners.isNullOrEmpty()){
                    val newData = if (displayMode == LoadState.LOAD_MORE) mutableItems.value?.data
                        ?: listOf() else listOf()
                    mutableItems.value = Resource.success(newData)
                    handleLoadError(null)
                    postLoadFinished()
                    return@launch
                }
                val finalList = mutableListOf<ListItem>()
                // On load-more with banners the existing rows are kept as they are and no banner
                // row is added again; the inner check is always true here.
                if (displayMode == LoadState.LOAD_MORE) {
                    val newData = if (displayMode == LoadState.LOAD_MORE) mutableItems.value?.data
                        ?: listOf() else listOf()
                    finalList.addAll(newData)
                    mutableItems.value = Resource.success(finalList)
                    showNoContent(null)
                    postLoadFinished()
                    return@launch
                }
                // On a first page that has banners, the list becomes the banner row followed by an
                // inline empty-state row, and the screen-level no-content view is hidden.
                bannerData.banners?.let { bannerList ->
                    withContext(Dispatchers.Default){
                        val banners = handleBanners(bannerList.toMutableList())
                        finalList.add(banners)
                    }
                }
                finalList.add(createNoIssuesState())
                mutableItems.value = Resource.success(finalList)
                showNoContent(null)
                postLoadFinished()
            }
        }
    }

    /**
     * Chooses the message with the same filter rules as handleLoadError and returns the
     * no-open-complaints state for a lone status "1" filter.
     */
    private fun createNoIssuesState(): NoContentViewStateData {
        val layoutConfig = LayoutConfigData(R.dimen.spacing_spacial)
        val messageRes = if (!hasSelectedFilter()) {
            R.string.no_issues_reported
        } else if (isSingleStatusFilter()) {
            return createNoOpenComplaintsState()
        } else {
            R.string.currently_no_issue
        }
        return NoContentViewStateData(
            type = 3,
            title = TextData(
                text = AppContextHolder.getString(messageRes),
                textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                fontWeight = 600,
            ).apply {
                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_base)
            },
            imageData = ImageData(imageResDrawable = R.drawable.ic_emptyfood)
        ).apply {
            layoutConfigData = layoutConfig
        }
    }

    private suspend fun handleBanners(bannerData: List<BannerResponse> ): ListItem {
        return getHelper().buildBanners(bannerData)
    }

    /**
     * Example: with pageIndex 10 and ids [a, b, c], the offsets become 10, 11 and 12, and
     * pageIndex becomes 13. This is the offset sent with the next load-more.
     */
    private suspend fun loadOrderItems(orderIds: List<String>) {
        orderIds.forEachIndexed { index, id ->
            if (issueOffsets[id] == null) {
                issueOffsets[id] = pageIndex + index
            }
        }

        pageIndex += orderIds.size
        // Ids from earlier pages are included, but only those still missing from the cache are
        // fetched, so orders that failed earlier are tried again.
        val offsetIds = issueOffsets.keys.toList()
        withContext(Dispatchers.Default) {

            val fetchJobs = ArrayList<Job>()
            offsetIds.filter { orderItemCache[it] == null }.forEach { id ->
                fetchJobs.add(launch {
                    repository.fetchOrderDetailsFromNetwork(id, "customer_complaints_v2", zoneId)
                        .onSuccess { response: FetchOrderResponse? ->
                            response?.order?.let { orderItemCache[id] = it }
                        }
                })
            }
            // Shows the orders loaded so far if fetching takes longer than three seconds
            val delayJob = launch {
                delay(TimeUnit.SECONDS.toMillis(3L))
                showLoadedOrders()
            }
            fetchJobs.joinAll()
            delayJob.cancel()

            // Retries the orders that could not be loaded once
            offsetIds.filter { orderItemCache[it] == null }.takeIf { it.isNotEmpty() }?.let { missingIds ->
                fetchJobs.clear()
                missingIds.forEach { id ->
                    fetchJobs.add(launch {
                        repository.fetchOrderDetailsFromNetwork(id, "customer_complaints_v2", zoneId)
                            .onSuccess { response: FetchOrderResponse? ->
                                response?.order?.let { orderItemCache[id] = it }
                            }
                    })
                }
                fetchJobs.joinAll()
            }

            // If no order loaded at all, an ERROR with an empty list is published on Main, so
            // handleLoadError(null) shows the type 2 state.
            if (orderItemCache.values.isEmpty()) {
                withContext(Dispatchers.Main) {
                    mutableItems.value = Resource.error(null, data = emptyList())
                    handleLoadError(null)
                }
            } else {
                showLoadedOrders()
            }
        }
    }

    /**
     * Shows the complaint row at [position] with its order fetched again by [refreshComplaints]
     * (which keeps it in orderItemCache): on success the rows are rebuilt, each at its server
     * offset; loading and errors leave the list as it is.
     */
    fun getOrderItem(position: Int, resource: Resource<OrderItem>?) {
        // Only a SUCCESS that carries data triggers a rebuild, and the order is already in
        // orderItemCache by then. position is not read.
        if (resource?.status == Resource.Status.SUCCESS && resource.data != null) {
            showLoadedOrders()
        }
    }

    /**
     * Ids whose order is not cached are skipped. For example, with offsets a:0, b:1, c:2 and b
     * missing, the rows are built for [a, c].
     */
    private fun showLoadedOrders() {
        viewModelScope.launch {
            val orderItems = issueOffsets.entries
                .sortedBy { it.value }
                .mapNotNull { orderItemCache[it.key] }
            mutableItems.value = Resource.success(getHelper().buildIssueItems(orderItems))
            showNoContent(null)
        }
    }

    /**
     * True whenever any filter category was received, whether or not any item in it is selected.
     */
    private fun postLoadFinished() {
        mutableHasFilters.value = filterSelections.isNotEmpty()
    }
}
