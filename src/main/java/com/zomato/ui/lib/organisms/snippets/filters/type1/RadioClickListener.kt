/*
 * Handles a tap on one radio button in a FilterType1View so that a single option stays selected.
 * Two Ref.ObjectRef boxes hold the last selected button and its item data. A tap on a different
 * button unchecks the old one, clears its isApplied, and checks the new one. It then reports the
 * click to the view's interaction along with the previous postKey, sends tap tracking, and moves
 * both refs to the new choice. The rightButton text is set to the tapped item's title on every
 * tap.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZRadioButton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class RadioClickListener(
        val lastSelectedRadioButton: Ref.ObjectRef<ZRadioButton?>,
        val radioButton: ZRadioButton,
        val radioView: FilterType1View,
        val radioItemData: FilterType1RadioItemData,
        val lastSelectedRadioItemData: Ref.ObjectRef<FilterType1RadioItemData?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when {
            lastSelectedRadioButton.element == null -> {
                radioButton.isChecked = true
                // Toggles isApplied: true becomes false, false becomes true, and null stays null.
                radioItemData.isApplied = radioItemData.isApplied?.let {
                    it.not()
                }
                val interaction = radioView.interaction
                // The refs are reassigned only after this call, so the key passed belongs to the
                // option selected before this tap.
                interaction?.onFilterType1RadioBoxClicked(radioItemData, lastSelectedRadioItemData.element?.postKey)
                // Tracking is sent only when SharedAppState.uiInitProvider is non-null and the item has tracking data; it
                // runs on Dispatchers.Default, off the main thread.
                SharedAppState.uiInitProvider?.let {
                    it.prepareTracking()
                    radioItemData.trackingDataList?.let {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                    }
                }
                lastSelectedRadioButton.element = radioButton
                lastSelectedRadioItemData.element = radioItemData
            }
            // A tap on the button that is already selected matches neither branch, so only the
            // rightButton text below changes.
            lastSelectedRadioButton.element != radioButton -> {
                // Unselect the previously selected option before selecting this one
                lastSelectedRadioButton.element?.isChecked = false
                // The previous item is set to false outright rather than toggled.
                lastSelectedRadioItemData.element?.isApplied = false
                radioButton.isChecked = true
                radioItemData.isApplied?.let {
                    radioItemData.isApplied = radioItemData.isApplied?.let {
                        it.not()
                    }
                }
                val interaction = radioView.interaction
                interaction?.onFilterType1RadioBoxClicked(radioItemData, lastSelectedRadioItemData.element?.postKey)
                SharedAppState.uiInitProvider?.let {
                    it.prepareTracking()
                    radioItemData.trackingDataList?.let {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                    }
                }
                lastSelectedRadioButton.element = radioButton
                lastSelectedRadioItemData.element = radioItemData
            }
        }
        radioView.rightButton?.text = radioItemData.titleData?.text
    }
}
