/*
 * Loads the paged, filtered reviews list and the single-review detail page with its replies and
 * dispute state, and exposes each as LiveData for the screens. getReviews builds a query map from
 * the offset, date range, chip filter, search text and selected filters, calls the repository,
 * then either appends the new cards to the shown list (LOAD_MORE) or rebuilds the list with header
 * snippets, the search bar and the filters row above the cards. The first successful response
 * fixes the filter bar config and may preselect a date range that later loads send. On the detail
 * side, getReviewAndChat posts its result to reviewDetailLiveData, which reviewDetailList turns
 * into rows, and a sent reply fetches the thread again. Callers set loadState before calling
 * getReviews, because it decides between restarting at offset 0 and appending.
 */
package com.application.services.partner.order.ui.fragments.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.application.services.partner.order.ui.viewholders.RepliesData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.FilterRequestData
import com.application.services.partner.data.model.SelectedFilterCategoryItems
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.order.models.reviews.DelightOption
import com.application.services.partner.order.models.reviews.DetailedFilters
import com.application.services.partner.order.models.reviews.DisputeInfo
import com.application.services.partner.order.models.reviews.DisputeResponse
import com.application.services.partner.order.models.reviews.FiltersConfig
import com.application.services.partner.order.models.reviews.ReplyResponse
import com.application.services.partner.order.models.reviews.ReviewDetailResponse
import com.application.services.partner.order.models.reviews.ReviewItem
import com.application.services.partner.order.models.reviews.ReviewResponse as ReviewsResponse
import com.application.services.partner.order.repos.ReviewsRepository
import com.application.services.partner.order.ui.viewholders.ReviewCardData
import com.application.services.partner.order.usecases.MarkdownParserHolder
import com.application.services.partner.order.usecases.buildReviewSummarySnippets
import com.application.services.partner.order.usecases.getInfoHeaderSnippet
import com.application.services.partner.order.usecases.getStripBannerTitle
import com.application.services.partner.order.usecases.buildFiltersRowData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.getSimpleDateFormat
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.model.SearchBarData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.data.list.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * One instance serves both the reviews list and the review detail page, and resId goes into every
 * repository call shown here.
 */
