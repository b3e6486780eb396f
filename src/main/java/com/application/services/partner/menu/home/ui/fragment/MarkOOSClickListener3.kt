/*
 * Handles the confirm tap on the mark-out-of-stock sheet. If the view model's booleanEventView is
 * true, it builds a confirmation dialog naming the item and shows it only while the fragment is
 * resumed; the dialog's continue button runs MarkOosClickListener. Otherwise it posts a query
 * string to the view model, whose observers move the flow on.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.string
import com.application.services.uikit.utils.stringFormatted
import java.util.Locale

class MarkOOSClickListener3(private val fragment: MarkOOSBottomSheetFragment): (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // With every variant selected (the select-all state) turning them off needs confirmation
        // first; otherwise the sheet moves straight to the out-of-stock timings.
        if (fragment.viewModel.booleanEventView.value == true){
            fragment.activity?.let {
                // Falls back to the localised word for "item", lowercased in the device locale,
                // when the menu response or its item details have no name.
                val itemName = fragment.viewModel.menuResponse?.itemDetails?.name ?: R.string.item.string().lowercase(Locale.getDefault())
                val msg = R.string.turn_off_all_variants_alert.stringFormatted(itemName)
                MaterialDialog(it, msg).apply {
                    setIcon(R.string.iconfont_power_off.string())
                    setPositiveButtonWithLambda(R.string.txt_continue.string(), MarkOosClickListener(fragment))
                    setNegativeButton(R.string.chat_dialog_negative.string())
                }.also {  dialog ->
                    if (fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        dialog.show()
                    }
                }
            }
        } else {
            // Setting the value notifies the queryLiveData observers synchronously, so this must
            // run on the main thread.
            fragment.viewModel.queryLiveData.value = "mark_item_oos"
        }
    }
}
