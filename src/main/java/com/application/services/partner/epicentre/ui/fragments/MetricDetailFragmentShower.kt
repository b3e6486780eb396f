/*
 * Shows a value only if it is a Fragment: bottom sheet dialogs open on the child fragment manager,
 * tagged with their simple class name, and others go through showFragmentInActivity.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MetricDetailFragmentShower(val fragment: MetricDetailFragment) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		if (p1 !is Fragment) return
		if (p1 is BottomSheetDialogFragment) {
			p1.show(fragment.childFragmentManager, p1.javaClass.simpleName)
		} else {
			fragment.showFragmentInActivity(p1)
		}
	}
}
