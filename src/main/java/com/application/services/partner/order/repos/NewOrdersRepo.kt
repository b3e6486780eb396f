/*
 * Wraps the partner order endpoints of OrdersAPI and a local OrderItemDao behind suspend calls
 * that return Result or Resource instead of throwing, most of them through BaseRepo's safeApiCall.
 * Three id-list fetches (open issues, active orders, cancelled orders) write each successful list
 * to the DAO under a tab tag. When their network call fails, they rebuild the response from the
 * ids stored under that same tag. Order actions and new-order fetches store any returned order in
 * the DAO, and fetchNewOrder reads it back when its request fails. Generic actions go to
 * SafeApiCallOrderAction, which gets this repository as both its BaseRepo handler and its data
 * source.
 */
package com.application.services.partner.order.repos

import com.google.gson.annotations.SerializedName
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.RiderRatingSubmitData
import com.application.services.partner.data.model.order.ComplaintsEntity
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.data.model.order.InstructionRequest
import com.application.services.partner.data.model.order.MarkIOOSResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderTimelineResponse
import com.application.services.partner.data.model.order.RBTFeedbackSubmitData
import com.application.services.partner.data.model.MerchantResponseSubmitData
import com.application.services.partner.data.model.deliverystaff.request.AssignOrderRequest
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.database.dao.OrderItemDao
import com.application.services.partner.order.models.AdditionalRiderRequest
import com.application.services.partner.order.models.AdditionalRiderResponse
import com.application.services.partner.order.models.AlertOrderItem
import com.application.services.partner.order.models.GetAllOrdersResponse
import com.application.services.partner.order.models.MarkIOOSRequest
import com.application.services.partner.order.models.NewOrderResponse
import com.application.services.partner.order.models.OrderItem2
import com.application.services.partner.order.models.OrderEntity
import com.application.services.partner.order.models.OrderRejectionDetailsResponse
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.order.models.OrderWithDialog
import com.application.services.partner.order.models.OrdersV2PageDataResponse
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.order.models.TaxInvoiceResponse
import com.application.services.partner.order.models.UpdateKptRequest
import com.application.services.partner.order.models.UpdateMetaModel
import com.application.services.partner.order.models.delightcustomer.DelightCustomerRequest
import com.application.services.partner.order.models.delightcustomer.DelightCustomerResponse
import com.application.services.partner.order.models.orders.OrdersGetAllResponse
import com.application.services.partner.ui.snippet.model.CommunicationsData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.database.model.OrderIdEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher goes to BaseRepo, and only the calls wrapped in withContext(dispatcher) switch to
 * it; cacheOrderIds and getCachedOrderIds use Dispatchers.IO directly, whatever is passed here.
 */
