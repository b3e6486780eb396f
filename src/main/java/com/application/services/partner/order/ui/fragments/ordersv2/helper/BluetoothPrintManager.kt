/*
 * Holds the Bluetooth connection and ESC/POS printer that printOrderFlow reuses between prints;
 * both are cleared to null on failure or device change.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.uikit.utils.GenericSingletonHolder
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection

class BluetoothPrintManager {
    var connection: BluetoothConnection? = null
    var printer: EscPosPrinter? = null

    /**
     * The companion hands BluetoothPrintManagerFactory to GenericSingletonHolder as its way of
     * creating instances.
     */
    companion object : GenericSingletonHolder<BluetoothPrintManager>(
        BluetoothPrintManagerFactory
    )
}
