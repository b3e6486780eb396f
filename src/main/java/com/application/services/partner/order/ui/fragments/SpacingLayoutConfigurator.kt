/*
 * Layout config lambda that applies base spacing margins and center gravity; INSTANCE is a shared
 * one-argument copy for reuse.
 */
package com.application.services.partner.order.ui.fragments

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.uikit.utils.LayoutConfigData
import kotlin.jvm.internal.Lambda

class SpacingLayoutConfigurator(arity: Int) : Lambda<Unit>(arity), Function1<LayoutConfigData, Unit> {
	override fun invoke(layoutData: LayoutConfigData) {
		layoutData.setMargins(R.dimen.sushi_spacing_base)
		layoutData.gravity = Gravity.CENTER
	}

	companion object {
		val INSTANCE = SpacingLayoutConfigurator(1)
	}
}
