package com.application.services.partner.order.ui.fragments.ordersv2.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Prints [text] on the saved Bluetooth printer: Loading, then the outcome (printOrderFlow). */
fun BluetoothPrintManager.printText(text: String?): Flow<DeviceState> = flow {
    printOrderFlow(text, this@printText)
}
