/*
 * Runs once the list is laid out: for sheets that are not TYPE_DYNAMIC it notifies a
 * BottomSheetDialogHost context and may fix the dialog height.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.bottomsheets.BottomSheetDialogHost

class BottomSheetDialogHeightUpdater(val sheet: BaseGenericBottomSheet) :  (RecyclerView)-> Unit {
    override fun invoke(it: RecyclerView) {
        if (sheet.sheetData?.type != BaseGenericBottomSheet.TYPE_DYNAMIC) {
            (sheet.context as? BottomSheetDialogHost)?.onContentLaidOut()
            // Height stays flexible when auto-scroll or compact layout is on; a null view model
            // counts as neither, so the height is fixed.
            if (!(sheet.viewModel?.autoScrollEnabled == true || sheet.viewModel?.isCompactLayout() == true)) {
                sheet.fixDialogHeight()
            }
        }
    }
}
