/*
 * Handles a row being checked in a dropdown's radio group. It plays haptic feedback on that row
 * and shows the chosen option's title in the dropdown's right title view. It then forwards the
 * option's click action to the dropdown's interaction, updates which option is selected, tracks
 * the tap and closes the popup.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import android.view.HapticFeedbackConstants
import android.widget.PopupWindow
import com.facebook.internal.security.SharedAppState
import com.zomato.sushilib.molecules.inputfields.RadioGroupView
import com.zomato.ui.atomiclib.atom.staticviews.bindText
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getActivity
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject

class DropdownSelectListener(
    private val radioGroup: RadioGroupView,
    private val dropdown: InteractiveSnippetType4View,
    private val dropdownObject: RadioDropdownObject,
    private val popupWindow: PopupWindow
) : RadioGroupView.OnItemCheckedListener {

    override fun onDropdownItemChecked(view: RadioGroupView, position: Int, isChecked: Boolean) {
        // Unchecked events are ignored, so only the newly chosen row drives any of this.
        if (isChecked) {
            radioGroup.getChildAt(position)?.performHapticFeedback(
                HapticFeedbackConstants.KEYBOARD_TAP
            )
            dropdown.rightContainerTitleView.bindText(ZTextData.create(
                13,
                getOrNull(position, dropdownObject.options)?.title
            ))
            dropdown.interaction?.onInteractiveSnippetType4DropdownClicked(getOrNull(position, dropdownObject.options)?.clickAction)
            // Clearing every option before marking the chosen one keeps at most one option
            // selected.
            dropdownObject.options?.forEach { it.isSelected = false }

            // Tap tracking for the chosen option
            SharedAppState.uiInitProvider?.getTracker()?.trackTap(getOrNull(position, dropdownObject.options))
            getOrNull(position, dropdownObject.options)?.isSelected = true
            // Dismissal waits 200 ms after the check and is skipped when the activity is finishing
            // or destroyed.
            dropdown.context.getActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                dropdown.postDelayed({ popupWindow.dismiss() }, 200)
            }
        }
    }
}
