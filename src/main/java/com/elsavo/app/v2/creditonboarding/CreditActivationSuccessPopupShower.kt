/*
 * Shows the success popup built from a SuccessModalPopUp, passing null fields through when the
 * model is null, and hands its dismissal to CreditActivationSuccessCallback.
 */
package com.elsavo.app.v2.creditonboarding

import com.elsavo.app.v2.beans.SuccessModalPopUp
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup

class CreditActivationSuccessPopupShower(private val fragment: CreditActivationFragment) :
    (SuccessModalPopUp?) -> Unit {
  override fun invoke(t: SuccessModalPopUp?) {
    HPSuccessPopup.newInstance(data = HPSuccessPopup.SuccessPopupData(imageStr = t?.headerImage,
      descriptionText = t?.text,
      dismissCta = t?.dismissCTA), listener = CreditActivationSuccessCallback(fragment))
        .show(fragment.childFragmentManager, HPSuccessPopup.TAG)
  }

}
