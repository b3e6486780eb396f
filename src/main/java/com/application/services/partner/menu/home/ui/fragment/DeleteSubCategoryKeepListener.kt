package com.application.services.partner.menu.home.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.R

/**
 * Dialog click listener for the "Keep" button.
 */
class DeleteSubCategoryKeepListener(
    private val sheet: DeleteSubCategoryBottomSheet
) : MaterialDialog.OnButtonClickListener {

    override fun onClick(which: Int) {
        // Dismisses first and tracks afterwards, so tracking still runs even though the sheet is
        // already closing.
        sheet.dismissAllowingStateLoss()
        // "Keep" text is passed as the tracking label
        sheet.trackDeleteConfirmClick(AppContextHolder.mContext.resources.getString(R.string.keep))
    }
}
