/*
 * ChangeObserver for secondary sheet content: caseId 0 passes the header to the sheet, and any
 * other caseId binds the second bottom button, hiding it when the value is null.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.utils.bindButton
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GenericBottomSheetSecondaryObserver(val sheet: BaseGenericBottomSheet, val caseId: Int): ChangeObserver<Any?> {

    /**
     * Called when changes in LiveData is observed
     *
     * @param argument Argument will have updated Object value.
     */
    override fun onChanged(argument: Any?) {
        when(caseId) {
            0 -> {
                val data = argument as GenericBottomSheetData.Header?
                fun BaseGenericBottomSheet.bindHeader(data: GenericBottomSheetData.Header?) = bindHeader(data)
                sheet.bindHeader(data)
            }
            else -> {
                val data = argument as ButtonData?
                fun BaseGenericBottomSheet.bindSecondaryButtonData(data: ButtonData?) {
                    if (data == null) {
                        bottomButton2.visibility = View.GONE
                        return
                    }
                    // Missing values default to a solid, large button.
                    data.type = data.type ?: "solid"
                    data.size = data.size ?: "large"
                    bindButton(data, bottomButton2)
                    com.zomato.android.zcommons.utils.bindButton(bottomButton2 as? ViewGroup, data)
                    // Recomputes the height right away, while the primary button's fix is queued
                    // with post.
                    fixDialogHeight()
                }
                sheet.bindSecondaryButtonData(data)
            }
        }
    }
}
