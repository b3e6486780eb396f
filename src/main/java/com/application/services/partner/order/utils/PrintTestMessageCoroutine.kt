/*
 * Sends a fixed test message to the Bluetooth printer at a given address and reports the outcome
 * as a Resource stream: loading first, then error(data = false) or success(data = true). It
 * follows the same reconnect, connect, isConnected and send sequence as order printing on the
 * shared PrintOrderManager. Results also go out through sendTestPrintMetric.
 */
package com.application.services.partner.order.utils

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.ZMBluetoothConnections
import com.google.android.play.core.splitinstall.l0

internal class PrintTestMessageCoroutine(
    private val printManager: PrintOrderManager,
    private val address: String
) {
    suspend operator fun invoke(emittingLiveData: LiveDataScope<Resource<*>>) {
        emittingLiveData.emit(Resource.loading<Any?>())
        // There is no blank-address check here. If no paired device matches, hasPermission is null
        // and the null-connection branch below reports the error.
        if (printManager.bluetoothConnection?.device?.address.equals(
                address,
                ignoreCase = true
            ).not()
        ) {
            printManager.bluetoothConnection?.disconnect()
            printManager.printer = null
            printManager.bluetoothConnection = null
            val hasPermission = ZMBluetoothConnections().list.firstOrNull {
                it.device.address == address
            }
            // printerName is overwritten even when no device matched, and then becomes empty.
            printManager.printerName = hasPermission?.device?.name ?: ""
            try {
                hasPermission?.connect()
                printManager.bluetoothConnection = hasPermission
            } catch (e: Exception) {
                e.printStackTrace()
                // When connect throws, the assignment above is skipped and the connection stays
                // null. The branch below then emits the error without sending a second metric.
                PrintOrderManager.sendTestPrintMetric("failed", e.toString())
            }
        }


        if (printManager.bluetoothConnection == null) {
            // Of the early failures only this one raises the failure strip; the connect and
            // isConnected failures below leave it unchanged.
            PartnerSettings.setShowAutoPrintFailureStrip(true)
            emittingLiveData.emit(Resource.error(message = null, data = false))
            return
        } else {
            try {
                printManager.bluetoothConnection?.connect()
            } catch (e: Exception) {
                e.printStackTrace()
                emittingLiveData.emit(Resource.error(message = null, data = false))
                PrintOrderManager.sendTestPrintMetric("failed", e.toString())
                return
            }
        }

        if (printManager.bluetoothConnection?.isConnected != true) {
            emittingLiveData.emit(Resource.error(message = null, data = false))
            // The connection is non-null at this point, so the metric detail is the string
            // "false".
            PrintOrderManager.sendTestPrintMetric("failed", printManager.bluetoothConnection?.isConnected.toString())
            return
        }

        if (printManager.printer == null) {
            // The printer is created lazily as in order printing and is shared with it, so it
            // survives until a cleanup nulls it.
            printManager.printer = EscPosPrinter(printManager.bluetoothConnection, 203, 48f, 32)
        }
        try {

            printManager.printer?.b(
                StringBuilder().apply {
                    appendLine(
                        "[C]${
                            AppContextHolder.mContext.resources.getString(
                                R.string.printing_is_working_properly_test_msg
                            )
                        }"
                    )

                    PrintOrderManager.appendSeparator(this, endWithNewLine = true)
                }.toString()
            )
            // A successful test clears the failure strip that a failed order print may have
            // raised.
            PartnerSettings.setShowAutoPrintFailureStrip(false)
            emittingLiveData.emit(Resource.success(data = true))
            PrintOrderManager.sendTestPrintMetric("success", "")

        } catch (e: Exception) {
            logAndCleanUp(printManager, emittingLiveData, e)
            PrintOrderManager.sendTestPrintMetric("failed", e.toString())
        }
    }

    /**
     * Shared cleanup for print failures: it drops the printer and connection so the next call
     * reconnects, raises the failure strip and emits the error.
     */
    private suspend fun logAndCleanUp(
        printManager: PrintOrderManager,
        emittingLiveData: LiveDataScope<Resource<*>>,
        e: Exception
    ) {
        l0.J("MerchantLogger", "Error occured", e)
        printManager.printer?.disconnectPrinter()
        printManager.bluetoothConnection?.disconnect()
        printManager.printer = null
        printManager.bluetoothConnection = null

        PartnerSettings.setShowAutoPrintFailureStrip(true)
        emittingLiveData.emit(Resource.error(message = null, data = false))
    }
}
