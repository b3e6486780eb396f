package com.application.services.partner.order.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.LiveEvent
import com.google.android.play.core.splitinstall.l0
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class OrdersVM @Inject constructor(
    private val repository: NewOrdersRepo
) : ViewModel() {

    // Emits (action, item, position) after an order action succeeded or was queued
    val orderActionSuccessEvent = LiveEvent<Resource<Triple<Int, OrderItem, Int>>>()


    /**
     * Order ids already handled in this session; cleared by ClearSeenOrdersJob.
     */
    private val actionOrderIds = mutableSetOf<String>()

    private val alertCountLiveData = MutableLiveData<Int>()
    private val alertsLiveData = MutableLiveData<List<Any>?>()


    /**
     * Performs one status action on an order and reports loading, success or error on the item's
     * own event.
     */
    class OrderActionClicked(private val item: OrderItem,private val index: Int,
                             private val vm: OrdersVM,private val map: Map<String, String>,private val position: Int) {

        suspend fun run() {
            // Loading is posted before the request so the card can block repeat taps while it
            // runs.
            item.actionResultEvent().m(Resource.loading(
                OrderCardActionResult(action = index, dialogData = null)
            ))

            vm.repository.updateOrderStatus(index, item, map).onSuccess { result ->
                if (result != null) {
                    val parsed: OrderStatusUpdateResponse = result

                    val rejectionFeedback = parsed.rejectionFeedbackInfo
                    // The support dialog takes precedence; the plain dialog data is used only when
                    // it is null.
                    val dialogData = parsed.supportDialogData ?: parsed.dialogData

                    // Update UI State
                    if (parsed.status.equals("success", ignoreCase = true) || parsed.status.equals(
                            "queued",
                            ignoreCase = true
                        )
                    ) {

                        // Dialog data is suppressed whenever rejection feedback is present, so the
                        // card shows one or the other, never both.
                        item.actionResultEvent().m(
                            Resource.success(
                                OrderCardActionResult(
                                    action = index,
                                    dialogData = if (rejectionFeedback != null) null else dialogData,
                                    rejectionFeedbackInfo = rejectionFeedback
                                )
                            )
                        )
                        // The list-level event fires only for a "success" or "queued" status,
                        // after the card itself has been told.
                        vm.orderActionSuccessEvent.m(Resource.success(Triple(index, item, position)))

                    } else {
                        //failure
                        item.actionResultEvent().m(
                            Resource.error(
                                parsed.message,
                                OrderCardActionResult(
                                    action = index,
                                    dialogData = if (rejectionFeedback != null) null else dialogData,
                                    rejectionFeedbackInfo = rejectionFeedback
                                )
                            )
                        )

                    }

                    // Handle business logic on background
                    withContext(Dispatchers.IO) {
                        // Runs for both accepted and failed statuses, but not when the result is
                        // null or the request failed.
                        handleActionResult(parsed, vm, item, index)
                    }
                } else {
                    // A successful call with a null body is reported as an error with no message.
                    item.actionResultEvent().m(
                        Resource.error(
                            null,
                            OrderCardActionResult(action = index, dialogData = null)
                        )
                    )
                }
            }.onFailure { error ->
                item.actionResultEvent().m(
                    Resource.error(
                        error.message,
                        OrderCardActionResult(action = index, dialogData = null)
                    )
                )
            }
        }

        private suspend fun handleActionResult(
            parsed: OrderStatusUpdateResponse,
            vm: OrdersVM,
            item: OrderItem,
            index: Int
        ) {

        }
    }






    class ClearSeenOrdersJob(private val vm: OrdersVM) {
        fun run() {
            // Clears the set of ids already acted on, so those orders can be acted on again.
            vm.actionOrderIds.clear()
        }
    }

    /**
     * Collects tab ids of active orders into a caller-owned set; the set is only added to, never
     * cleared here.
     */
    class ActiveOrdersJob(private val vm: OrdersVM,private val fetchedTabIds: MutableSet<String>,private val errorRef: Ref.ObjectRef<String?>) {

        suspend fun run() {
            // Fetch active orders from repository
            val activeResult = vm.repository.getActiveOrders()
                if (activeResult.status == Resource.Status.SUCCESS) {
                    // The pending keys are cleared only when the active fetch succeeds; a failed
                    // fetch leaves them for a later attempt.
                    PartnerNetworkCache.pendingKeys.clear()
                    activeResult.data?.let { response ->
                        val ordersList = response.entities?.filter { !it.tabId.isNullOrBlank() }?.mapNotNull { it.tabId } ?: emptyList()
                        fetchedTabIds.addAll(ordersList)
                    }
                }
            // Any message is copied into errorRef, even on success, so a later job writing the
            // same ref overwrites an earlier message.
            activeResult.message?.let { errorRef.element = it }
        }

    }

    class CancelledOrdersJob(private val vm: OrdersVM,private val currentCancelledIds: MutableSet<String>,private val errorMessage: Ref.ObjectRef<String?>) {

        suspend fun run() {
                // Fetch cancelled orders from repository
                val cancelledResult = vm.repository.getCancelledOrders()

            if (cancelledResult.status == Resource.Status.SUCCESS) {
                cancelledResult.data?.let { response ->
                    val ordersList = response.entities?.filter { !it.tabId.isNullOrBlank() }?.mapNotNull { it.tabId } ?: emptyList()
                    currentCancelledIds.addAll(ordersList)
                }
            }
            // Copies any message, including on success, into the shared error ref.
            cancelledResult.message?.let { errorMessage.element = it }
        }

    }

    class DelayedRefreshJob(private val vm: OrdersVM) {
        suspend fun run(scope: CoroutineScope) {
            // Waits 3 seconds, then filters only if the scope was not cancelled during the wait.
            delay(3000L)
            if (scope.isActive)
                vm.runFiltering()
        }


    }

    class OpenIssuesJob(private val vm: OrdersVM,private val currentOpenComplaintIds: MutableSet<String>,private val errorMessage: Ref.ObjectRef<String?>) {

        suspend fun run() {
            val params = HashMap<String, String>().apply {
                this["select"] = "order_id,expired_at,issue_type,request_meta"
                this["tag"] = "aerobar"
                this["status"] = "1"
            }
            // Start of the complaint window: today minus the configured days, e.g. 15 by default
            // gives the date 15 days back.
            val ruleTime = Calendar.getInstance().apply {
                val complaintsDays =
                    AppPreferences
                        .getCustomerResponse()?.defaultComplaintsDuration
                        ?: 15
                add(Calendar.DAY_OF_MONTH, -complaintsDays)
            }

            // A formatting failure is logged and the request goes out without a created_at filter
            // rather than failing.
            try {
                val formattedTime =
                    AppUtils.createDateFormat(null).format(ruleTime.time)
                        .takeIf { it.isNotBlank() }
                // A blank formatted date is skipped, so created_at is never sent empty.
                formattedTime?.let { params["created_at"] = it }
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }

            // Fetch data
            val openComplaintsResult = vm.repository.getAllCustomerIssues(params)

            if (openComplaintsResult.status == Resource.Status.SUCCESS) {
                openComplaintsResult.data?.let { customerIssuesResponse ->
                    vm.alertCountLiveData.m(customerIssuesResponse.count)
                    vm.alertsLiveData.m(customerIssuesResponse.metaData?.aerobars)

                    customerIssuesResponse.orderEntityList?.forEach { complaint ->
                        complaint?.orderID?.takeIf { it.isNotBlank() }?.let { orderId ->
                            currentOpenComplaintIds.add(orderId)
                            // Only complaints whose redressal type contains "init" start a
                            // complaint task; every non-blank order id is still recorded.
                            complaint.requestMeta?.let { requestMeta ->
                                if (requestMeta.redressalType?.contains("init") == true)
                                    vm.startCustomerComplaintTask(orderId, false)

                            }
                        }
                    }

                }
            }
            // Like the other jobs, a message is recorded whatever the status.
            openComplaintsResult.message?.let { errorMessage.element = it }
        }

    }
}
