/*
 * Handles a tap on the add-meeting confirm control by reading the view model's current state once,
 * at tap time, and branching on the bottom button's enabled flag. An incomplete form gets its
 * fields highlighted and the recycler view scrolled toward the first failing row. A complete form
 * gets a confirmation dialog whose positive button hands the upload to ConfirmDialogAction. All
 * dialog text is read from the application context's resources, not the fragment's.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogButtonData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.scrollListNearbyDefaults
import com.application.services.partner.zmfeatureepicentre.R as EpicentreR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem

/**
 * Click handler of the confirm button:
 *   1. Fires the `meeting_confirm_tap` analytics event.
 *   2. If the form is not valid yet, has the view model highlight the
 *      unfilled fields and scrolls the first such row into view.
 *   3. Otherwise shows an "Are you sure?" dialog — on confirm,
 *      [ConfirmDialogAction] submits the form.
 */
class ConfirmMeetingClickListener(
    private val fragment: AddMeetingFragment
) : (View, View) -> Unit {

    /**
     * Neither View argument is read; the handler works only from the fragment's view model state
     * and binding.
     */
    override fun invoke(p1: View, p2: View) {
        val host=fragment
        val viewModel = host.viewModel
        AnalyticsEvent(
            "click_action",
            arrayOf(
                "meeting_confirm_tap",
                PartnerSettings.resId,
                "add_meeting_page"
            ),
        ).send()

        // A null flag counts as disabled, so the validation branch runs unless the flag is exactly
        // true.
        if (viewModel.state.value.isBottomButtonEnabled != true) {
            val formViewModel=host.viewModel
            formViewModel.launchHighlightUnselectedFieldsCoroutine()
            // Picks the first row that is a KeyedListItem reporting isValid() == false and skips
            // TextWithRightRadioModel rows. For example, rows [header, radio, invalid field] give
            // index 2. If no row matches, the index is null and nothing scrolls.
            val index = viewModel.state.value.uiList.withIndex().firstOrNull {
                val item=it.value
                if(item is TextWithRightRadioModel){
                    false
                }else{
                    if(item !is KeyedListItem){
                        false
                    }else{
                        item.isValid()==false
                    }
                }
            }?.index
            // The scroll is silently skipped when the binding or its recycler view is null.
            index?.let {
                fragment.
                binding?.recyclerView?.let { it1 ->
                    scrollListNearbyDefaults(
                        it1, it
                    )
                }
            }
        } else {
            // The strings come from AppContextHolder's context, so they follow that context's
            // configuration rather than the fragment's.
            val message = AppContextHolder.mContext.resources.getString(EpicentreR.string.are_you_sure_you_want_proceed)
            val negativeText = AppContextHolder.mContext.resources.getString(R.string.dismiss)
            val negative = DialogButtonData(text = negativeText)

            val positiveText = AppContextHolder.mContext.resources.getString(EpicentreR.string.yes_confirm)
            val positive = DialogButtonData(text = positiveText)

            // Only the positive button has an action, so the negative button just closes the
            // dialog; the 10000 ms default dismiss delay is passed even though autoClosable is
            // false.
            DialogData(
                title = message,
                subTitle = null,
                autoClosable = false,
                negativeBtn = negative,
                positiveBtn = positive
            ).showDialog(
                fragment.requireContext(),
                defaultDismissMillis = 10000L,
                onPositiveButtonClick = ConfirmDialogAction(fragment)
            )
        }
    }
}
