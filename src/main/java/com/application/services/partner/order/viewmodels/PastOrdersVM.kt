/*
 * Loads the merchant's past orders one page at a time for a date range and the selected filters,
 * and turns each order into list rows: an optional banner row followed by the order card.
 * getPastOrders cancels any running load and resets paging unless the display mode is LOAD_MORE.
 * It then launches loadOrders, which builds the query, calls the repository and appends the
 * curated rows to orders before publishing them through ordersLiveData. updateContentState then
 * chooses between showing the list, an error or the no-orders view. The search path
 * (showSearchResult, then search) replaces the published list with at most one card and leaves
 * orders untouched.
 */
package com.application.services.partner.order.viewmodels

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.PastOrderItemData
import com.application.services.partner.order.helpers.PastOrderDataCurator
import com.application.services.partner.order.repos.PastOrdersRepo
import com.application.services.partner.order.ui.viewrenderers.PastOrderCardRvData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewmodels.curators.CuratorSnippetBuilder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.AppContextHolder.getColor as color
import com.application.services.uikit.utils.copyWith
import com.application.services.uikit.utils.isDarkMode
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class PastOrdersVM(val repository: PastOrdersRepo, val dataCurator: PastOrderDataCurator, private val bannerCurator: CuratorSnippetBuilder) : BasePastOrderVM() {
    /**
     * The running page load; getPastOrders cancels it before starting another, so a superseded
     * request does not go on to append its rows.
     */
    var loadJob: Job? = null
    /**
     * Filter options; only those with isSelected set are sent, grouped under their type as the
     * query key.
     */
    var filters: List<FilterTypeItem>? = null
    var searchQuery: String? = null
    var searchResult: PastOrderCardRvData? = null
    /**
     * Continuation value returned by the last page and sent back with the next one; a fresh load
     * clears it.
     */
    var postbackParams: String? = null
    /**
     * Every row loaded so far across pages; each page replaces it with a new list rather than
     * adding to the one already published.
     */
    var orders = arrayListOf<ListItem>()

    val ordersLiveData = MutableLiveData<Resource<List<ListItem>>>()

    /** Whether a page of orders is loading; the screen's pull-to-refresh spinner follows it. */
    val loadingStateView: LiveData<Boolean> = ordersLiveData.map { it?.status == Resource.Status.LOADING }
    /**
     * Each row's absolute index in orders, kept in insertion order; rows that are equal by equals
     * share one entry.
     */
    private val itemPositions = LinkedHashMap<ListItem, Int>()
    /**
     * The same LiveData object as ordersLiveData, under a second name.
     */
    val ordersData: MutableLiveData<Resource<List<ListItem>>> = ordersLiveData

    /**
     * Set to true on a failed load when filters have been received, and to false when none have.
     */
    val emptyStateLiveData = MutableLiveData<Boolean?>()
    val emptyStateData: MutableLiveData<Boolean?> = emptyStateLiveData

    /**
     * Filters from the response, grouped by category, in insertion order.
     */
    val filterMap = linkedMapOf<FilterCategory, List<FilterTypeItem>>()

    /** Orders opened or searched by id on this screen, by order id; a repeated search is answered from here. */
    val orderCache = HashMap<String, OrderItem>()

    /** The order the last order-id search found; null when none was searched or found. */
    var searchedOrderData: OrderItem? = null

    fun getPastOrders(context: Context) {
        loadJob?.cancel()
        // Anything other than LOAD_MORE starts again from offset 0 with no continuation value.
        if (displayMode != LoadState.LOAD_MORE) {
            pageIndex = 0
            postbackParams = null
        }
        loadJob = viewModelScope.launch {
            // Keeps the rows already shown while loading, so the list does not blank out.
            ordersLiveData.value = Resource.loading(ordersLiveData.value?.data)
            loadOrders(context)
        }
    }

    private suspend fun loadOrders(context: Context) {
        val params = hashMapOf<String, String>()
        params["offset"] = pageIndex.toString()
        // DEFAULT_INDEX is 0, so each page asks for 10 rows.
        params["limit"] = DEFAULT_INDEX.plus(10).toString()
        params["tag"] = "order_history"

        val format = dateFormat.format(startDate.time)

        // endDate is cloned so that adding the day does not shift the screen's end date.
        val additionalDaySelected = (endDate.clone() as? Calendar) ?: startDate
        additionalDaySelected.add(Calendar.DATE, 1)
        // The range runs from startDate to the day after endDate.
        params["created_at"] = format + "," + dateFormat.format(additionalDaySelected.time)

        if (pageIndex == DEFAULT_INDEX) {
            // Filter definitions are requested only with the first page.
            params["get_filters"] = "1"
        }

        filters?.forEach { filterTypeItem ->
            if (filterTypeItem.isSelected) {
                filterTypeItem.apply {
                    // Values for the same type are comma-joined; for example, two selected items
                    // of one type with values a and b send a,b.
                    if (params.containsKey(type)) {
                        params[type] = "${params[type]},${filterTypeItem.filterValue}"
                    } else {
                        params[type] = filterTypeItem.filterValue
                    }
                }
            }
        }

        // Sent only when the previous page returned one.
        if (postbackParams != null) {
            params["postback_params"] = postbackParams.orEmpty()
        }

        params["res_id"] = zoneId

        repository.fetchPastOrdersSnippets(params).onSuccess { data ->
            val pastOrders = data.pastOrders?.filterNotNull() ?: ArrayList()
            postbackParams = data.postbackParams
            // isRefreshing is true only when the response says hasMoreData is true; null counts as
            // false.
            isRefreshing = data.hasMoreData == true
            val size = pastOrders.size
            // The answer's filters go to filterMap (the filter sheet's rows); the offset advances by the count of rows
            // received, not by the limit, so a short page of 7 moves it from 10 to 17.
            PastOrdersSnippetsBuilderCoroutine(this@PastOrdersVM, data, size, context)()
            // The rows are computed before orders is replaced, so orders.size below is still the
            // old count.
            val curateRVData = curateRVData(pastOrders)
            withContext(Dispatchers.Default) {
                // With 12 rows already loaded and 3 new ones, the new rows map to indices 12, 13
                // and 14.
                curateRVData.forEachIndexed { index, item ->
                    itemPositions[item] = orders.size + index
                }
            }
            // A new list is built so the published value is not the same object that the next page
            // will extend.
            val value = ArrayList(orders.toMutableList().apply {
                addAll(curateRVData)
            })
            orders = value
            ordersLiveData.value = Resource.success(value.toList())
            // A null error means the list is shown if it has rows, and the no-orders view is shown
            // otherwise.
            updateContentState(null)
        }.onFailure { error ->
            ordersLiveData.value = Resource.error(error.message, ordersLiveData.value?.data)
            emptyStateLiveData.value = filterMap.isNotEmpty()
            updateContentState(error)
        }
    }

    /**
     * For each order, adds an optional banner row and then the order card; the banner's eight
     * corner values are mini then pico, and the card's are the reverse.
     */
    private suspend fun curateRVData(pastOrders: List<PastOrderItemData>?) = ArrayList<ListItem>().apply {
        pastOrders?.filterNotNull()?.forEach { itemData ->
            val mini = mContext.resources.getDimension(R.dimen.sushi_spacing_mini)
            val pico = mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
            val uiObject = itemData.topBanner?.uiObject
            if (uiObject != null) {
                val background = uiObject.background
                val layoutConfig = layoutConfigData {
                    marginStart = R.dimen.sushi_spacing_mini
                    marginEnd = R.dimen.sushi_spacing_mini
                    marginTop = R.dimen.sushi_spacing_base
                    paddingStart = R.dimen.sushi_spacing_mini
                    paddingEnd = R.dimen.sushi_spacing_mini
                    paddingTop = R.dimen.sushi_spacing_base
                    paddingBottom = R.dimen.sushi_spacing_base
                }
                // This config sets no cornerRadius, so the config passed below falls back to
                // sushi_spacing_macro.
                val bgConfigData = BgConfigData(
                        strokeWidth = R.dimen.sushi_spacing_pico,
                        cornerRadii = listOf(mini, mini, mini, mini, pico, pico, pico, pico)
                )
                // Dark mode prefers the dark gradient colours and falls back to the regular ones
                val colors: List<String>? = if (isDarkMode(context = MerchantApp.getInstance())) {
                    background?.darkColors ?: background?.colors
                } else {
                    background?.colors
                }

                // If the builder returns null, no banner row is added, but the card still is.
                bannerCurator.buildImageTextSnippet(uiObject, BgConfigData(
                        strokeWidth = bgConfigData.strokeWidth ?: R.dimen.sushi_spacing_femto,
                        cornerRadius = bgConfigData.cornerRadius ?: R.dimen.sushi_spacing_macro,
                        cornerRadii = bgConfigData.cornerRadii,
                        isGradient = uiObject.background != null,
                        gradientColors = colors?.map {
                            // Each colour string is parsed with colorPrimary passed as the
                            // alternative value.
                            ColorUtils.parseColorOr(mContext.resources.getColor(R.color.colorPrimary, mContext.theme), it)
                        }.orEmpty(),
                        gradientOrientation = background?.orientation ?: GradientDrawable.Orientation.LEFT_RIGHT
                ), bgConfigData, layoutConfig)?.let { add(it as ListItem) }
            }
            add(dataCurator.buildItemSnippet(itemData).apply {
                // A card under a banner gets a small top margin, a border and corner values that
                // mirror the banner's.
                if (itemData.topBanner != null) {
                    layoutConfigData = layoutConfigData.copy(marginTop = R.dimen.sushi_spacing_femto)
                    bgConfigData = bgConfigData.copyWith(
                            borderColor = color(R.color.colorSecondaryVariant),
                            bgColor = color(R.color.colorPrimary),
                            borderWidth = R.dimen.sushi_spacing_pico,
                            cornerRadius = R.dimen.sushi_spacing_femto,
                            cornerRadii = listOf(pico, pico, pico, pico, mini, mini, mini, mini),
                            borderOffsetRect = listOf(0, -mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini), 0, 0)
                    )

                }
            })
        }
    }

    fun updateContentState(error: Throwable?) {
        // Any rows at all hide the empty view, even after an error; an error is shown only when no
        // rows exist.
        if (ordersLiveData.value?.data.orEmpty().isNotEmpty()) {
            showNoContent(null)
        } else if (error != null) {
            showError(error)
        } else {
            // Type 3 with the no-orders text and image, for a successful load that returned
            // nothing.
            showNoContent(NoContentViewStateData.create(type = 3, title = mContext.resources.getString(com.application.services.partner.R.string.no_orders_to_show), imageRes = com.application.services.partner.zmfeatureorder.R.drawable.img_no_order))
        }
    }

    /**
     * Replaces the published list with the one card, or with an empty list, and leaves orders and
     * the paging state untouched.
     */
    fun search(renderer: PastOrderCardRvData?) {
        if (renderer != null) {
            viewModelScope.launch {
                ordersLiveData.value = Resource.success(listOf(renderer))
            }
        } else {
            ordersLiveData.value = Resource.success(emptyList())
        }
        updateContentState(null)
    }

    /**
     * Shows the order found by the search as the list's one past order card (its summary snippet,
     * fetched as the order details card is); null, or a failed summary fetch, shows the empty list.
     */
    fun showSearchResult(order: OrderItem?) {
        if (order == null) {
            searchResult = null
            search(null)
            return
        }
        viewModelScope.launch {
            // Fetches the order's summary for the current zoneId; both outcomes end in search.
            repository.getOrderDetails(order.id, "summary", zoneId)
                .onSuccess {
                    searchResult = dataCurator.buildItemSnippet(it)
                    search(searchResult)
                }
                .onFailure {
                    searchResult = null
                    search(null)
                }
        }
    }

    companion object {
        /**
         * Offset of the first page; loadOrders asks for filters only when pageIndex equals it.
         */
        const val DEFAULT_INDEX = 0
    }
}
