package com.application.services.partner.base.approval.addetail

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

// Action callback that displays the given fragment — as a dialog if it is a DialogFragment,
// or through the host fragment otherwise.
internal class ShowFragmentAction(
  private val fragment: GrowthApprovalAdDetailFragment
) : (Fragment) -> Unit {
  // If the fragment is a DialogFragment, show it as a dialog;
  // otherwise let the host fragment show it.
  override fun invoke(target: Fragment) {
    // Dialogs are shown through the child fragment manager and tagged with their simple class
    // name, so repeated shows share one tag.
    if (target is DialogFragment) {
      target.show(fragment.childFragmentManager, target::class.java.simpleName)
    } else {
      // Non-dialog fragments go to the host's showFragmentInActivity instead.
      fragment.showFragmentInActivity(target)
    }
  }
}
