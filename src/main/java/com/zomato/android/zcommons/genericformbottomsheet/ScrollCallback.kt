package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * After the sheet's list is laid out, reports impressions of the rows now visible, as the sheet
 * does when a scroll settles.
 */
class ScrollCallback(private val sheet: GenericFormBottomSheet) : () -> Unit {
    override fun invoke() {
        if (sheet.view == null) return
        sheet.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            notifyCompletelyVisibleItemCoroutine(sheet)
        }
    }
}
