/*
 * Prints an order's text over Bluetooth and mirrors the print progress into the shared order
 * action state. The caller sets deviceModel and calls registerPermissionLaunchers while the
 * fragment is still being created. The callback given to BluetoothHelper runs collectDeviceState,
 * which prints the model's text and collects the resulting DeviceState flow on the fragment's view
 * lifecycle. Each state updates the entry for the order id in orderStateManager, and
 * DeviceNotFound also offers the device-browsing bottom sheet.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.order.ui.fragments.BrowseBluetoothDevicesBottomSheet
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager
import com.application.services.partner.ui.snippet.model.PrintOrderAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Controller responsible for:
 * - Printing orders over Bluetooth and reflecting the print state
 * - Showing BrowseBluetoothDevicesBottomSheet when no Bluetooth device is found
 * - Registering the Bluetooth permission launchers
 */
class BluetoothDevicesController(
    private val fragment: Fragment,
    private val orderStateManager: OrderStateManager = OrderStateManager.getInstance()
) {

    /**
     * Built eagerly with the fragment; its callback is the only path shown here into
     * collectDeviceState.
     */
    val bluetoothHelper: BluetoothHelper = BluetoothHelper(fragment) {
        collectDeviceState()
    }

    /**
     * Looked up on the first print and then reused by this controller.
     */
    private val deviceState by lazy {
        BluetoothPrintManager.getOrCreate(BluetoothPrintManagerFactory)
    }

    /**
     * Must be set before collectDeviceState runs; while it is null that call returns without
     * printing.
     */
    var deviceModel: PrintOrderAction? = null

    fun registerPermissionLaunchers() {
        // Activity result launchers can only be registered up to the CREATED state.
        if (fragment.lifecycle.currentState > Lifecycle.State.CREATED) return
        bluetoothHelper.registerPermissionLaunchers()
    }


    /**
     * Shown only when the fragment is resumed; in any earlier state, DeviceNotFound updates the
     * order but shows no sheet and does not retry.
     */
    private fun showBrowseDevicesSheet() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val browseDevicesSheet = BrowseBluetoothDevicesBottomSheet()
            browseDevicesSheet.show(
                fragment.childFragmentManager, "BrowseBluetoothDevicesBottomSheet"
            )
        }
    }

    /**
     * Each call starts a separate collection of a new printText flow. Reading viewLifecycleOwner
     * requires the fragment's view to exist; the collection is cancelled when the view is
     * destroyed.
     */
    internal fun collectDeviceState() {
        val destinationModel = deviceModel ?: return
        val deviceManager = deviceState

        // flowOn moves only the upstream print work to IO; onEach still runs in lifecycleScope on
        // the main thread, so state updates and the sheet stay on it.
        deviceManager.printText(destinationModel.printText)
            .flowOn(Dispatchers.IO).onEach { deviceState ->

            val orderId = destinationModel.orderId.orEmpty()

            // The order's tracked job is dropped on every emitted state, not only the last;
            // removing a missing key does nothing.
            OrderStateHelper2.getInstance().jobs.remove(orderId)

            // Loading sets isPrinting to true; every other state sets it to false; all branches
            // clear the label.
            when (deviceState) {
                DeviceState.Loading -> {
                    orderStateManager.orderActionData.updateValue(
                        id = orderId,
                    ) {
                        it?.copy(label = null, isPrinting = true)
                    }
                }

                DeviceState.Success -> {
                    orderStateManager.orderActionData.updateValue(
                        id = orderId
                    ) {
                        it?.copy(label = null, isPrinting = false)
                    }
                }

                DeviceState.Failure -> {
                    orderStateManager.orderActionData.updateValue(
                        id = orderId
                    ) {
                        it?.copy(label = null, isPrinting = false)
                    }
                }

                DeviceState.DeviceNotFound -> {
                    orderStateManager.orderActionData.updateValue(
                        id = orderId
                    ) {
                        it?.copy(label = null, isPrinting = false)
                    }

                    showBrowseDevicesSheet()
                }
            }

            // Success and Failure get a second update 5000 ms later on OrderStateHelper2's scope,
            // so it runs even if the fragment view is gone by then.
            if (deviceState == DeviceState.Success || deviceState == DeviceState.Failure) {
                OrderStateHelper2.getInstance().scope.launch {
                    delay(5000)
                    orderStateManager.orderActionData.updateValue(
                        id = orderId
                    ) {
                        it?.copy(
                            label = null,
                            isPrinting = false
                        )
                    }
                }
            }
        }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }

}
