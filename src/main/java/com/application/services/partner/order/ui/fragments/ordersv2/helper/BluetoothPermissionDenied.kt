package com.application.services.partner.order.ui.fragments.ordersv2.helper

/**
 * Run when the Bluetooth permissions stay denied: the helper tells the user.
 */
class BluetoothPermissionDenied(private val helper: BluetoothHelper) : () -> Unit {
    override fun invoke() {
        helper.onDenied()
    }
}
