/*
 * Closes the tag sheet, then passes the adapter's current list to the sheet's listener. With no
 * listener, the selection is dropped.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

internal class SaveTagsClickListener(private val sheet: MenuItemTagsSelectionBottomSheet)
  : Function2<View, View, Unit> {
  override fun invoke(p1: View, p2: View) {
    sheet.dismissAllowingStateLoss()
    val list = sheet.mAdapter.currentList
    sheet.listener?.onTagsSelected(list)
  }
}
