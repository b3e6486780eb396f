/*
 * Shows a credit plans error through the fragment's showError with an empty Bundle.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import com.elsavo.app.v2.utilities.HPError

class CreditPlansErrorHandler(val fragment: CreditPlansFragment) : (HPError?) -> Unit {
  override fun invoke(p1: HPError?) {
    fragment.showError(Bundle(), p1)
  }

}
