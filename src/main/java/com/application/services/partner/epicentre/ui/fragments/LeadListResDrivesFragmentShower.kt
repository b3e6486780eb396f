/*
 * Shows a fragment: bottom sheet dialogs open on this fragment's child fragment manager, tagged
 * with their canonical class name, and any other fragment goes to showFragmentInActivity.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LeadListResDrivesFragmentShower(val fragment: LeadListResDrivesFragment) : Function1<Fragment, Unit> {
	override fun invoke(p1: Fragment) {
		if (p1 is BottomSheetDialogFragment) {
			p1.show(fragment.childFragmentManager, p1.javaClass.canonicalName)
		} else {
			fragment.showFragmentInActivity(p1)
		}
	}
}
