/*
 * Routes click actions from order screens. A rider location action opens a dialog, and a print
 * action starts a Bluetooth connection after any needed permission request. A dismiss action
 * clears an order's alert in shared state, and an order action runs in the background against the
 * order use case. Labels it doesn't handle go to the base ClickActionHandler. Each handled label
 * returns true, even when its payload is missing or of the wrong type.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.order.OrdersViewModel
import com.application.services.partner.order.ui.fragments.RiderLocationFragment
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager
import com.application.services.partner.ui.snippet.model.DismissOrderAlertAction
import com.application.services.partner.ui.snippet.model.OrderAction2
import com.application.services.partner.ui.snippet.model.OrderIdentifiable
import com.application.services.partner.ui.snippet.model.OrderRiderLocationAction
import com.application.services.partner.ui.snippet.model.PrintOrderAction
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.application.services.partner.order.ui.fragments.OrderPrinter
import com.application.services.uikit.utils.label
import com.application.services.uikit.utils.data

/**
 * T must be a Fragment, for its activity, lifecycle and view scope, and a DialogHost, for the
 * rider dialog. The base gets the activity only if it is a ViewInteractionListener, else null. The
 * default use case pairs the shared OrderStateManager with the repository of a newly built
 * OrdersViewModel.
 */
class OrderClickActionHandler<T>(
    private val fragment: T,
    pageId: String?,
    private val printOrderUseCase: BluetoothDevicesController,
    private val orderActionUseCase: OrderActionUseCase = OrderActionUseCase(
        OrderStateManager.getInstance(),
        OrdersViewModel(MerchantApp.getInstance()).ordersRepo,
    ),
    private val orderStateManager: OrderStateManager = OrderStateManager.getInstance(),
    responseCallback: ClickActionHandler.ResponseCallback? = null
) : ClickActionHandler(fragment.activity as? ViewInteractionListener, fragment, pageId, responseCallback)
        where T : Fragment, T : DialogHost {

    /** The handler with [fragmentListener] told of each click action's API response (the list screens' form). */
    constructor(
        fragment: T,
        pageId: String?,
        printOrderUseCase: BluetoothDevicesController,
        fragmentListener: ClickActionHandler.ResponseCallback
    ) : this(fragment, pageId, printOrderUseCase, responseCallback = fragmentListener)

    override fun dispatchAction(clickAction: ClickAction?, actions: ArrayList<String?>): Boolean {
        // Any identifiable action adds its order id first, whatever its label, so this also
        // happens for labels passed on to super.
        if (clickAction is OrderIdentifiable) {
            actions.add(clickAction.orderId)
        }

        return when (clickAction?.label) {
            "order_rider_location" -> {
                (clickAction as? OrderRiderLocationAction)?.let { action ->
                    fragment.showDialog(
                        RiderLocationFragment.newInstance(
                            action.orderId,
                            action.riderPhone,
                            action.riderName,
                            action.riderImage,
                            action.riderArrivingText
                        )
                    )
                }
                // Still handled when the action is not an OrderRiderLocationAction, in which case
                // no dialog opens.
                true
            }

            "print_order" -> {
                val payload = clickAction.data as? PrintOrderAction ?: return true
                // The controller gets the payload before any connect or permission request below.
                printOrderUseCase.deviceModel = payload
                val bluetoothHelper = printOrderUseCase.bluetoothHelper
                val hostFragment = bluetoothHelper.fragment
                // Printing only proceeds while the host is at least started
                if (hostFragment.lifecycle.currentState <= Lifecycle.State.CREATED) return true
                // Below API 31, Bluetooth scan and connect are not runtime permissions, so the
                // helper connects at once.
                if (Build.VERSION.SDK_INT < 31) {
                    bluetoothHelper.connect()
                    return true
                }
                val permissions = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                val missingPermissions = permissions.filter {
                    ContextCompat.checkSelfPermission(hostFragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
                }
                when {
                    // If both are granted, it connects. If the system wants a rationale for any
                    // missing one, the helper shows it with the request as its callback; otherwise
                    // both are requested directly. A null launcher means no request is made.
                    missingPermissions.isEmpty() -> bluetoothHelper.connect()
                    missingPermissions.any { hostFragment.shouldShowRequestPermissionRationale(it) } ->
                        bluetoothHelper.showPermissionRationale { bluetoothHelper.permissionLauncher?.launch(permissions) }
                    else -> bluetoothHelper.permissionLauncher?.launch(permissions)
                }
                true
            }

            "dismiss_order_alert" -> {
                // A missing payload or order id is ignored; otherwise CLEAR_ALERT sets that
                // order's alertConfig to null.
                val payload = clickAction.data as? DismissOrderAlertAction
                payload?.orderId?.let { orderId ->
                    orderStateManager.updateOrder(orderId, CLEAR_ALERT)
                }
                true
            }

            "order_action" -> {
                val payload = clickAction.data as? OrderAction2
                if (payload != null) {
                    // The view lifecycle scope cancels this work when the fragment's view is
                    // destroyed, and the Default dispatcher keeps it off the main thread.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.Default) {
                            performOrderActionCoroutine(payload, orderActionUseCase)
                        }
                    }
                    // Added right after launch, without waiting for the action to finish; a null
                    // payload adds nothing.
                    actions.add(payload.action)
                }
                true
            }

            else -> super.dispatchAction(clickAction, actions)
        }
    }
}
