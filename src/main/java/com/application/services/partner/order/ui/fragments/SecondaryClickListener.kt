/*
 * Forwards a tap to the fragment's pull-to-refresh handling; both view arguments are ignored.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

class SecondaryClickListener(private val fragment: OrderFragment) : Lambda<Unit>(2), Function2<View, View, Unit> {
	override fun invoke(p1: View, p2: View) {
		fragment.onPullToRefresh()
	}
}
