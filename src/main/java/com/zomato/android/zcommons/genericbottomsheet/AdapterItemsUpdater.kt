/*
 * Casts its argument to RvPayload, which throws for any other type, and dispatches it to the
 * sheet's adapter when one exists.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.android.zcommons.utils.dispatchRvPayloads

internal class AdapterItemsUpdater(val sheet: BaseGenericBottomSheet) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val rvUpdate = p1 as RvPayload
        sheet.adapter?.let { dispatchRvPayloads(listOf(rvUpdate), it) }
    }
}
