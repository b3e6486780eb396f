/*
 * Routes taps on order cards to order actions, sheets, dialers and analytics events, as default
 * methods of an interface that the card host implements. onOrderButtonAction switches on an
 * integer action id. Its branches forward to ordersViewModel.performOrderAction, open a bottom
 * sheet or dialog, or launch the dialer or map, and many then send an AnalyticsEvent. The
 * mark-ready path is layered: assignRider may open a staff picker, then a warning or message sheet
 * may appear, and only then does the local performOrderAction send the update or ask for a new
 * time. Results that arrive later, such as fetched phone numbers, tax invoices and refreshed
 * orders, come back through callbacks or through LiveData observed on getLifecycleOwner(), which
 * throws through !! if provideLifecycleOwner returns null.
 */
package com.application.services.partner.order.ui

import android.os.Bundle
import androidx.activity.ParcelAndStringHelpers
import androidx.appcompat.app.FragmentAndLayoutHelpers
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.data.model.order.BreakupInfo
import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.order.ui.fragments.BrowseBluetoothDevicesBottomSheet
import com.application.services.partner.order.ui.fragments.EORWarningBottomSheetFragment
import com.application.services.partner.order.ui.fragments.ExtraRiderBottomSheet
import com.application.services.partner.order.ui.fragments.InstructionsBottomSheetFragment
import com.application.services.partner.order.ui.fragments.KPTDelayBottomSheet
import com.application.services.partner.order.ui.fragments.MacConfirmationBottomSheet
import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.order.ui.fragments.OrderMessageBottomSheet
import com.application.services.partner.order.ui.fragments.OrderRejectionFragment
import com.application.services.partner.order.ui.fragments.OrderTimelineBottomSheet
import com.application.services.partner.order.ui.fragments.RBTConfirmationBottomSheet
import com.application.services.partner.order.ui.fragments.RiderLocationFragment
import com.application.services.partner.order.ui.fragments.TimeSelectorBottomSheet
import com.application.services.partner.order.ui.fragments.deliverystaff.AssignDeliveryStaffBottomSheet
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.customviews.BreakupInfoDialog
import com.application.services.partner.ui.viewinteractions.OrderItemsView
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showGreyToast
import com.application.services.uikit.utils.showLongToast
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.AppGlobals
import kotlinx.coroutines.launch

interface OrderCardInteraction : OrderListCallbacks, OrderItemsView {

    /** The owner the card actions observe their results with (a fragment host's view lifecycle). */
    fun getLifecycleOwner(): LifecycleOwner = provideLifecycleOwner()!!

    /**
     * Abstract, so each implementer decides where details open; openOrderInstructions falls back
     * to it with the source "order_card".
     */
    fun openOrderDetails(orderItem: OrderItem, source: String)

    /**
     * Opens the delivery staff assignment sheet when no rider is assigned yet.
     * @return true if the assignment UI was triggered.
     */
    fun assignRider(orderItem: OrderItem, position: Int, source: String): Boolean {
        // Only cards that show rider options qualify. Without them the method returns false and
        // the caller carries on; for example, mark-ready moves on to its warning checks.
        if (orderItem.orderItemViewModel.showRiderOptions) {
            val rider = orderItem.orderItemViewModel.getFirstRiderDetails()
            // A missing first rider and one not yet assigned are handled alike. An assigned rider
            // makes the method return false, so no sheet opens.
            if (rider == null || !rider.isRiderAssigned) {
                val sheet = AssignDeliveryStaffBottomSheet()
                val bundle = Bundle()
                bundle.putString("selected_order_id", orderItem.id)
                bundle.putString("source", source)
                bundle.putInt("selected_order_position", position)
                // The sheet reads the order id, source and list position from these arguments.
                sheet.arguments = bundle
                // The staff picked on the sheet is assigned to the order.
                sheet.listener = object : AssignDeliveryStaffBottomSheet.StaffSelectionListener {
                    // The lambda's own position parameter shadows the outer one, so the request
                    // uses the position the sheet reports. The chosen staff id is sent under
                    // "key_rider_id".
                    override fun onStaffSelected(position: Int, orderId: String, staffId: String) =
                        ordersViewModel.performOrderAction(30, orderItem, position, mapOf("key_rider_id" to staffId))
                }
                showBottomSheet(sheet)
                AnalyticsEvent(
                    eventName = "assign_rider_tap",
                    tags = arrayOf(orderItem.id, source)
                ).send()
                // A true result makes the mark-ready branch stop here, so the order is not marked
                // ready in the same tap.
                return true
            }
        }
        return false
    }

