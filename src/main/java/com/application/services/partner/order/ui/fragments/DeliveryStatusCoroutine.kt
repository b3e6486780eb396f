/*
 * Wraps the fragment and data in a DeliveryStatusCallback and sends one status toggle request with
 * fixed arguments through SettingsManager.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.SettingsManager
import com.application.services.partner.data.model.order.DeliveryStatusRVData

suspend fun deliveryStatusCoroutine(fragment: NewOrdersListFragment, data: DeliveryStatusRVData?) {
	val callback = DeliveryStatusCallback(data, fragment)
	// The result reaches the callback.
	SettingsManager.toggleResStatus(1, "", 1, "", 0, 0, callback)
}
