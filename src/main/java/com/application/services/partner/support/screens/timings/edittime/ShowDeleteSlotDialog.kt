/*
 * Takes a pair of a zero-based slot index and the total slot count, and shows a delete
 * confirmation dialog. The positive button deletes that slot through DeleteSlotHandler.
 */
package com.application.services.partner.support.screens.timings.edittime

import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder

class ShowDeleteSlotDialog(private val fragment: EditTimeFragment) :
    (Pair<Int, Int>) -> Unit {
    override fun invoke(data: Pair<Int, Int>) {
        val (index, totalSlot) = data
        // With one slot left, the delete-all warning is shown. Otherwise the slot is named
        // one-based, so the pair (2, 5) asks about slot no 3.
        val message = if (totalSlot == 1) {
            AppContextHolder.mContext.resources.getString(
                com.application.services.partner.zmfeaturesupport.R.string.delete_all_time_slot_warning
            )
        } else {
            AppContextHolder.mContext.resources.getString(
                com.application.services.partner.zmfeaturesupport.R.string.are_you_sure_you_want_to_delete_slot_no,
                index + 1
            )
        }
        MaterialDialog(
            context = fragment.requireContext(),
            title = message
        ).apply {
            setIcon(
                iconName = AppContextHolder.mContext.resources.getString(R.string.iconfont_delete)
            )
            setPositiveButtonWithLambda(
                AppContextHolder.mContext.resources.getString(R.string.delete),
                null,
                DeleteSlotHandler(fragment, index)
            )
            setNegativeButton(AppContextHolder.mContext.resources.getString(R.string.keep))
            // The dialog is shown only when the fragment is at least RESUMED; otherwise the
            // request is silently dropped.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                show()
        }
    }
}
