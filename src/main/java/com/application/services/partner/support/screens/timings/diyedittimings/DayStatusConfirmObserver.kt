/*
 * Shows the confirmation and message dialogs for one of two streams, chosen by the branch given at
 * construction. In branch 0 a checked day toggle launches the view model's slot toggle on a
 * background dispatcher, and an unchecked one asks first in a dialog whose Yes button calls back
 * into the fragment. Any other branch shows a red message dialog that closes itself after three
 * seconds. A DismissDialogRunnable posted on the fragment's handler does the closing, and a
 * RemoveDismissCallbackListener cancels that post if the dialog is dismissed sooner.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.TimingsEvent
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class DayStatusConfirmObserver(
    private val fragment: DIYRestaurantTimingsFragment,
    private val branch: Int
) : Observer<Any?> {
    /**
     * The value is cast to the type its branch expects, so a mismatched or null value throws here.
     */
    override fun onChanged(value: Any?) { when (branch) {
            0 -> onChangedEvent0(value as TimingsEvent.DaySlotAction)
            else -> onChangedLive1(value as String)
        } }

    private fun onChangedEvent0(it: TimingsEvent.DaySlotAction) {
        if (it.isChecked) {
            fragment.viewModel?.let { viewModel ->
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    // Dispatchers.Default keeps the toggle work off the main thread; no dialog is
                    // shown for a checked toggle.
                    viewModel.ToggleTimeSlotCoroutine()
                }
            }
        } else {
            val messageToShow = if (it.isChecked) com.application.services.partner.zmfeaturesupport.R.string.do_you_want_to_open_your_restaurant
                else com.application.services.partner.zmfeaturesupport.R.string.do_you_want_to_keep_your_restaurant_closed_on
            // Formats the chosen string with the day's title, passed through
            // StringUtils.nullToEmpty.
            val message =
                AppContextHolder.mContext.resources.getString(
                    messageToShow, StringUtils.nullToEmpty(it.daySlot?.dayTitle)
                )
            val color = if (it.isChecked) R.color.sushi_green_500 else R.color.sushi_red_500

            MaterialDialog(fragment.requireContext(), message).apply {
                setIcon(AppContextHolder.mContext.resources.getString(R.string.iconfont_logout))
                setBackgroundColor(
                    color.let {
                        AppContextHolder.mContext.resources.getColor(
                            it,
                            AppContextHolder.mContext.theme
                        )
                    }
                )
                // The label is lowercased with the default locale and then given a capital first
                // letter, so "YES" becomes "Yes".
                setPositiveButtonWithLambda(
                    (AppContextHolder.mContext.resources.getString(R.string.text_yes).lowercase(Locale.getDefault())).replaceFirstChar { c -> c.uppercase() },
                    null
                ) {
                    // Only the Yes button turns the toggle on through the fragment; No just closes
                    // the dialog.
                    fragment.actionTimeToggleOn()
                }
                setNegativeButton(
                    (AppContextHolder.mContext.resources.getString(R.string.text_no).lowercase(Locale.getDefault())).replaceFirstChar { c -> c.uppercase() }
                )
                // A dialog built while the fragment is not resumed is never shown.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) show()
            }
        }

    }

    private fun onChangedLive1(message: String) {
        MaterialDialog(fragment.requireContext(), message).apply {
            setIcon(AppContextHolder.mContext.resources.getString(R.string.iconfont_logout))
            setBackgroundColor(
                AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_red_500,
                    AppContextHolder.mContext.theme
                )
            )
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) show()
        }.also { dialog ->
            val dismissRunnable = DismissDialogRunnable(fragment, dialog)
            // Removes the pending auto-dismiss when the dialog closes first, so the runnable does
            // not fire later against it.
            dialog.setOnDismissListener(
                RemoveDismissCallbackListener(fragment, dismissRunnable)
            )
            // The delay is in milliseconds: three seconds.
            fragment.handler.postDelayed(dismissRunnable, 3000)
        }
    }
}
