/*
 * Passes an onboarding error to the fragment's showError together with an empty Bundle.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class CreditOnboardErrorBundleHandler(val fragment: CreditOnboardFragment) : (HPError?) -> Unit {
  override fun invoke(p1: HPError?) {
    fragment.showError(Bundle(), p1)
  }

}
