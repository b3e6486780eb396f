package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.app.Activity
import android.view.HapticFeedbackConstants
import android.widget.PopupWindow
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.sushilib.molecules.inputfields.RadioGroupView
import com.zomato.ui.atomiclib.utils.ViewUtils2.getActivity
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles a check in the dropdown's radio group: it forwards the option's click action, sends tap
 * tracking, updates the selection and closes the popup.
 */
class DropdownCheckListener(
    val dropdownObject: RadioDropdownObject,
    val radioGroup: RadioGroupView,
    val snippetView: InteractiveSnippetViewType3,
    val popupWindow: PopupWindow
) : RadioGroupView.OnRadioItemCheckedListener {

    /**
     * This method is triggered when an item in the radio group is checked.
     * It updates the snippet's UI and handles actions associated with the selected item.
     *
     * @param radioGroup The radio group view where the check event occurred.
     * @param id The position of the checked radio item.
     * @param isChecked Indicates whether the item is checked or not.
     */
    override fun onRadioItemChecked(
        radioGroup: RadioGroupView,
        id: Int,
        isChecked: Boolean
    ) {
        val checkedItem = getOrNull(id, dropdownObject.options)
        // Unchecks and items whose isDisabled is true are skipped. A null item still passes this
        // check.
        if(isChecked && checkedItem?.isDisabled != true) {

            this.radioGroup.getChildAt(id)?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            checkedItem?.clickAction?.let { snippetView.interaction?.onInteractiveSnippetType3DropdownClicked(it) }

            com.facebook.internal.security.SharedAppState.uiInitProvider?.let { analytics ->
                analytics.getTracker()
                // Tap tracking is sent only when the checked item has a tracking list.
                checkedItem?.trackingDataList?.let {trackingDataList ->
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                }
            }

            // update the title and selection locally unless the dropdown asks to keep them unchanged
            if(snippetView.data?.radioDropdownObject?.shouldNotUpdateSelection != true) {
                snippetView.title?.text = checkedItem?.title?.text
                // Clears every option before marking the checked one, so at most one option stays
                // selected.
                dropdownObject.options?.forEach { it.isSelected = false }
                checkedItem?.isSelected = true
            }

            // dismiss the popup only while the activity is still alive
            val activity: Activity? = getActivity(snippetView.context)
            // The popup is not dismissed from here once the activity is finishing or destroyed.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The popup closes 200 ms after the check instead of at once.
                snippetView.postDelayed(DismissPopupRunnable(popupWindow), 200)
            }
        }
    }

    /**
     * Runnable here is responsible for dismissing [PopupWindow]
     */
    class DismissPopupRunnable(private val popupWindow: PopupWindow) : Runnable {
        override fun run() {
            popupWindow.dismiss()
        }
    }

}