class NewOrdersRepo(
    val networkDataSource: OrdersAPI,
    val localDataSource: OrderItemDao,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /** The orders endpoints and the order id cache under the names the order calls beside this class use. */
    val ordersApi: OrdersAPI
        get() = networkDataSource

    /**
     * Another name for networkDataSource; it and ordersApi return the same instance.
     */
    val api: OrdersAPI
        get() = networkDataSource

    /**
     * Another name for localDataSource, so writes through it reach the same cache that the tab
     * fallbacks read.
     */
    val orderItemDao: OrderItemDao
        get() = localDataSource

    suspend fun getDelayData(
        userId: String
    ): Result<PickupDelayResponse> {
        // Runs on the injected dispatcher, and safeApiCall returns the outcome as a Result.
        return withContext(dispatcher) {
            safeApiCall { networkDataSource.getDelayData(userId) }
        }
    }

    suspend fun getOpenIssueOrderIds(
        timeLineProperties: HashMap<String, String>
    ): Resource<GetAllCustomerIssuesResponse> {

        // Nothing here switches dispatcher, so the request and the cache read below run on the
        // caller's context.
        val result = safeApiCall { networkDataSource.getOpenIssueOrderIds(timeLineProperties) }
        var cachedResult: Result<GetAllCustomerIssuesResponse>? = null

        if (result.isSuccess) {
            // Null entities and null order ids are dropped: for entities with ids "7", null and a
            // null entity, only ["7"] is cached.
            val tabList: ArrayList<String>? =
                result.getOrNull()?.orderEntityList?.mapNotNullTo(ArrayList()) { it?.orderID }
            // Written under TAB_OPEN_ISSUES, the same tag the failure branch reads back.
            cacheOrderIds(TAB_OPEN_ISSUES, tabList)
        } else {
            // Network call failed: rebuild the response from the locally cached order ids
            val orderIds = localDataSource.getOrderIds(TAB_OPEN_ISSUES).map { it.orderId }
            // Each cached id becomes one ComplaintsEntity and count is the number of ids: ids
            // ["11", "12"] give two entities and count 2, and an empty cache gives an empty list
            // and count 0.
            val response = GetAllCustomerIssuesResponse(
                orderEntityList = orderIds.mapTo(ArrayList(orderIds.size)) { ComplaintsEntity(it) },
                count = orderIds.size
            )
            // Each fallback is tracked with the tab tag, the current restaurant id and the rebuilt
            // list as text.
            AnalyticsEvent(
                "fetch_order_from_cache",
                arrayOf(
                    TAB_OPEN_ISSUES,
                    AppPreferences.getResId(),
                    response.orderEntityList?.toString()
                )
            ).track()
            cachedResult = Result.success(response)
        }

        // The cached data is chosen only when the network call failed.
        val finalResult = if (result.isSuccess) result else cachedResult
        // On failure the Resource gets the cached data together with the network error message, so
        // it can hold both; on success the message is null.
        return Resource.create(finalResult?.getOrNull(), result.exceptionOrNull()?.message)
    }

    suspend fun getOrder(
        partnerCode: String?,
        subPartnerId: Set<String>?,
        isValuesCamel: Boolean?,
    ): Result<OrdersGetAllResponse> {
        // A null partnerCode becomes "" and the outlet set is comma-joined: {"12", "34"} gives
        // "12,34" and null gives "". isValuesCamel is sent as given, null included.
        return safeApiCall {
            networkDataSource.getOrder(
                partnerCode.orEmpty(),
                subPartnerId.orEmpty().joinToString(","),
                isValuesCamel
            )
        }
    }

    /** One order ([id]) of the given outlets: the same request as [getOrder]. */
    suspend fun getOrderById(id: String, resIds: Set<String>, isAllRestSelected: Boolean): Result<OrdersGetAllResponse> =
        getOrder(id, resIds, isAllRestSelected)

    /** The orders of the comma-joined ids [id] of the given outlets (a batch of [getOrder]). */
    suspend fun getOrdersByIds(id: String, resIds: Set<String>, isAllRestSelected: Boolean): Result<OrdersGetAllResponse> =
        getOrder(id, resIds, isAllRestSelected)

    /** The ids (tab ids) of every live order of the given outlets, with the batch size to fetch them in. */
    suspend fun fetchAllOrders(resIds: Set<String>, isAllResSelected: Boolean): Result<OrdersGetAllResponse> =
        safeApiCall { networkDataSource.getOrders(resIds.joinToString(","), isAllResSelected) }

    suspend fun getOrderScreenComms(): Result<CommunicationsData> = getOrderScreenCommsResult()

    /** The timeline of one order of the outlet [resId] (as [getOrderTimeline]). */
    suspend fun fetchOrderTimeline(orderId: String, resId: String): Result<OrderTimelineResponse> =
        getOrderTimeline(orderId, resId)

    suspend fun getOrderTimeline(orderId: String, subPartnerId: String): Result<OrderTimelineResponse> {
        // Switches to the injected dispatcher before the request, which getOrder does not do.
        return withContext(dispatcher) {
            safeApiCall { networkDataSource.getOrderTimeline(orderId, subPartnerId) }
        }
    }

    /**
     * Fetches the orders page layout. The outlet ids are sent comma-joined as res_id, and each
     * requested component is sent by its serialized name (for example "alert_config"), also
     * comma-joined.
     */
    suspend fun getPageData(
        partnerId: Collection<String>?,
        isAllRestaurants: Boolean?,
        layoutConfigName: String,
        componentType: List<OrderItem2>?
    ): Result<OrdersV2PageDataResponse> {
        val resId = partnerId.orEmpty().joinToString(",")
        // Each component's name picks the public field of OrderItem2 with that name. Its
        // @SerializedName value is sent, or the name in lower case when the field has none: a
        // field FOO_BAR with no annotation gives "foo_bar". A name with no matching public field
        // makes getField throw NoSuchFieldException here, outside safeApiCall, so it reaches the
        // caller.
        val snippets = componentType.orEmpty().joinToString(",") { component ->
            OrderItem2::class.java.getField(component.name)
                .getAnnotation(SerializedName::class.java)?.value ?: component.name.lowercase()
        }
        return safeApiCall {
            networkDataSource.getPageData(resId, isAllRestaurants, layoutConfigName, snippets)
        }
    }

    suspend fun getPolicyDetails(
        orderId: String,
        customerUserId: String,
        itemId: String
    ): Result<PolicyDetailsResponse> {
        return withContext(dispatcher) {
            safeApiCall {
                networkDataSource.getPolicyDetails(orderId, customerUserId, itemId)
            }
        }
    }

    suspend fun getReturningOrderIds(): Resource<GetAllOrdersResponse> {
        // The request goes through OrdersAPI.ReturningOrdersHelper with this repository's API.
        // Unlike the other id lists, nothing is cached and no fallback is read.
        val result = safeApiCall { OrdersAPI.ReturningOrdersHelper.fetchReturningOrderIds(networkDataSource) }
        // Data and message come from the same Result: the data on success, the exception message
        // on failure.
        return Resource.create(result.getOrNull(), result.exceptionOrNull()?.message)
    }

    suspend fun getTaxInvoiceHtml(orderId: String): Result<TaxInvoiceResponse> {
        return safeApiCall { networkDataSource.getTaxInvoiceHtml(orderId) }
    }

    suspend fun markItemsOutOfStock(
        commonRequest: MarkIOOSRequest
    ): Result<MarkIOOSResponse> {
        return safeApiCall { networkDataSource.markItemsOutOfStock(commonRequest) }
    }

    suspend fun orderActionClicked(
        actionId: Int,
        order: OrderItem,
        timeLineProperties: Map<String, String> = HashMap(),
        resellerid: String = AppPreferences.getResId()
    ): Result<OrderStatusUpdateResponse> {
        // Each supported id picks one endpoint, and ids 4 and 54 share the dispatch call. Only ids
        // 1, 2, 30 and 33 read timeLineProperties, and only id 3 sends resellerid. Any other id
        // fails with IllegalArgumentException without sending a request.
        val result: Result<OrderStatusUpdateResponse> = when (actionId) {
            1 -> safeApiCall { networkDataSource.acceptOrder(timeLineProperties) }
            2 -> safeApiCall { networkDataSource.rejectOrder(timeLineProperties) }
            3 -> safeApiCall { networkDataSource.markOrderReady("mark_order_ready", order.id, resellerid) }
            4, 54 -> safeApiCall { networkDataSource.dispatchOrder("deliverytabresponse", "dispatch", order.id, 0) }
            5 -> safeApiCall { networkDataSource.markOrderDelivered("mark_order_delivered", order.id) }
            // Ids 17 and 19 use the first rider's data; with no riders, or a null rider list, the
            // request is built with null data.
            17 -> safeApiCall { networkDataSource.rateRider(RiderRatingSubmitData(order.id, order.riderDetails?.firstOrNull()?.riderRatingData)) }
            19 -> safeApiCall { networkDataSource.submitRiderFeedback(RBTFeedbackSubmitData(order.id, order.riderDetails?.firstOrNull()?.riderRiderFeedbackData)) }
            // Ids 26 and 27 differ only in sending "ACCEPTED" or "REJECTED" as the response to the
            // cancel request.
            26 -> safeApiCall { networkDataSource.submitMerchantResponseForCancelRequest(MerchantResponseSubmitData("ACCEPTED", order.id)) }
            27 -> safeApiCall { networkDataSource.submitMerchantResponseForCancelRequest(MerchantResponseSubmitData("REJECTED", order.id)) }
            29 -> safeApiCall { networkDataSource.returnAcknowledged(order.id) }
            30 -> safeApiCall {
                // The rider id comes from the "key_rider_id" entry and is null when the map lacks
                // it.
                networkDataSource.assignRider(
                    AssignOrderRequest(order.id,
                    timeLineProperties["key_rider_id"])
                )
            }
            33 -> safeApiCall {
                // A missing "pickup_delay_mins" entry is sent as an empty string.
                networkDataSource.markKptDelayedForOrder(
                    order.id,
                    timeLineProperties["pickup_delay_mins"].orEmpty()
                )
            }
            34 -> safeApiCall { networkDataSource.startPreparing("deliverytabresponse", "move_to_kitchen", order.id) }
            else -> Result.failure(IllegalArgumentException("Action not supported"))
        }
        // A successful response that carries an order stores that order in the DAO, and
        // fetchNewOrder falls back to this stored copy. Failures and responses without an order
        // leave the DAO untouched.
        result.getOrNull()?.order?.let {
            localDataSource.insert(it)
        }
        return result
    }

    suspend fun orderInstructionClicked(obj: InstructionRequest): Result<BaseResponse?> {
        return withContext(dispatcher) {
            safeApiCall { networkDataSource.customerInstructionUpdate(obj) }
        }
    }

    suspend fun performOrderAction(
        id: String,
        body: Map<String, Any?>,
        action: String?,
        resId: String?
    ): Result<Any> {
        // Null action and resId become "", and every body value is turned into text, with null as
        // "": {"qty": 2, "note": null} becomes {"qty": "2", "note": ""}. This repository is passed
        // both as the BaseRepo handler and as the holder of networkDataSource.
        return SafeApiCallOrderAction(this, this, id, action.orEmpty(), resId.orEmpty(), body.mapValues { it.value?.toString().orEmpty() }).invoke()
    }

    suspend fun requestAdditionalHelp(
        request: UpdateKptRequest
    ): Result<OrderWithDialog> {
        return safeApiCall { networkDataSource.requestAdditionalHelp(request) }
    }

    suspend fun requestAdditionalRider(
        subPartnerId: String,
        showDialog: Boolean
    ): Result<AdditionalRiderResponse> {
        // subPartnerId and showDialog are sent together in one AdditionalRiderRequest body.
        return safeApiCall { networkDataSource.requestAdditionalRider(AdditionalRiderRequest(subPartnerId, showDialog)) }
    }

    /**
     * Stores each id as an OrderIdEntity tagged with tag, and a null list inserts an empty list.
     * It runs on Dispatchers.IO regardless of the injected dispatcher.
     */
    suspend fun cacheOrderIds(tag: String, idsList: ArrayList<String>?) {
        withContext(Dispatchers.IO) {
            localDataSource.insertOrderIds(idsList.orEmpty().map { OrderIdEntity(it, tag) })
        }
    }

    /**
     * Reads the ids stored under tag. runCatching turns a DAO exception into a failed Result, and
     * count is the number of ids read, 0 for an empty cache.
     */
    private suspend fun getCachedOrderIds(tag: String): Result<GetAllOrdersResponse> {
        return withContext(Dispatchers.IO) {
            runCatching {
                localDataSource.getOrderIds(tag).map { OrderEntity(it.orderId) }.let { entities ->
                    GetAllOrdersResponse(entities, entities.size)
                }
            }
        }
    }

    suspend fun setCustomerDelightComplimentaryItems(
        obj: DelightCustomerRequest
    ): Result<BaseResponse?> {
        return safeApiCall { networkDataSource.setComplimentaryItems(obj) }
    }

    /** The delight page's gift choice, under the name the page's sender calls. */
    suspend fun saveComplimentaryItems(obj: DelightCustomerRequest): Result<BaseResponse?> =
        setCustomerDelightComplimentaryItems(obj)

    suspend fun submitOfflineDsaResponse(orderId: String, timeStamp: String): Result<BaseResponse?> {
        return safeApiCall { networkDataSource.submitOfflineDsaResponse(orderId, timeStamp) }
    }

    /** Sets meta values (such as "will_fulfil") on an order. */
    suspend fun updateOrderMeta(request: UpdateMetaModel): Result<Any> = updateMeta(request)

    /**
     * Sends the request to the willFulfill endpoint on the injected dispatcher; updateOrderMeta is
     * a second name for this call.
     */
    suspend fun updateMeta(request: UpdateMetaModel): Result<Any> {
        return withContext(dispatcher) {
            safeApiCall { networkDataSource.willFulfill(request) }
        }
    }

    /**
     * tale is sent as the first request argument and, if the request fails, used as the id of the
     * locally stored order to look up.
     */
    suspend fun fetchNewOrder(
        tale: String?,
        lastOrderId: String? = "",
        partnerCode: String? = null,
        partnerSource: String? = null,
        subPartnerId: String? = AppPreferences.getResId()
    ): Result<NewOrderResponse> {
        // Declared var because the failure path may replace it with a Result built from the local
        // copy.
        var result = safeApiCall {
            networkDataSource.fetchNewOrder(tale, lastOrderId, partnerCode, partnerSource, subPartnerId)
        }
        if (result.isSuccess) {
            // A successful response's order is stored before returning, so a later failed fetch
            // for the same id can fall back to it.
            result.getOrNull()?.order?.let {
                localDataSource.insert(it)
            }
            return result
        }
        // Network call failed: fall back to the locally stored copy of the order
        tale?.let { localDataSource.getOrderById(it) }?.let {
            // The fallback response has an empty status and message, with only the stored order
            // filled in.
            result = Result.success(NewOrderResponse("", it, ""))
        }
        return result
    }

    /**
     * One order's details: [view] names the screen asking (for example "live_customer_complaints"),
     * the billing hash and date are sent empty when not given, and [partnerId] defaults to the
     * current restaurant.
     */
    suspend fun fetchOrderDetails(
        orderId: String,
        view: String = "",
        orderBillingHash: String? = null,
        billingDate: String? = null,
        partnerId: String = AppPreferences.getResId()
    ): Result<NewOrderResponse> {
        // Status, order and message are copied into a new NewOrderResponse. Unlike fetchNewOrder,
        // the order is not stored and no local fallback is tried.
        return safeApiCall {
            networkDataSource.fetchorder(orderId, view, orderBillingHash.orEmpty(), billingDate.orEmpty(), partnerId)
        }.map { NewOrderResponse(it.status, it.order, it.message) }
    }

    suspend fun fetchRejectionInfo(orderId: String): Result<OrderRejectionDetailsResponse> {
        return withContext(dispatcher) {
            safeApiCall { networkDataSource.fetchRejectionInfo(orderId) }
        }
    }

    suspend fun getAdditionalHelpBottomSheetData(
        orderId: String,
        kptAmount: String
    ): Result<AlertOrderItem> {
        return safeApiCall { networkDataSource.getAdditionalHelpBottomSheetData(orderId, kptAmount) }
    }

    suspend fun getAllActiveOrderIds(): Resource<GetAllOrdersResponse> {
        // Asks for the five statuses from NEW to DISPATCHED. The fixed strings
        // "delivery,takeaway", "" and "tab_id,updated_timestamp" go in the page, subOrderId and
        // query positions that getAllOrderIds below forwards.
        val result = safeApiCall { networkDataSource.getAllOrderIds(listOf("NEW", "ACCEPTED", "PREPARING", "READY", "DISPATCHED"), "delivery,takeaway", "", "tab_id,updated_timestamp") }
        var cachedResult: Result<GetAllOrdersResponse>? = null

        if (result.isFailure) {
            // A failed fetch reads the ids cached under TAB_ACTIVE_ORDERS; if that read fails too,
            // the Resource below has no data, only the network message.
            cachedResult = getCachedOrderIds(TAB_ACTIVE_ORDERS)
        } else {
            val tabList: ArrayList<String>? =
                result.getOrNull()?.orderEntityList?.mapTo(ArrayList()) { ListUtils.nullToEmpty(it.orderId) }
            cacheOrderIds(TAB_ACTIVE_ORDERS, tabList)
        }

        val finalResult = if (result.isSuccess) result else cachedResult
        // As in getOpenIssueOrderIds, a failure returns the cached data alongside the network
        // error message.
        return Resource.create(finalResult?.getOrNull(), result.exceptionOrNull()?.message)
    }

    suspend fun getAllOrderIds(
        tabIds: List<String>,
        page: String,
        subOrderId: String,
        query: String
    ): Result<GetAllOrdersResponse> {
        // The arguments are passed through without reading or writing the id cache.
        return safeApiCall {
            networkDataSource.getAllOrderIds(tabIds, page, subOrderId, query)
        }
    }

    suspend fun getAllOrders(
        partnerCode: Set<String>?,
        subPartnerId: Boolean?
    ): Result<OrdersGetAllResponse> {
        // A null outlet set is sent as "", and subPartnerId is the Boolean flag sent as given.
        return safeApiCall { networkDataSource.getOrders(partnerCode?.joinToString(",") ?: "", subPartnerId) }
    }

    suspend fun getBatchedOrders(
        batchId: String,
        partnerCode: Set<String>?,
        subPartnerId: Boolean?
    ): Result<OrdersGetAllResponse> {
        // batchId goes first, and a null outlet set becomes an empty comma-joined string.
        return safeApiCall { networkDataSource.getBatchedOrders(batchId, (partnerCode ?: emptySet<String>()).joinToString(","), subPartnerId) }
    }

    suspend fun getCancelledOrderIds(): Resource<GetAllOrdersResponse> {
        // Same flow as getAllActiveOrderIds, but for the single status "CANCELLED" and the
        // TAB_CANCELLED_ORDERS tag.
        val result = safeApiCall { networkDataSource.getCancelledOrderIds("CANCELLED", "delivery,takeaway", "", "tab_id,updated_timestamp") }
        var cachedResult: Result<GetAllOrdersResponse>? = null

        if (result.isFailure) {
            cachedResult = getCachedOrderIds(TAB_CANCELLED_ORDERS)
        } else {
            val tabList: ArrayList<String>? =
                result.getOrNull()?.orderEntityList?.mapTo(ArrayList()) { ListUtils.nullToEmpty(it.orderId) }
            cacheOrderIds(TAB_CANCELLED_ORDERS, tabList)
        }

        val finalResult = if (result.isSuccess) result else cachedResult
        return Resource.create(finalResult?.getOrNull(), result.exceptionOrNull()?.message)
    }

    suspend fun getCustomerContact(customerId: String): Result<String?> {
        // Only the number field of the response is returned, and a failure stays a failure.
        return safeApiCall { networkDataSource.getCustomerContact("view_phone_number", customerId) }.map { it.number }
    }

    suspend fun getCustomerDelightOptions(orderId: String): Result<DelightCustomerResponse> {
        return safeApiCall { networkDataSource.getCustomerDelightOptions(orderId) }
    }

    /**
     * Tags under which id lists are stored in the DAO. Each fetch writes and reads back under the
     * same tag, so changing a value leaves ids stored under the old value unread by these methods.
     */
    companion object {
        private const val TAB_OPEN_ISSUES = "open_issues"
        private const val TAB_ACTIVE_ORDERS = "active_orders"
        private const val TAB_CANCELLED_ORDERS = "cancelled_orders"
    }

    private object OrderIdSelector : Function1<OrderItem, String?> {
        override fun invoke(orderItem: OrderItem): String? = orderItem.id
    }
}
