/*
 * Click callback that closes the photo picker sheet with dismissAllowingStateLoss and ignores both
 * views.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class PhotoPickerDismissClickListener2(
  private val sheet: PhotoPickerBottomSheet
) : (View, View) -> Unit {
  override fun invoke(p1: View, p2: View) {
    sheet.dismissAllowingStateLoss()
  }
}
