/*
 * Click callback that closes the delete sub-category sheet with dismissAllowingStateLoss and
 * ignores both views it receives.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class DeleteSheetDismissClickListener(
  private val sheet: DeleteSubCategoryBottomSheet
) : (View, View) -> Unit {
  override fun invoke(p1: View, p2: View) {
    sheet.dismissAllowingStateLoss()
  }
}
