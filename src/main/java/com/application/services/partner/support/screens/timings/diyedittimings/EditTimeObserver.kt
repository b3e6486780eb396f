/*
 * Reacts to two streams of the timings fragment, chosen by branch. Branch 0 opens an
 * EditTimeFragment with the received data as a parcelable argument. Any other branch shows a green
 * tick dialog with the received text. That dialog closes after three seconds through a
 * DismissOrAttachmentRunnable in its dialog mode, and a RemoveDismissCallbackListenerAlt cancels
 * the pending close if the dialog is dismissed sooner.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragment
import com.application.services.partner.support.screens.timings.edittime.EditTimeFragmentData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder

class EditTimeObserver(
    private val fragment: DIYRestaurantTimingsFragment,
    private val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) { when (branch) {
            0 -> onChangedLive0(value as EditTimeFragmentData?)
            else -> onChangedLive1(value as String?)
        } }

    private fun onChangedLive0(it: EditTimeFragmentData?) {
        // Null data opens nothing.
        it?.let { data ->
            val editTimeFragment = EditTimeFragment().apply {
                arguments = Bundle().apply {
                    // The data travels under this exact key, so the side that reads the arguments
                    // must use the same string.
                    putParcelable("key_edit_time_data", data)
                }
            }
            (fragment.activity as? BaseActivity)?.showFragment(editTimeFragment)
        }
    }

    private fun onChangedLive1(it: String?) {
        // Null or blank text shows no dialog.
        it?.takeIf { it.isNotBlank() }?.let { display ->
            MaterialDialog(fragment.requireContext(), display).apply {
                setIcon(AppContextHolder.mContext.resources.getString(R.string.iconfont_tick_bold))
                setBackgroundColor(
                    AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme)
                )
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) show()
            }.also { dialog ->
                val dismissRunnable = DismissOrAttachmentRunnable(fragment, dialog, 0)
                dialog.setOnDismissListener(
                    RemoveDismissCallbackListenerAlt(fragment, dismissRunnable)
                )
                // Three seconds in milliseconds; the dismiss listener removes this callback if the
                // user closes the dialog first.
                fragment.handler.postDelayed(dismissRunnable, 3000)
            }
        }
    }
}
