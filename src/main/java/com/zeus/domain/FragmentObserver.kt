package com.zeus.domain

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Routes one LiveData change to the fragment that [kind] names; [target] must be of that
 * fragment's type and the value of the type its LiveData holds:
 * 3 the generic form sheet ([GenericFormBottomSheet], its header data).
 */
class FragmentObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> {
                val sheet = target as GenericFormBottomSheet
                val header = value as GenericFormBottomSheetData.Header? ?: return
                ViewUtils2.setTextData(sheet.title, header.title)
                ViewUtils2.setTextData(sheet.subtitle, header.subtitle)
                sheet.rightButton?.setButtonData(header.rightButton)
                // A header without its own colour keeps the sheet's background.
                header.bgColor?.let { sheet.applyBackgroundColor(it) }
            }
        }
    }
}
