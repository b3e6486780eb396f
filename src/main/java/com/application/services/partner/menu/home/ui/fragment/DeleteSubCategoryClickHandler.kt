/*
 * Click callback that asks for confirmation before sub-categories are deleted from the sheet. It
 * counts the adapter items that pass both SubCategoryFilter and MenuItemEnabledFilter, and picks
 * singular or plural wording from that count. It then shows a MaterialDialog whose delete button
 * runs DeleteSubCategoryOptionListener and whose keep button runs DeleteSubCategoryKeepListener,
 * both bound to the same sheet.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder.getString
import com.application.services.uikit.utils.AppContextHolder.getStringFormatted

class DeleteSubCategoryClickHandler(
  private val sheet: DeleteSubCategoryBottomSheet
) : (View, View) -> Unit {
  override fun invoke(p1: View, p2: View) {
    // Nothing is shown once the sheet has no activity, because the dialog is built on it.
    sheet.activity?.let { activity ->
      val ids = sheet.mAdapter.currentList
          .asSequence()
          .filter(DeleteSubCategoryBottomSheet.SubCategoryFilter)
          .filter(MenuItemEnabledFilter)
          .toList()
      // Only a count of exactly 1 gets the singular wording. A count of 0, or of 2 or more, falls
      // to the plural: for example, 3 items give the these and sub-categories pair.
      val categoriesStr = when (ids.size) {
        1 -> String.format("%s %s", getString(R.string.text_this), getString(R.string.sub_category))
        else -> String.format("%s %s", getString(R.string.text_these), getString(R.string.text_sub_categories))
      }
      // The same phrase fills both the title template and the message template.
      MaterialDialog(
          activity,
          getStringFormatted(R.string.are_you_sure_to_delete, categoriesStr),
          getStringFormatted(R.string.delete_sub_categories, categoriesStr)
      ).apply {
        setIcon(getString(com.application.services.partner.R.string.iconfont_delete))
        setPositiveButtonWithLambda(
            getString(com.application.services.partner.R.string.delete),
            DeleteSubCategoryOptionListener(sheet)
        )
        setNegativeButtonWithLambda(
            getString(com.application.services.partner.R.string.keep),
            DeleteSubCategoryKeepListener(sheet)
        )
      }.also {
        it.show()
      }
    }
  }
}
