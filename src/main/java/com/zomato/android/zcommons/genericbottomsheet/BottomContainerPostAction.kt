/*
 * Ignores its argument and posts the sheet's updateBottomSheetLayout to run later on the bottom
 * container's queue.
 */
package com.zomato.android.zcommons.genericbottomsheet

class BottomContainerPostAction(private val sheet: BaseGenericBottomSheet): (Void?)-> Unit {
    override fun invoke(void: Void?) {
        sheet.bottomContainer.post(sheet::updateBottomSheetLayout)
    }
}