class ReviewsViewModel(
    private val reviewsRepository: ReviewsRepository,
    private val markdownParser: MarkdownParser
) : BaseViewModel() {
    private val restaurantId by lazy(RestaurantIdProvider)
    /**
     * Read once when the model is built, so requests follow this field and not later changes in
     * PartnerSettings.
     */
    var resId = PartnerSettings.getResId()
    private val markdownParserHolder: MarkdownParserHolder =
        MarkdownParserHolder(markdownParser)

    fun getMarkdownParser(): MarkdownParser = markdownParser
    val filterRVDataLiveData = MutableLiveData<List<FilterRVData>>()

    private val reviewDetailLiveData: MutableLiveData<ReviewDetailResponse> =
        MutableLiveData<ReviewDetailResponse>()
    val replyLiveData = MutableLiveData<Resource<ReplyResponse>>()
    val disputeLiveData = MutableLiveData<Resource<DisputeResponse>>()
    private val filterLiveData: MutableLiveData<FiltersConfig> = MutableLiveData()
    val stickyHeaderLiveData: MutableLiveData<StickyHeader?> = MutableLiveData()
    /**
     * Each entry becomes its own query parameter in getReviews, with the set joined by commas; an
     * empty set still sends its key with an empty value, and a key equal to a fixed parameter such
     * as "offset" replaces it because these entries are put last.
     */
    val selectedFilters = HashMap<String, Set<String>>()
    /**
     * The data list held here is the base that a LOAD_MORE page is appended to, and it stays
     * visible through loading and error states.
     */
    val itemsLiveData = MutableLiveData<Resource<MutableList<UniversalRvData>>>()
    private val rawItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    private var hasMore = false
    /**
     * Set from the last response's pagination.nextStart (0 when absent) and only used again when
     * loadState is LOAD_MORE.
     */
    private var offset = 0
    private var selectedFilterCategoryItems: List<SelectedFilterCategoryItems>? = null
    var selectedFilterNames: List<String>? = listOf<String>()
    /**
     * The chip filter value, sent as the "filter" parameter only when non-null.
     */
    private var filter: String? = null
    var loadState = LoadState.NORMAL
    var startCalendar: Calendar? = null
    var endCalendar: Calendar? = null
    private val dateFormat: SimpleDateFormat = getSimpleDateFormat(null)
    /**
     * Keeps the last search text, starting empty, so reload() and a rebuilt search bar reuse it.
     */
    private val queryFlow = MutableStateFlow("")
    /**
     * The running list load; each getReviews cancels it so only the newest request writes its
     * result.
     */
    private var searchJob: Job? = null
    var filterCategoryMap: Map<FilterCategory, List<FilterTypeItem>>? = null
    var detailedFilters: DetailedFilters? = null
    var hasPendingRequest = false

    /** The reviews list state as the screen's list observer reads it. */
    val dateRangeLiveData: LiveData<Resource<MutableList<UniversalRvData>>>
        get() = itemsLiveData

    /** The date-range / filter visibility config of the first response (the filter bar binder). */
    val summaryLiveData: LiveData<FiltersConfig>
        get() = filterLiveData

    /** Reload requests; the screen collects them debounced and reloads. */
    val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The chip filter type in force (null for none). */
    var currentFilterType: String?
        get() = filter
        set(value) {
            filter = value
        }

    /** The filter sheet's selected category items, sent as the reviews request body. */
    var filterPayload: List<SelectedFilterCategoryItems>?
        get() = selectedFilterCategoryItems
        set(value) {
            selectedFilterCategoryItems = value
        }

    /** The brand ids picked in the brand filter sheet (null when cleared). */
    var brandFilterSelection: List<String?>? = null

    /** Whether any filter (chip, sheet selection or date range) is in force. */
    val hasFilters: Boolean
        get() = filter != null || !selectedFilterCategoryItems.isNullOrEmpty() ||
            selectedFilters.values.any { it.isNotEmpty() } || startCalendar != null || endCalendar != null
    /**
     * Clears paging so the next non-LOAD_MORE load starts at offset 0, and hides the no-content
     * view; the list, the filters and the dates are left as they are.
     */
    fun resetPage() {
        hasMore = false
        offset = 0
        showNoContent(null)
    }

    /**
     * Tapping the selected chip again clears the filter, and tapping another makes it the only
     * selected one. Example: chips A (selected) and B; selectFilter("A") sets filter to null and
     * unselects A, while selectFilter("B") sets filter to "B", selects B and unselects A. No
     * reload is started here.
     */
    fun selectFilter(filter: String?) {
        val wasSelected = filterRVDataLiveData.value?.any { it.value == filter && it.selected } == true
        this.filter = if (wasSelected) null else filter
        // The chip objects are changed in place and the list is posted again so observers redraw.
        filterRVDataLiveData.value?.map { filterItem ->
            filterItem.selected = if(filterItem.value==filter) !filterItem.selected else false
            filterItem
        }?.let {
            filterRVDataLiveData.postValue(it)
        }
    }

    /**
     * Repeats the list load with the current search text and whatever loadState is set.
     */
    fun reload() {
        getReviews(queryFlow.value)
    }

    /** Runs the search for the search bar's text; reload() repeats it with the same text. */
    fun search(query: String) {
        queryFlow.value = query
        getReviews(query)
    }

    fun getReviewAndChat(id: String?) {
        // A null id makes no request and shows the no-content state.
        if (id == null) {
            updateConnectionState(isNoContentState = true, isFromCache = false)
            return
        }
        viewModelScope.launch {
            // A success clears the screen error and a failure shows it.
            connectionState.postValue(5)
            val result = reviewsRepository.getChatAndReview(id, resId)
            if (result.isSuccess) {
                reviewDetailLiveData.postValue(result.getOrNull())
                updateConnectionState(isNoContentState = false, isFromCache = true)
            }
            if (result.isFailure) {
                updateConnectionState(isNoContentState = true, isFromCache = false)
            }
        }
    }

    fun getReviews(query: String) {
        // Cancels any load still running so an older response cannot overwrite a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch{
            // Any state other than LOAD_MORE restarts from the first page.
            if (loadState != LoadState.LOAD_MORE)
                offset = 0
            // Keeps the rows already shown while the request runs.
            itemsLiveData.value = Resource.loading(itemsLiveData.value?.data)
            val filterMap = hashMapOf<String, String>().apply {
                put("offset", offset.toString())
                // Page size of 10 reviews per request.
                put("limit", "10")
                // Dates are sent only when set, formatted by dateFormat.
                startCalendar?.time?.let {
                    put(
                        "start_date",
                        dateFormat.format(it)
                    )
                }
                endCalendar?.time?.let {
                    put(
                        "end_date",
                        dateFormat.format(it)
                    )
                }
                put("get_filters_v2", "1")

                filter?.let {
                    put(
                        "filter",
                        it
                    )
                }
                put("res_id", resId)
                put("q", query)
                selectedFilters.entries.forEach {
                    put(it.key, it.value.joinToString(","))
                }
            }
            // The filter sheet's selected category items go in the request body and are null when
            // none are set.
            val filterRequestData= FilterRequestData(selectedFilterCategoryItems)
            val result: Result<ReviewsResponse> = reviewsRepository.getAllReviews(filterMap, filterRequestData)
            if (result.isSuccess) {
                val response = result.getOrThrow()
                // The index restarts at 0 for each response, so on a load-more page the first new
                // card also gets isNotFirst false.
                val items = response.reviews?.mapIndexed { index, review ->
                    buildReviewCard(review, index!=0)
                } ?: emptyList()
                // A null filters field leaves the chips as they are, while an empty list clears
                // them.
                response.filters?.let {
                    filterRVDataLiveData.postValue(
                        it.asSequence().filterNotNull().map(FilterMapper).toList()
                    )
                }
                // Only the first successful response sets the filter bar config; later responses
                // never change it.
                if (filterLiveData.value == null) {
                    val dateRange = response.dateFilter
                    filterLiveData.value =
                        FiltersConfig(dateRange,
                            !response.filters.isNullOrEmpty()
                        )
                    // A positive day count preselects the range from that many days ago until today
                    dateRange?.lastDaysForDateFilter?.takeIf { it > 0 }?.let { days ->
                        startCalendar = Calendar.getInstance().apply {
                            add(Calendar.DAY_OF_MONTH, -days)
                        }
                        endCalendar = Calendar.getInstance()
                    }
                }
                // Set here to resFilter, or to null when the response has no filter items.
                stickyHeaderLiveData.value = response.filterItems?.resFilter
                // A missing nextStart resets the offset to 0, so a further LOAD_MORE would fetch
                // the first page again.
                offset = response.pagination?.nextStart?:0
                val allItems = ArrayList<UniversalRvData>()
                if (loadState === LoadState.LOAD_MORE) {
                    // Appends the new cards to the list held in itemsLiveData, then copies it into
                    // allItems.
                    val previousAdapterItems: MutableList<UniversalRvData> =
                        itemsLiveData.value?.data ?: ArrayList()
                    previousAdapterItems.addAll(items)
                    allItems.addAll(previousAdapterItems)

                } else {
                    // First page: the header rows are inserted at index 0 in the order built
                    // below, above the review cards.
                    val reviewItems = items.toMutableList<UniversalRvData>()
                    // Header snippets are placed above the review cards of the first page
                    reviewItems.addAll(0, buildList<UniversalRvData> {
                        addAll(markdownParserHolder.buildReviewSummarySnippets(response))
                        markdownParserHolder.getStripBannerTitle(response.topStripBanner)?.let { add(it) }
                        add(markdownParserHolder.getInfoHeaderSnippet(response.infoHeader))
                        if (response.filterItems != null) {
                            val filters = response.filterItems.detailedFilters
                            detailedFilters = filters
                            // Flattens the detailed filter groups into the titles of their items,
                            // skipping null groups, null items and missing titles.
                            selectedFilterNames = filters?.items
                                ?.flatMap { it?.items ?: emptyList() }
                                ?.mapNotNull { it?.title?.value }
                            val searchConfig = response.filterItems.searchBarData
                            add(
                                SearchBarData(
                                    title = searchConfig?.title,
                                    query = queryFlow.value,
                                    hint = searchConfig?.hint
                                )
                            )
                            response.filterItems.resFilter?.let { header ->
                                val actionData = header.bottomContainer?.title?.clickAction?.data
                                // The click action's data is mapped only when it is a List;
                                // anything else is passed as null.
                                filterCategoryMap = FilterCategoryMapper.mapByCategory(actionData as? List<*>)
                                stickyHeaderLiveData.postValue(header)
                            }
                            buildFiltersRowData(response)?.let { add(it) }
                        }
                    })
                    allItems.addAll(reviewItems)
                }

                // Set before the empty check so the list always shows the header rows.
                itemsLiveData.value = Resource.success(allItems)
                // The empty state depends only on review cards: a first page with summary snippets
                // but no reviews still shows the no-reviews view.
                if(!allItems.any{
                    it is ReviewCardData
                }){
                    showNoContent(
                        NoContentViewStateData.create(
                            3,
                            ResourceUtils.getString(R.string.no_reviews_yet),
                            imageRes = R.drawable.ic_emptyfood
                        )
                    )
                }
                else showNoContent(null)
                // Only a success updates hasMore; after a failure the earlier value stays.
                hasMore=response.pagination?.hasMore?:false
            }
            if (result.isFailure) {
                // The failure keeps the earlier rows so the list does not blank out.
                itemsLiveData.value =
                    Resource.error(
                        result.exceptionOrNull()?.message, itemsLiveData.value?.data
                    )
                // With rows already shown, only the no-content view is hidden; with none, the full
                // error view replaces the list.
                if(!itemsLiveData.value?.data.isNullOrEmpty())
                    showNoContent(null)
                else
                    showError(result.exceptionOrNull()!!)
            }
        }
    }

    /**
     * Builds each card on the Default dispatcher; list cards use the defaults, with no dispute
     * data or delight option and expanded set to true.
     */
    private suspend fun buildReviewCard(
        review: ReviewItem?, isNotFirst: Boolean,
        disputeData: DisputeInfo? = null,
        delightOption: DelightOption? = null,
        isExpandedCard: Boolean = true,
    ): ReviewCardData = withContext(Dispatchers.Default) {
        ReviewCardData(
            reviewItem = review,
            isNotFirst = isNotFirst,
            disputeData = disputeData,
            delightOption = delightOption,
            isExpandedCard = isExpandedCard,
            markdownParser = markdownParser,
            resID = resId
        )
    }

    // The review detail page (ReviewDetailFragment): the review, its replies and the dispute footer.

    /** The repository, for the dispute change (changeDisputeStatus). */
    val repository: ReviewsRepository
        get() = reviewsRepository

    /** The values of [replyResult]. */
    val ACTION_REPLY_SUCCESS = 1
    val ACTION_REPLY_FAILED = 2

    /** A dispute report is open or under review for the review shown: replies are blocked. */
    var isActiveDisputeAvailable = false

    /** A dispute change was asked for and its result has not come back yet. */
    var isDisputeActionInProgress = false

    /** The outcome of the last reply: [ACTION_REPLY_SUCCESS] or [ACTION_REPLY_FAILED]. */
    val replyResult = MutableLiveData<Int>()

    /**
     * The detail page's rows: the expanded review card (with its dispute details and delight
     * option), then the replies in order.
     */
    val reviewDetailList: LiveData<List<ListItem>> = reviewDetailLiveData.switchMap { response ->
        isActiveDisputeAvailable = response?.disputeStatus != null
        // isActiveDisputeAvailable is true whenever disputeStatus is non-null. The rows are built
        // in a liveData block because buildReviewCard suspends, so the build runs only while
        // reviewDetailList is observed.
        liveData { emit(buildReviewDetailList(response)) }
    }

    /** The reply being sent: loading, the reply, or the failure. */
    val replyState: LiveData<ZResource<ReplyResponse>> = replyLiveData.map { it.toZResource() }

    /** The dispute change: loading, then the sticky footer it returns (empty without one), or the failure. */
    val disputeState: LiveData<ZResource<ZMTextConfig>> = disputeLiveData.map { resource ->
        if (resource.status != Resource.Status.LOADING) {
            // Any result that is not loading, failure included, ends the in-progress flag, but
            // only while disputeState has an observer, because the map runs only then.
            isDisputeActionInProgress = false
        }
        when (resource.status) {
            Resource.Status.LOADING -> ZResource.Loading
            // A success without a sticky footer maps to Empty.
            Resource.Status.SUCCESS -> resource.data?.stickyFooter?.let { ZResource.Content(it) } ?: ZResource.Empty
            else -> ZResource.Error(Throwable(resource.message))
        }
    }

    /** Sends [text] as a reply to the review [actionId]; the thread is loaded again after it is sent. */
    fun sendReply(text: String, actionId: String?) {
        // A null id returns at once, with no loading state posted.
        val reviewId = actionId ?: return
        viewModelScope.launch {
            replyLiveData.postValue(Resource.loading())
            reviewsRepository.sendChatMessage(reviewId, text, false, resId)
                .onSuccess {
                    replyLiveData.postValue(Resource.success(it))
                    replyResult.postValue(ACTION_REPLY_SUCCESS)
                    // After the reply succeeds, the thread is fetched again, which rebuilds
                    // reviewDetailList with the new reply.
                    getReviewAndChat(reviewId)
                }
                .onFailure {
                    // The failure posts no data, only the throwable's message.
                    replyLiveData.postValue(Resource.error(message = it.message))
                    replyResult.postValue(ACTION_REPLY_FAILED)
                }
        }
    }

    /** Raises the dispute [remarks] ("add_dispute") on the review; the result arrives on the dispute state. */
    fun raiseDisputes(remarks: String, reviewId: String): LiveData<Resource<DisputeResponse>> {
        // Set before the request starts; disputeState clears it when a non-loading result arrives.
        isDisputeActionInProgress = true
        changeDisputeStatus(reviewId = reviewId, remarks = remarks)
        // Returns the shared dispute LiveData, so earlier and later dispute changes arrive on the
        // same stream.
        return disputeLiveData
    }

    private suspend fun buildReviewDetailList(response: ReviewDetailResponse?): List<ListItem> {
        // A null response gives an empty page rather than an error.
        response ?: return emptyList()
        val rows = ArrayList<ListItem>()
        // The review card always comes first, marked as first and expanded, with the dispute info
        // and delight option attached.
        rows.add(buildReviewCard(response.reviewDetail, false, response.disputeInfo, response.delightOption, true))
        // Null replies are skipped and the rest keep the order of the response.
        response.replies?.filterNotNull()?.forEach { reply ->
            rows.add(
                RepliesData(
                    type = reply.type,
                    senderName = reply.senderName?.toTextData(markdownParser),
                    profileImage = reply.profileImage?.toImageData(),
                    message = reply.message?.toTextData(markdownParser),
                    time = reply.replyTime?.toTextData(markdownParser)
                )
            )
        }
        return rows
    }

    /**
     * A success without data maps to Empty, and every status other than loading or success maps to
     * Error carrying the resource's message.
     */
    private fun <T> Resource<T>.toZResource(): ZResource<T> = when (status) {
        Resource.Status.LOADING -> ZResource.Loading
        Resource.Status.SUCCESS -> data?.let { ZResource.Content(it) } ?: ZResource.Empty
        else -> ZResource.Error(Throwable(message))
    }

}
