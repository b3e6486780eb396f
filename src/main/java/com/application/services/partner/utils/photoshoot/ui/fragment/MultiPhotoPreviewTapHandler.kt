/*
 * Forwards the click to the fragment's handleTap, ignoring both views it receives.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View

class MultiPhotoPreviewTapHandler(
  private val fragment: MultiPhotoPreviewFragment,
) : Function2<View, View, Unit> {
  override fun invoke(p1: View, p2: View) {
    fragment.handleTap()
  }
}
