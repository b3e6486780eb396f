/*
 * When the activation success popup is dismissed, sends the user on according to
 * ElsaVoManager.state: to HOME with the credit limit tab preselected, or to CREDIT_LIMIT with a
 * refresh, finishing the host activity.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.tabs.HPTabsInteractor
import com.elsavo.app.v2.utilities.ElsaVoManager

class CreditActivationSuccessCallback(val fragment: CreditActivationFragment) :
    HPSuccessPopup.DismissListener {
  override fun onDismiss() {
    // Any other state just leaves the popup closed with no redirect.
    when (ElsaVoManager.state) {
      is ElsaVoManager.ManagerState.ActiveManagerState -> {
        RedirectionController.redirect(fragment.requireActivity() as AppCompatActivity,
            RedirectionController.RedirectionRequest("HOME",
                args = arrayOf(Bundle().apply {
                  // The tab is identified by the simple class name of CreditLimitTab, so renaming
                  // that class changes the value sent.
                  putString("DEFAULT_TAB_VALUE",
                      HPTabsInteractor.Tab.CreditLimitTab::class.java.simpleName)
                })))
      }
      is ElsaVoManager.ManagerState.InactiveManagerState -> {
        RedirectionController.redirect(fragment.requireActivity() as AppCompatActivity,
            RedirectionController.RedirectionRequest("CREDIT_LIMIT", "refresh_home_page"))
        fragment.activity?.finish()
      }
      else -> Unit
    }
  }

}
