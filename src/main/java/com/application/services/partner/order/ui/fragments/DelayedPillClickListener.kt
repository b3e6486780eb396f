/*
 * On a tap of the delayed-order pill, sends an analytics event with the getResId value and the
 * current order count, then opens DelayedOrderListBottomSheet through the fragment.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import kotlin.jvm.internal.Lambda

class DelayedPillClickListener(private val fragment: OrderFragment) : Lambda<Unit>(2), Function2<View, View, Unit> {
	override fun invoke(p1: View, p2: View) {
		AnalyticsEvent("delayed_order_pill_tap", arrayOf(AppPreferences2.getResId(), fragment.ordersViewModel?.itemsLiveData?.value!!.size.toString())).send()
		fragment.showDialog(DelayedOrderListBottomSheet())
	}
}