    /** A card's tap that carries an action id ([cId]): run as that order button action. */
    fun onCardAction(cId: Int, position: Int, orderItem: OrderItem) =
        onOrderButtonAction(cId, position, orderItem, null)

    /**
     * This is the entry point for every card button. onCardAction calls it with a null source, and
     * assignRider and the local performOrderAction carry on the multi-step flows.
     */
    override fun onOrderButtonAction(
        actionId: Int,
        position: Int,
        orderItem: OrderItem,
        source: String?
    ) {
        // This runs for every action id, including ids with no branch. postValue delivers null to
        // the card's loading observers later on the main thread, not at once.
        orderItem.loadingLiveData.postValue(null)
        // An id matched by no branch ends here with only the loading reset done.
        when (actionId) {
            // Accept Order
            1 -> {
                // getAcceptOrderParams builds the request map. An empty map is used only if it
                // yields null.
                ordersViewModel?.performOrderAction(
                    1,
                    orderItem,
                    position,
                    ordersViewModel?.getAcceptOrderParams(
                        orderItem
                    ) ?: mapOf()
                )

                if (!orderItem.isScheduled)
                    onOrderCancelled(orderItem)
                // The source tag falls back to "new_order_flow" when source is null, which is
                // always the case for taps coming through onCardAction.
                AnalyticsEvent(
                    eventName = "accept_order_tap",
                    tags = arrayOf(
                        source ?: "new_order_flow",
                        AppPreferences2.resId,
                        orderItem.id,
                        AppPreferences2.appId,
                        orderItem.handoverDetails?.time.toString(),
                        FirebaseRemoteConfig.getInstance().getBoolean("hide_rider_otp_till_food_marked_ready")
                            .toString(),
                        orderItem.orderItemViewModel.riderOtpState.toString()
                    )
                ).send()
            }

            // Reject Order
            2 -> {
                // The rejection itself is left to the dialog; nothing is sent from this branch.
                val orderRejectionFragment = OrderRejectionFragment.newInstance(orderItem.id)
                showDialog(orderRejectionFragment)
            }

            // Order Mark Ready
            3 -> {
                // The steps are tried in order: rider assignment, ready warning, special
                // instruction, then the direct update. Only one of them runs per tap.
                if (!assignRider(
                        orderItem, position, "order_flow_ready"
                    )
                ) {
                    if (ordersViewModel?.shouldShowReadyWarning(orderItem) == true) {
                        val fragment = EORWarningBottomSheetFragment()
                        val bundle = Bundle()
                        // The sheet gets the expiry time, index and order id. Its accept callback
                        // hands the index back, and that index is used as the position.
                        bundle.putLong("expiry_time", orderItem.orderItemViewModel.expiryTime)
                        bundle.putInt("index", position)
                        bundle.putString("order_id", orderItem.id)
                        fragment.arguments = bundle
                        // The sheet's accept goes on to mark the order ready.
                        fragment.listener = object : EORWarningBottomSheetFragment.WarningActionListener {
                            override fun onDismissed(key: String?) {}
                            // The accepted path reuses the local performOrderAction, so a
                            // self-delivery order near expiry can still end in the time picker
                            // instead of an update.
                            override fun onAccepted(index: Int, orderId: String?) = performOrderAction(actionId, orderItem, index)
                        }
                        showBottomSheet(fragment)

                    } else if (ordersViewModel?.hasSpecialInstruction(orderItem) == true) {
                        // This path only opens the message sheet and does not call
                        // performOrderAction here.
                        val sheet = OrderMessageBottomSheet.newInstance(position, orderItem.id)
                        showBottomSheet(sheet)
                    } else {
                        performOrderAction(
                            actionId,
                            orderItem,
                            position
                        )
                    }
                }
            }

            // Order Dispatched / Delivered
            4, 5 -> {
                // Both ids send the same request with no extra parameters; only the event name and
                // the screen tag differ.
                ordersViewModel?.performOrderAction(actionId, orderItem, position, mapOf())
                when (actionId) {
                    4 -> AnalyticsEvent(
                        eventName = "order_dispatched_tap",
                        tags = arrayOf(
                            "order_flow_ready",
                            AppPreferences2.resId,
                            orderItem.id
                        )
                    ).send()
                    5 -> AnalyticsEvent(
                        eventName = "order_delivered_tap",
                        tags = arrayOf(
                            "order_flow_pickedup",
                            AppPreferences2.resId,
                            orderItem.id
                        )
                    ).send()
                }
            }

            6, 10 -> {

                // Both ids open the same detail screen with the fixed source
                // "past_orders_listing_tap".
                FragmentAndLayoutHelpers.openFragmentWithDefaults(
                    this,
                    OrderDetailFragment.newInstance(
                        orderId = orderItem.id,
                        source = "past_orders_listing_tap"
                    ),
                    null,
                    null,
                    14
                )
                // Some tags may be null, for example when the order has no service recovery issue
                // or no terminal message.
                AnalyticsEvent(
                    eventName = "past_orders_listing_tap",
                    tags = arrayOf(
                        "order_history_screen",
                        AppPreferences2.resId,
                        orderItem.id,
                        orderItem.serviceRecovery?.customerIssue?.id,
                        orderItem.status,
                        orderItem.terminalStateMessages?.firstOrNull()?.message
                    )
                ).send()
            }

            // Call customer
            8 -> {
                // A null order id is sent as an empty string. The callback receives a phone or an
                // error; with no error, the phone is passed to dialPhoneNumber as given.
                ordersViewModel?.callCustomerClicked(
                    orderItem.id ?: ""
                ) { phone, error ->
                    if (error == null) {
                        AppUtils2.dialPhoneNumber(getHostContext(), phone)
                    } else {
                        showLongToast(getHostContext(), error.message)
                    }
                }
            }

            // Call rider
            9 -> {
                // Only the first rider is used. With no rider, a null phone is passed.
                AppUtils2.dialPhoneNumber(
                    getHostContext(),
                    orderItem.orderItemViewModel.getFirstRiderDetails()?.phone
                )
            }

            // Open the creator's location on a map
            11 -> {
                // The coordinates come from the creator's address, and any missing level in that
                // chain gives null.
                AppUtils2.openMap(
                    getHostContext(),
                    orderItem.creator?.address?.location?.latitude,
                    orderItem.creator?.address?.location?.longitude
                )
            }

            // Contact the receiver, fetching the number when none is known locally
            12 -> {
                // The receiver's phone is preferred, and the creator's is used only when the
                // receiver's phone is null. A blank receiver phone does not fall back to the
                // creator's; takeIf discards it, so the number is fetched below.
                val contactPhone = (orderItem.receiver?.phone ?: orderItem.creator?.phone)
                    ?.takeIf { !it.isBlank() }
                if (contactPhone != null) {
                    l0.openContactLink(getHostContext(), orderItem.orderItemViewModel.buildContactLink(contactPhone))
                } else {
                    // The fetched phone goes into buildContactLink, with null replaced by an empty
                    // string.
                    ordersViewModel?.callCustomerClicked(
                        orderItem.id ?: ""
                    ) { phone, error ->
                        if (error == null) {
                            l0.openContactLink(getHostContext(), orderItem.orderItemViewModel.buildContactLink(phone ?: ""))
                        } else {
                            showLongToast(getHostContext(), error.message)
                        }
                    }
                }
            }

            // Help line Call
            20 -> {
                // The number is read from preferences with an empty default.
                AppUtils2.dialPhoneNumber(getHostContext(), AppPreferences2.getString("ZOMATO_HELPLINE", ""))
            }

            // Remove updated order
            28 -> {
                ordersViewModel?.removeUpdatedOrder(
                    orderItem.id
                )
            }

            // Ask for confirmation when the selected RBT option is above the threshold
            17, 19 -> {
                // Only the first rider's feedback view model is consulted.
                val rbtVM = orderItem.orderItemViewModel.getFirstRiderDetails()
                    ?.riderFeedbackVM

                // This holds the selected option's name and whether its id is above the question's
                // threshold. For example, optionId 4 with thresholdOptionId 3 gives (name, true),
                // while optionId 3 gives (name, false). The value is null when there is no rider,
                // no "INPUT_WIDGET_RBT" question or no selected option.
                val selectedOptionName =
                    rbtVM?.feedbackData
                        ?.questions
                        ?.find { it.questionType == "INPUT_WIDGET_RBT" }
                        ?.let { question ->
                            val selected = question.optionsList?.firstOrNull { it.isSelected }

                            selected?.let {
                                Pair(
                                    first = it.optionName ?: "",
                                    second = (it.optionId > question.thresholdOptionId)
                                )
                            }
                        }
                // Above the threshold, a confirmation sheet opens with the option name as its
                // message and nothing is sent yet. Otherwise, including the null case, the action
                // goes straight to the view model.
                if (selectedOptionName != null && selectedOptionName.second) {
                    val message = selectedOptionName.first
                    val sheet = RBTConfirmationBottomSheet.newInstance(
                        orderItem.id ?: "",
                        position, message
                    )
                    showDialog(sheet)
                } else {
                    ordersViewModel?.performOrderAction(actionId, orderItem, position, mapOf())
                }
            }
            // Toggle bill expansion
            13 -> {
                // The flag is flipped locally and only this position is redrawn; no request is
                // sent.
                orderItem.isBillExpanded = !orderItem.isBillExpanded
                itemAdapter?.notifyItemChanged(position)
            }

            // Service Issue
            14 -> {
                // lifecycleScope cancels the coroutine when the owner is destroyed, so the submit
                // callback does not run after that.
                getLifecycleOwner().lifecycleScope
                    .launch {
                        val supportOrderIssueDetail =
                            SupportOrderIssueDetail.getFromOrderItem(orderItem)
                        // Each status maps to a screen name, and any other status, including null,
                        // maps to an empty string.
                        val screenName = when (orderItem.status) {
                            "DISPATCHED" -> "order_flow_pickedup"
                            "NEW" -> "new_order_flow"
                            "READY" -> "order_flow_ready"
                            "PREPARING" -> "order_flow_preparing"
                            else -> ""
                        }
                        onSupportIssueSubmitted(
                            supportOrderIssueDetail,
                            screenName
                        )
                    }
            }

            26, 27, 29, 34 -> {
                // All four ids send the same request with no extra parameters.
                ordersViewModel?.performOrderAction(actionId, orderItem, position, mapOf())
                when (actionId) {
                    // Only 34 adds the onOrderCancelled call for scheduled orders and its own
                    // event.
                    34 -> {
                        if (orderItem.isScheduled)
                            onOrderCancelled(orderItem)
                        AnalyticsEvent(
                            eventName = "start_preparing_tap",
                            tags = arrayOf(
                                "new_order_flow",
                                AppPreferences2.resId,
                                orderItem.id
                            )
                        ).send()
                    }
                }
            }

            31 -> {
                // Printing goes ahead at once when the remote flag is off, when auto print is
                // already on, or when the "show_auto_print_kot_dialog" preference (default true)
                // is false. Only the flag on, auto print off and the preference true together
                // reach onOrderReasonChosen.
                if (!FeatureFlags.isAutoPrintKotEnabled() || AppPreferences2.isAutoPrintKotEnabled
                    || !AppPreferences2.getBoolean("show_auto_print_kot_dialog", true)
                ) {
                    showOrderAction(
                        orderItem,
                        "print_type_kot"
                    )
                } else {
                    // This uses the same status mapping as action 14: null and unknown statuses
                    // both give an empty string.
                    val screen = when (orderItem.status) {
                        "READY" -> "order_flow_ready"
                        "DISPATCHED" -> "order_flow_pickedup"
                        "NEW" -> "new_order_flow"
                        "PREPARING" -> "order_flow_preparing"
                        null -> ""
                        else -> ""
                    }
                    onOrderReasonChosen(orderItem, screen)
                }
            }

            32 -> {
                // This only shows the sheet; nothing is sent from this branch.
                showDialog(MacConfirmationBottomSheet.newInstance(orderItem.id))
            }

            37 -> {
                showOrderAction(
                    orderItem,
                    "pint_type_bill"
                )
            }

            45 -> {
                // This uses the same status mapping as actions 14 and 31 and passes the result as
                // the sheet's source screen.
                val previousScreen = when (orderItem.status) {
                    "READY" -> "order_flow_ready"
                    "DISPATCHED" -> "order_flow_pickedup"
                    "NEW" -> "new_order_flow"
                    "PREPARING" -> "order_flow_preparing"
                    null -> ""
                    else -> ""
                }
                showDialog(
                    OrderTimelineBottomSheet.newInstance(
                        orderId = orderItem.id,
                        sourceScreen = previousScreen,
                        resId = AppPreferences2.resId
                    )
                )
            }

            // View tax invoice: the order's invoice opens in a web page (ConvinceObserver).
            47 -> {
                // Each tap attaches a new observer to whatever LiveData the call returns. Nothing
                // is observed when ordersViewModel is null.
                ordersViewModel?.getTaxInvoiceHtml(
                    orderItem.id ?: ""
                )?.observe(
                    getLifecycleOwner(),
                    ConvinceObserver(this, 0)
                )
            }

            38 -> {

                // The policy type defaults to "refund" when the order has no rejection details.
                // The result is handled by OrderScreenObserver for as long as the lifecycle owner
                // lives.
                ordersViewModel?.fetchOrderLiveData(
                    orderItem.id ?: "", orderItem.rejectionDetails?.policyType ?: "refund",
                    AppPreferences2.resId
                )?.observe(
                    getLifecycleOwner(),
                    OrderScreenObserver(
                        this, 0,
                    )
                )
            }

            40 -> {
                // create may return null, in which case no dialog opens but the event below is
                // still sent.
                ExtraRiderBottomSheet.create(orderItem, "order_tile")?.let { showDialog(it) }
                AnalyticsEvent(
                    eventName = "request_additional_request_tap",
                    tags = arrayOf(
                        orderItem.id,
                        AppPreferences2.resId
                    )
                ).send()
            }

            41 -> {
                // The phone comes from the additional rider and is null when there is none.
                AppUtils2.dialPhoneNumber(
                    getHostContext(),
                    orderItem.orderItemViewModel.additionalRider?.phone
                )
                AnalyticsEvent(
                    eventName = "call_additional_rider_tap",
                    tags = arrayOf(
                        orderItem.id,
                        AppPreferences2.resId
                    )
                ).send()
            }

            42 -> {
                // Only the first rider's image is used. No rider or a blank image opens nothing
                // and sends no event.
                orderItem.orderItemViewModel.getFirstRiderDetails()?.let {

                    if (!it.image.isNullOrBlank()) {
                        // The !! holds because the blank check just above ruled out null.
                        val imagesList = listOf(it.image!!)
                        FragmentAndLayoutHelpers.openFragmentWithDefaults(
                            this,
                            GalleryFragment.newInstance(
                                imagesList
                            ),
                            null,
                            null,
                            14
                        )
                        AnalyticsEvent(
                            eventName = "expand_rider_image_tap",
                            tags = arrayOf(
                                orderItem.id,
                                AppPreferences2.resId
                            )
                        ).send()
                    }
                }
            }

            43 -> {
                orderItem.orderItemViewModel.additionalRider?.let {
                    if (!it.image.isNullOrBlank()) {
                        val imagesList = listOf(it.image!!)
                        FragmentAndLayoutHelpers.openFragmentWithDefaults(
                            this,
                            GalleryFragment.newInstance(
                                imagesList
                            ),
                            null,
                            null,
                            14
                        )
                    }
                }
                // Unlike action 42, this event is sent even when no additional rider or image
                // exists.
                AnalyticsEvent(
                    eventName = "expand_additional_rider_image_tap",
                    tags = arrayOf(
                        orderItem.id,
                        AppPreferences2.resId
                    )
                ).send()
            }

            44 -> {
                // The device browser sheet opens with no order data passed to it.
                val browseBluetoothDevicesBottomSheet = BrowseBluetoothDevicesBottomSheet()
                showDialog(browseBluetoothDevicesBottomSheet)
            }

            30 -> {
                // The return value is ignored. If a rider is already assigned or rider options are
                // hidden, the tap only clears the loading state.
                assignRider(
                    orderItem, position, "rider_snippet"
                )
            }

            33 -> {
                // A delay can be reported only while delayMarkedAt is null or blank. Once it is
                // set, a grey toast is shown instead and no event is sent.
                if (orderItem.handoverDetails?.delayMarkedAt.isNullOrBlank()) {
                    val delaySheet = KPTDelayBottomSheet.newInstance(orderItem.id, position)
                    showDialog(delaySheet)
                    AnalyticsEvent(
                        eventName = "kpt_delay_tap",
                        tags = arrayOf(
                            "order_flow_preparing",
                            AppPreferences2.resId,
                            orderItem.id,
                            orderItem.handoverDetails?.time.toString()
                        )
                    ).send()

                } else getHostContext().showGreyToast(
                    AppContextHolder.mContext.resources.getString(R.string.delay_only_once)
                )
            }

            50 -> {
                // The rider's phone, name and image all come from the first rider and may each be
                // null.
                showBottomSheet(
                    RiderLocationFragment.newInstance(
                        orderItem.id,
                        orderItem.orderItemViewModel.getFirstRiderDetails()?.phone,
                        name = orderItem.orderItemViewModel
                            .getFirstRiderDetails()?.name,
                        orderImage = orderItem.orderItemViewModel.getFirstRiderDetails()?.image
                    )
                )
                // All riders' names are joined with ", ". A null name adds an empty string, and a
                // null rider list gives a null tag.
                AnalyticsEvent(
                    "rider_goto_map_tapped",
                    arrayOf(
                        orderItem.id,
                        orderItem.status,
                        orderItem.riderDetails?.joinToString { it.name ?: "" },
                        AppPreferences2.resId,
                        "order_screen"
                    )
                ).send()
            }
            //support popup: option for live chat
            51 -> {
                // The deeplink opens only when the remote flag is on and the order has a non-blank
                // deeplink; otherwise the tap does nothing.
                if (FirebaseRemoteConfig.getInstance().getBoolean("should_add_live_chat_in_popup")) {
                    val liveChatDeeplink = orderItem.liveOrderSupportDeeplink
                    if (!liveChatDeeplink.isNullOrBlank()) {
                        orderItem.liveOrderSupportDeeplink?.let { deeplink ->
                            ParcelAndStringHelpers.handleDeepLinkWithDefaults(this, ListUtils2.parseUriSafe(deeplink), 2)
                        }
                    }
                }
            }
        }
    }

