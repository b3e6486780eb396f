/*
 * Handles socket connection states for the order screen: states 3 and 1 both refresh the empty
 * state, and other values do nothing. State 1 clears isTrackingComplaint so that the next state 3
 * counts as a reconnect.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.viewmodels.LoadState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Lambda

class SocketConnectionStateHandler(
	private val fragment: OrderFragment
) : Lambda<Unit>(1), Function1<Int?, Unit> {
	override fun invoke(socketConnectionState: Int?) {
		when (socketConnectionState) {
			// 3: socket is online again
			3 -> {
				// Runs once per drop, because the flag is set here, so repeated 3s neither log nor
				// refetch again.
				if (fragment.ordersViewModel?.isTrackingComplaint == false) {
					FirebaseCrashlytics.getInstance().log("Socket online after disconnected")
					fragment.ordersViewModel?.isTrackingComplaint = true
					if (FirebaseRemoteConfig.getInstance().getBoolean("should_refresh_orders_on_socket_reconnect")) {
						fragment.ordersViewModel?.fetchOrders(LoadState.AUTO_REFRESH)
					}
				}
				fragment.ordersViewModel?.updateEmptyState()
			}

			1 -> {
				fragment.ordersViewModel?.isTrackingComplaint = false

				fragment.ordersViewModel?.updateEmptyState()
			}
		}
	}
}
