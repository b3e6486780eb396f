/*
 * Renders each EditTimeState emitted by the edit-time view model onto the fragment. A consumed
 * result event ends the screen: the result is handed back, analytics are sent and navigation goes
 * back. Otherwise the slot list, the add and save buttons and the total text are refreshed.
 * One-shot events can also open an overlap dialog or a save-confirmation dialog. Those dialogs
 * route their buttons to ClearAllConfirmHandler or SetDayOnClickHandler, which dispatch back into
 * the same store. That closes the loop from user choice to new state.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.screens.timings.edittime.action.SaveTimingAction
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showTitledDialog
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

class EditTimeStateObserver(private val fragment: EditTimeFragment) : (EditTimeState) -> Unit {
    override fun invoke(state: EditTimeState) {
        // When a result is present, nothing else in the state is rendered, because the screen is
        // about to close.
        val result = state.resultEvent.consume()
        if (result != null) {
            // The fragment result is set before the back press below, so a listener on
            // "result_edited_time" receives the bundle as this screen is left.
            fragment.activity?.supportFragmentManager?.setFragmentResult("result_edited_time", result)
            val viewModel = fragment.viewModel
            // The view model is flagged as having a pending update before it is torn down.
            viewModel.hasPendingUpdate = true
            val daySlotRVData = viewModel.fragmentData?.daySlotRVData
            // Analytics payload in this order: screen name, resId, userId, day title, service
            // type. The last two are null when fragmentData or its daySlotRVData is absent.
            val data =
                arrayOf(
                    "support_restaurant_timings_edit_screen",
                    PartnerSettings.resId,
                    PartnerSettings.userId,
                    daySlotRVData?.dayTitle,
                    daySlotRVData?.serviceType
                )
            AnalyticsEvent("save_timings_click", data).send()
            fragment.activity?.onBackPressed()
        } else {
            // apply returns the non-null list itself, so the run branch below is reached only when
            // timeSlots is empty.
            state.timeSlots.takeIf { it.isNotEmpty() }?.apply {
                fragment.adapter.submitList(this) {
                    // The scroll is posted from the submitList commit callback, so it runs after
                    // the diff is applied and the new size is laid out.
                    fragment.binding?.rvTimeSlots?.post {
                        fragment.binding?.rvTimeSlots?.smoothScrollToPosition(this.size)

                    }
                }
            } ?: run {
                // An empty slot list does not render an empty screen; it dispatches
                // SaveTimingAction with the current fragmentData, timingsUtils and markdownParser
                // instead.
                val viewModel = fragment.viewModel
                viewModel.store.dispatch(
                    SaveTimingAction(
                        true,
                        false,
                        viewModel.fragmentData,
                        viewModel.timingsUtils,
                        viewModel.markdownParser
                    )
                )
            }
            // The dialog is built only when the consumed overlap event is exactly true; null or
            // false skips it.
            state.overlappingEvent.consume()?.takeIf { it == true }?.let {
                MaterialDialog(
                    context = fragment.requireContext(),
                    subtitle = AppContextHolder.mContext.resources.getString(
                        com.application.services.partner.zmfeaturesupport.R.string.overlapping_timings_detected
                    )
                ).apply {
                    setPositiveButtonWithLambda(
                        ListUtils2.capitalizeFirst(AppContextHolder.mContext.resources.getString(R.string.text_yes)),
                        null,
                        ClearAllConfirmHandler(fragment)
                    )
                    setNegativeButton(
                        ListUtils2.capitalizeFirst(AppContextHolder.mContext.resources.getString(R.string.text_no))
                    )

                    // The dialog is shown only if the fragment is at least RESUMED; otherwise it
                    // is dropped, not deferred until later.
                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                        show()
                }
            }

            (fragment.binding?.ivLanguageOption as SushiButton?)?.apply {
                // The button bound to ivLanguageOption follows isAddTimeEnabled. It turns blue and
                // clickable when true, and takes the disabled text colour and becomes
                // non-clickable when false.
                val enableColor = state.isAddTimeEnabled
                this.setButtonColor(
                    AppContextHolder.mContext.resources.getColor(
                        if (enableColor) R.color.sushi_blue_500 else R.color.textColorDisabled,
                        AppContextHolder.mContext.theme
                    )
                )
                isClickable = enableColor
            }
            (fragment.binding?.ivMore as SushiButton?)?.apply {
                // The button bound to ivMore follows isSaveEnabled in the same way, but uses
                // colorTertiary for its disabled look.
                val enableColor = state.isSaveEnabled
                this.setButtonColor(
                    AppContextHolder.mContext.resources.getColor(
                        if (enableColor) R.color.sushi_blue_500 else R.color.colorTertiary,
                        AppContextHolder.mContext.theme
                    )
                )
                isClickable = enableColor
            }

            (fragment.binding?.ivClose as SushiTextView?)?.setTextOrHide(
                AppContextHolder.mContext.resources.getString(R.string.total_value, state.fullDurationText)
            )

            // The confirmation event destructures into a title and a subtitle. Yes-save runs
            // SetDayOnClickHandler, and autoDismiss is false, so the dialog is not closed
            // automatically on a tap.
            state.confirmationDialogEvent.consume()?.let { (message, day) ->
                fragment.showTitledDialog(
                    title = message,
                    cancelable = true,
                    subtitle = day,
                    autoDismiss = false,
                    positiveText = AppContextHolder.mContext.resources.getString(R.string.yes_save),
                    negativeText = AppContextHolder.mContext.resources.getString(R.string.cancel),
                    onPositive = SetDayOnClickHandler(fragment),
                    dialogHandler = Handler(Looper.getMainLooper()),
                )
            }
        }
    }
}