    fun showInstructionImage(orderItem: OrderItem, imageUrl: String?) {
        // A null or blank url opens nothing and sends no event.
        if (!imageUrl.isNullOrBlank()) {
            val list = listOf(imageUrl)
            FragmentAndLayoutHelpers.openFragmentWithDefaults(
                this,
                GalleryFragment.newInstance(
                    list
                ),
                null,
                null,
                14
            )
            AnalyticsEvent(
                "click_action",
                arrayOf(
                    "expand_instruction_image_tap",
                    orderItem.getScreenName(),
                    AppPreferences2.resId,
                    orderItem.id
                )
            ).send()
        }
    }

    fun showOrderSheet(
        orderId: String?,
        displayName: String?
    ) {
        // A sheet is shown only if one is returned.
        ordersViewModel?.getMenuItemDetailsSheet(
            orderId,
            displayName,
            resId = AppPreferences2.resId
        )?.let { sheet ->
            showBottomSheet(sheet)
        }
    }

    override fun updateAutoTurnOn(
        autoTurnOnDuration: Int,
        position: Int,
        item: OrderItem,
        selectedIds: List<String>?,
        isExtend: Boolean,
        autoTurnOnTime: String,
        autoTurnOnOptionId: String
    ) {
        // The auto turn-on choices are mapped onto query parameters. keepInventoryForAllItems is
        // always false, and isExtend becomes showInventory.
        ordersViewModel?.performOrderAction(
            actionType = 2, orderItem = item, position = position,
            hashMap = ordersViewModel?.buildQueryParams(
                orderId = item.id,
                autoTurnOnDuration = autoTurnOnDuration,
                selectedSlotId = selectedIds,
                keepInventoryForAllItems = false,
                showInventory = isExtend,
                afterSeconds = autoTurnOnTime,
                forTodayOrNext = autoTurnOnOptionId

            ) ?: mapOf()
        )
    }

