/*
 * Prints a text on the Bluetooth printer whose address is saved in preferences, emitting Loading
 * and then DeviceNotFound, Failure or Success. It reuses the connection and printer held by the
 * BluetoothPrintManager, rebuilding them when none is held or when the held device's address
 * differs from the saved one. Each Failure sets PartnerSettings.showAutoPrintFailureStrip to true
 * and Success sets it to false. A null or blank text emits nothing.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.utils.PartnerSettings
import com.application.services.zmcommonskit.BasePreferenceManager
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.ZMBluetoothConnections
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DeviceState>.printOrderFlow(
    string: String?,
    manager: BluetoothPrintManager,
) {
    if (string.isNullOrBlank().not()) {
        val selectedDeviceAddress =
            BasePreferenceManager.preferences?.getString("printer_device_address", "").orEmpty()
        emit(DeviceState.Loading)
        // The comparison ignores case. With no connection the address is null and never equals the
        // non-null saved address, so isStale is true then too.
        val isStale = manager.connection?.c?.address.equals(selectedDeviceAddress, ignoreCase = true).not()
        if (manager.connection == null || isStale) {
            // Connection and printer are dropped together so no printer outlives the connection it
            // was built for.
            manager.connection?.g()
            manager.printer = null
            manager.connection = null

            // No saved address means no device to look up; the old connection has already been
            // cleared.
            if (selectedDeviceAddress.isBlank()) {
                emit(DeviceState.DeviceNotFound)
                return
            }

            // Here the address must match exactly, unlike the case-insensitive staleness check
            // above.
            val connectionsList = ZMBluetoothConnections().a()
            val targetDevice = connectionsList?.firstOrNull {
                it.c.address == selectedDeviceAddress
            }

            if (targetDevice != null) {
                targetDevice.c?.name
                try {
                    // If this throws, the error is only printed and manager.connection stays null,
                    // which leads to the Failure branch below.
                    targetDevice.f()
                    manager.connection = targetDevice
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                emit(DeviceState.DeviceNotFound)
                return

            }
        }

        val currentConnection = manager.connection
        if (currentConnection == null) {
            emit(DeviceState.Failure)
            PartnerSettings.showAutoPrintFailureStrip = true
            return
        }

        // This runs on every print, for a reused connection as well as a new one; a throw ends in
        // Failure.
        try {
            currentConnection.f()
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DeviceState.Failure)
            PartnerSettings.showAutoPrintFailureStrip = true
            return
        }

        // A false result ends in Failure but leaves the connection and printer held for the next
        // attempt.
        if (!currentConnection.c()) {
            emit(DeviceState.Failure)
            PartnerSettings.showAutoPrintFailureStrip = true
            return
        }

        // The printer is built once and kept until a failure or a device change clears it.
        if (manager.printer == null) {
            manager.printer = EscPosPrinter(
                currentConnection, 203, 48f, 32
            )
        }

        try {
            manager.printer?.b(string)
            emit(DeviceState.Success)
            PartnerSettings.showAutoPrintFailureStrip = false
        } catch (e: Exception) {
            // After a print error, the printer's f is run through a.b() and nulled, then the
            // connection and printer are dropped, so the next call starts with a new device
            // lookup.
            l0.J("MerchantLogger", "Error occured", e)
            manager.printer?.let { p ->
                p.f?.let { commands ->
                    commands.a.b()
                    p.f = null
                }
            }
            manager.connection?.g()
            manager.printer = null
            manager.connection = null
            emit(DeviceState.Failure)
            PartnerSettings.showAutoPrintFailureStrip = true
        }
    }
}
