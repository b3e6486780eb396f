/*
 * Routes an activation error to the fragment's error display with an empty Bundle.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class CreditActivationErrorHandler(val fragment: CreditActivationFragment) : (HPError?) -> Unit {
  override fun invoke(p1: HPError?) {
    fragment.showError(Bundle(), p1)
  }

}
