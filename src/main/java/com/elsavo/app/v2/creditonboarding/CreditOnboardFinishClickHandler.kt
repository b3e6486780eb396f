/*
 * Finishes the host activity when clicked, if the fragment is attached.
 */
package com.elsavo.app.v2.creditonboarding

import android.view.View

class CreditOnboardFinishClickHandler(val fragment: CreditOnboardFragment) : (View) -> Unit {
  override fun invoke(p1: View) {
    fragment.activity?.finish()
  }

}
