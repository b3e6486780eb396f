/*
 * Both views are ignored. Back is pressed only while the fragment has an activity.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View

class CropBackClick(
  private val fragment: PhotoCropFragment,
) : Function2<View, View, Unit> {
  override fun invoke(p1: View, p2: View) {
    fragment.activity?.onBackPressed()
  }
}