    /**
     * Shows [InstructionsBottomSheetFragment] when the order or any of its dishes has an instruction,
     * else opens the order details.
     */
    fun openOrderInstructions(item: OrderItem) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("should_show_item_level_instruction")) {
            // This collects the dishes whose instruction has an id. The result is null when the
            // cart, its items or its dishes are missing.
            val hasInstructions: ArrayList<Dish?>? =
                item.cart?.items?.dishes?.filterTo(ArrayList()) { it?.instruction?.instructionId != null }

            // Either an order-level text or at least one such dish opens the sheet. For example,
            // an empty text plus one dish with an instruction id still opens it.
            if (item.instruction?.instructionText.isNullOrBlank().not() ||
                !hasInstructions.isNullOrEmpty()
            ) {
                val bottomSheet = InstructionsBottomSheetFragment.newInstance(item.id)
                // With isCancelable false, the sheet cannot be dismissed by back or outside taps.
                bottomSheet.isCancelable = false
                showBottomSheet(bottomSheet)
            } else {
                openOrderDetails(item, "order_card")
            }
        } else {
            // With the remote flag off, details open without any instruction check.
            openOrderDetails(item, "order_card")
        }
    }

    /**
     * Completes a mark-ready action once rider assignment and any warning or instruction sheets
     * have been skipped. A self-delivery order whose expiry falls within AppGlobals.serverClockOffsetMs milliseconds of now
     * gets a time picker instead of the update, so no status change is sent until the user acts on
     * that sheet.
     */
    fun performOrderAction(
        actionType: Int,
        orderItem: OrderItem,
        position: Int
    ) {
        // Close to expiry on a self-delivery order: let the user confirm or change the time first
        if (orderItem.orderItemViewModel.expiryTime < System.currentTimeMillis() + AppGlobals.serverClockOffsetMs && orderItem.orderItemViewModel.isSelfDelivery) {
            // For example, with expiryTime 60,000 ms ahead of now and an offset of 120,000 ms, the
            // expiry is below the bound and the picker opens. With expiryTime 200,000 ms ahead, it
            // is not below the bound, and the update is sent.
            val orderId = orderItem.id
            // The list position and order id go to the sheet together with fixed numeric settings.
            // The status update is left to the sheet.
            val sheet = TimeSelectorBottomSheet.newInstance(
                position, orderId, 5, 25, 5
            )
            showDialog(sheet)
            AnalyticsEvent(
                "self_new_edit_tap",
                arrayOf(
                    "order_flow_preparing",
                    AppPreferences2.resId,
                    orderItem.id.toString()
                )
            ).send()
        } else {
            // This sends the update with no extra parameters and then reports the order through
            // onOrderSelected.
            ordersViewModel?.performOrderAction(actionType, orderItem, position, mapOf())
            onOrderSelected(orderItem)
            AnalyticsEvent(
                "order_ready_tap",
                arrayOf(
                    "order_flow_preparing",
                    AppPreferences2.resId,
                    orderItem.id,
                    FirebaseRemoteConfig.getInstance().getBoolean("hide_rider_otp_till_food_marked_ready")
                        .toString()
                )
            ).send()
            // The tap is also logged through AnalyticsLogger, separately from the AnalyticsEvent
            // above.
            AnalyticsLogger.logEvent(
                "order_ready_tap"
            )
        }
    }

    fun showBreakupInfo(breakupInfo: BreakupInfo) {
        // Each call builds a new dialog from the host context.
        BreakupInfoDialog(
            getHostContext(), breakupInfo
        ).show()
    }

}
