/*
 * Creates a new, empty BluetoothPrintManager on each call, for the manager's companion holder.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

object BluetoothPrintManagerFactory : () -> BluetoothPrintManager {
    override fun invoke() = BluetoothPrintManager()
}
