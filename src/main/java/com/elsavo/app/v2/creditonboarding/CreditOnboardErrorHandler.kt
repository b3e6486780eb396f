/*
 * Forwards an onboarding error, possibly null, straight to the fragment's handleError.
 */
package com.elsavo.app.v2.creditonboarding

import com.elsavo.app.v2.utilities.HPError

class CreditOnboardErrorHandler(val fragment: CreditOnboardFragment) : (HPError?) -> Unit {
  override fun invoke(p1: HPError?) {
    fragment.handleError(p1)

  }

}
