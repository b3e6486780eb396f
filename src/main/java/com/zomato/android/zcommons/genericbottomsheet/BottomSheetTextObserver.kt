/*
 * Routes one of two values to a bottom sheet, selected by kind: kind 0 binds the bottom text and
 * its alignment, and any other kind sets the dialog height ratio.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.Gravity
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.toGravity

class BottomSheetTextObserver(val sheet: BaseGenericBottomSheet, val kind: Int) : ChangeObserver<Any?> {

    override fun onChanged(res: Any?) {
        when (kind) {
            0 -> {
                val text = res as TextData3
                sheet.bottomText.bindTextData(text)
                // Text with no alignment is centred.
                sheet.bottomText.gravity = text.alignment?.toGravity() ?: Gravity.CENTER
            }
            else -> {
                // A null or 0.0 keeps the previous ratio, so a ratio cannot be reset to zero this
                // way.
                val h = res as Double?
                sheet.dialogHeightRatio = if (h == null || h == 0.0) sheet.dialogHeightRatio else h
            }
        }
    }

}
