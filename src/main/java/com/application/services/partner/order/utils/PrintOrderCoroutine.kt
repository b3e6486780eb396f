/*
 * Prints an order's KOT or bill text on the Bluetooth printer saved in preferences, and reuses the
 * connection and printer held by the shared PrintOrderManager. Each call first checks the cached
 * connection against the saved address and either reconnects or opens the device picker. It then
 * connects, checks isConnected and sends the text. Loading state goes through
 * orderItem.loadingLiveData. emittingLiveData receives false only on connection or print failures;
 * success and the picker paths emit nothing to it. Failures raise the auto-print failure strip,
 * and a finished print clears it.
 */
package com.application.services.partner.order.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveDataScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.fragments.BrowseBluetoothDevicesBottomSheet
import com.application.services.partner.utils.PartnerSettings
import com.application.services.zmcommonskit.BasePreferenceManager
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.ZMBluetoothConnections
import com.google.android.play.core.splitinstall.l0

/**
 * reprint is used only in the KOT analytics event, and printType must equal one of the two literal
 * strings compared below for anything to be sent.
 */
internal class PrintOrderCoroutine(
    private val orderItem: OrderItem,
    private val printManager: PrintOrderManager,
    private val fragmentManager: FragmentManager,
    private val printType: String,
    private val reprint: Boolean
) {
    suspend operator fun invoke(emittingLiveData: LiveDataScope<Boolean>) {
        val address = BasePreferenceManager.preferences?.getString("printer_device_address", "") ?: ""
        // Every exit below posts Resource.success(null) to end this loading state.
        orderItem.loadingLiveData.postValue(Resource.loading())

        // Last connected printer is not the one saved in preferences
        if (printManager.bluetoothConnection?.device?.address.equals(
                address,
                ignoreCase = true
            ) == false
        ) {
            // A null connection also lands here, because null.equals(address, ignoreCase = true)
            // is false for any non-null address. So the first print after startup, or after a
            // failure cleared the connection, always goes through this block.
            printManager.bluetoothConnection?.disconnect()
            printManager.printer = null
            printManager.bluetoothConnection = null
            // With no saved printer, the picker sheet is shown and the call ends without emitting
            // to emittingLiveData.
            if (address.isBlank()) {
                BrowseBluetoothDevicesBottomSheet().show(
                    fragmentManager,
                    "BrowseBluetoothDevicesBottomSheet"
                )
                orderItem.loadingLiveData.postValue(Resource.success(null))
                return
            }
            // Look up the paired device with the saved address
            val hasPermission = ZMBluetoothConnections().list.firstOrNull {
                // This lookup is case-sensitive, unlike the comparison that led here.
                it.device.address == address
            }
            if (hasPermission == null) {
                BrowseBluetoothDevicesBottomSheet().show(
                    fragmentManager,
                    "BrowseBluetoothDevicesBottomSheet"
                )
                orderItem.loadingLiveData.postValue(Resource.success(null))
                return
            } else {
                printManager.printerName = hasPermission.device?.name ?: ""
                try {
                    hasPermission.connect()
                    printManager.bluetoothConnection = hasPermission
                } catch (e: Exception) {
                    // A failed connect leaves bluetoothConnection null, so the null check below
                    // emits false and raises the strip.
                    e.printStackTrace()
                }
            }
        }


        if (printManager.bluetoothConnection == null) {
            orderItem.loadingLiveData.postValue(Resource.success(null))
            emittingLiveData.emit(false)
            PartnerSettings.setShowAutoPrintFailureStrip(true)
            return
        } else {
            try {
                // connect runs again on whatever connection is held, including one just connected
                // above.
                printManager.bluetoothConnection?.connect()
            } catch (e: Exception) {
                e.printStackTrace()
                orderItem.loadingLiveData.postValue(Resource.success(null))
                emittingLiveData.emit(false)
                PartnerSettings.setShowAutoPrintFailureStrip(true)
                return
            }
        }

        if (printManager.bluetoothConnection?.isConnected != true) {
            orderItem.loadingLiveData.postValue(Resource.success(null))
            emittingLiveData.emit(false)
            PartnerSettings.setShowAutoPrintFailureStrip(true)
            return
        }

        if (printManager.printer == null) {
            // The printer is built lazily over the current connection and reused until an error
            // path clears it.
            printManager.printer = EscPosPrinter(printManager.bluetoothConnection, 203, 48f, 32)
        }
        try {
            if (printType == "print_type_kot") {
                // Cached kotPrintText is used when present; null or blank text is rebuilt with
                // buildKotText.
                printManager.printer?.b(
                    if (orderItem.kotPrintText.isNullOrBlank())
                        PrintOrderManager.buildKotText(printManager, orderItem) else orderItem.kotPrintText
                )

                AnalyticsEvent(
                    "print_kot_sent", orderItem.id, orderItem.resId,
                    reprint.toString()
                ).send()
            } else if (printType == "pint_type_bill") {
                printManager.printer?.b(
                    if (orderItem.billPrintText.isNullOrBlank())
                        PrintOrderManager.buildBillText(printManager, orderItem) else orderItem.billPrintText
                )
                AnalyticsEvent("print_order_sent", orderItem.id, orderItem.resId).send()
            }

            // If printType matches neither literal, nothing is sent, yet this success path still
            // runs.
            orderItem.loadingLiveData.postValue(Resource.success(null))
            PartnerSettings.setShowAutoPrintFailureStrip(false)

        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
            // Clearing both the printer and the connection makes the next call take the reconnect
            // block, since a null connection never matches the saved address.
            printManager.printer?.disconnectPrinter()
            printManager.bluetoothConnection?.disconnect()
            printManager.printer = null
            printManager.bluetoothConnection = null

            orderItem.loadingLiveData.postValue(Resource.success(null))

            emittingLiveData.emit(false)
            PartnerSettings.setShowAutoPrintFailureStrip(true)
        }
    }
}
