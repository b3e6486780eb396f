/*
 * Shows a child fragment requested by the restaurant menu fragment. Bottom sheets go to the child
 * fragment manager as dialogs tagged with their class simple name. Any other fragment goes through
 * showFragmentInActivity.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class RestaurantChildFragmentShower(
  private val fragment: RestaurantMenuFragment
) : (Fragment) -> Unit {
  override fun invoke(childFragment: Fragment) {
    if (childFragment is BottomSheetDialogFragment) {
      childFragment.show(fragment.childFragmentManager, childFragment::class.java.simpleName)
    } else {
      if (childFragment is OOSTimingsFragment) {
        // For OOSTimingsFragment, the "OOS_request" result listener is registered on the
        // activity's fragment manager before the fragment is shown. It is tied to this fragment's
        // view lifecycle.
        fragment.activity?.supportFragmentManager?.setFragmentResultListener(
          "OOS_request",
          this@RestaurantChildFragmentShower.fragment.viewLifecycleOwner,
          this@RestaurantChildFragmentShower.fragment.resultListener
        )
      }
      fragment.showFragmentInActivity(childFragment)
    }
  }
}
