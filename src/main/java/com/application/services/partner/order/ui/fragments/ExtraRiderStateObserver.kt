/*
 * Reacts to a nullable message from the extra-rider sheet by toggling its content, updating its
 * empty-state view and removing the updated order.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.order.viewmodels.ExtraRiderBottomSheetStateV2
import kotlin.jvm.internal.Lambda

class ExtraRiderStateObserver(private val sheet: ExtraRiderBottomSheetV2) : Lambda<Unit>(1),
    Function1<Int?, Unit> {
    override fun invoke(value: Int?) {
        val message = value
        // Content shows only when there is no message and the UI state is not loading. For
        // example, null with isLoading false gives VISIBLE, while any message gives GONE.
        sheet.binding?.contentGroup?.visibility =
            if (message == null && !(sheet.viewModel.stateHolder.uiState.value as ExtraRiderBottomSheetStateV2).isLoading) View.VISIBLE else View.GONE
        sheet.binding?.noContentView?.updateContent(message) {
            sheet.handleNoContentViewButtonClick()
        }
        sheet.removeUpdatedOrder(sheet.binding?.rootView)
    }
}
