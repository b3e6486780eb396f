package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.application.services.partner.zmfeaturemenu.R as MenuR

/**
 * Dialog click listener for the "Delete" button.
 *
 * Deletes the selected sub-categories. On success it notifies the menu view model, shows a toast
 * and dismisses the sheet; on error it shows the error message.
 */
class DeleteSubCategoryOptionListener(
    private val sheet: DeleteSubCategoryBottomSheet
) : MaterialDialog.OnButtonClickListener {

    override fun onClick(which: Int) {
        // "Delete" text is passed as the tracking label
        sheet.trackDeleteConfirmClick(AppContextHolder.mContext.resources.getString(R.string.delete))
        // The confirm click is tracked before this check, so it is recorded even when no delete
        // view model exists and nothing is deleted.
        val viewModel = sheet.deleteViewModel ?: return

        val orderType = sheet.selectedModel?.orderType
        val subCategoryNames = sheet.getSelectedSubCategoryNames()

        // A new LiveData is observed per click, tied to the view lifecycle so updates stop once
        // the sheet's view is destroyed.
        viewModel.deleteMenuSubLevel(subCategoryNames, orderType)
            .observe(sheet.viewLifecycleOwner) { resource ->
                sheet.binding?.loadingView?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE
                    else View.GONE
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        // The menu view model is told of the change before dismissing, so the list
                        // can refresh.
                        sheet.viewModel?.dispatch(Pair(true, null))
                        sheet.context?.showShortToast(
                            AppContextHolder.mContext.resources.getString(MenuR.string.subcategory_deleted)
                        )
                        // State-loss-tolerant dismiss, since the result may arrive after the
                        // sheet's state was saved.
                        sheet.dismissAllowingStateLoss()
                    }
                    Resource.Status.ERROR -> {
                        // A null message shows as the text "null" here.
                        sheet.context?.showShortToast(resource.message.toString())
                    }
                }
            }
    }
}
