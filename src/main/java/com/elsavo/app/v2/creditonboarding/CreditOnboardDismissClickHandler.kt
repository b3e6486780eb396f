/*
 * Closes the host activity on click; does nothing if already detached.
 */
package com.elsavo.app.v2.creditonboarding

import android.view.View

class CreditOnboardDismissClickHandler(val fragment: CreditOnboardFragment) : (View) -> Unit {
  override fun invoke(p1: View) {
    fragment.activity?.finish()
  }

}
