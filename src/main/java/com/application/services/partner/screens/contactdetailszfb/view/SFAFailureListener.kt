/*
 * Handles a task failure by passing the "SFAFragment" tag, a fixed message and the exception to
 * l0.J.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.splitinstall.l0

class SFAFailureListener(
  val fragment: SFAFragment,
) : OnFailureListener {
  override fun onFailure(exception: Exception) {
    l0.J("SFAFragment", "Error occured", exception)
  }
}
