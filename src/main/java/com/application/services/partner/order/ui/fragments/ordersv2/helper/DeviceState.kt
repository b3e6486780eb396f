/*
 * The four states a print flow emits; the controller maps them onto isPrinting.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

sealed interface DeviceState {
    data object Loading : DeviceState
    data object Success : DeviceState
    data object Failure : DeviceState
    data object DeviceNotFound : DeviceState
}
