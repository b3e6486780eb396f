/*
 * Shows the pair's dialog, if there is one, in the sheet's context. It then passes the same pair
 * to extraRiderSubmitCoroutine in a coroutine tied to the sheet's view lifecycle, so leaving the
 * view cancels the work.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.showDialog
import kotlinx.coroutines.launch

class ExtraRiderDialogObserver(
    private val sheet: ExtraRiderBottomSheetV2
) : Function1<Pair<DialogData?, Any?>?, Unit> {
    override fun invoke(pair: Pair<DialogData?, Any?>?) {
        pair?.first?.showDialog(sheet.requireContext())
        // The coroutine launches even when the pair is null, and the submit coroutine then
        // receives null.
        sheet.viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            extraRiderSubmitCoroutine(pair as Pair<DialogData, OrderItem>?, sheet)
        }
    }
}
