package com.application.services.partner.order.ui.fragments.ordersv2.helper

/**
 * Wraps a BluetoothDevicesController's print step as a plain no-argument function so it can be
 * passed wherever a () -> Unit callback is expected.
 */
class PrintOrderReference(private val receiver: BluetoothDevicesController) : () -> Unit {
    override fun invoke() {
        receiver.collectDeviceState()
    }
}
