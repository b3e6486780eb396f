/*
 * Handles a tap on one radio option in a dropdown popup. It makes that option the only selected
 * one and copies the option's title, plus the tapped row's text colour, onto the snippet's
 * dropdown label. It stores the option id on the snippet data and reports the change through the
 * snippet's interaction. It may launch tap tracking on the Default dispatcher, then dismisses the
 * popup only while the hosting activity is still alive.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.view.View
import android.widget.PopupWindow
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RadioItemClickListener(
    private val dropdownObject: RadioDropdownObject,
    private val radioItem: RadioItem,
    private val snippetView: ZV3ImageTextSnippetType25View,
    private val dropdownItem: ZTextView,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clearing every option first keeps the selection single. When options is null, this item
        // is simply marked selected.
        dropdownObject.options?.forEach { option -> option.isSelected = false }
        radioItem.isSelected = true
        snippetView.dropdownView?.text = radioItem.title?.text
        snippetView.dropdownView?.setTextColor(dropdownItem.currentTextColor)
        // The id is written before the callback below, so the listener receives data that already
        // carries the newly chosen option's id.
        snippetView.snippetData?.id = radioItem.id
        snippetView.interaction?.onZV3ImageTextSnippetType25Clicked(snippetView.snippetData)

        // Tap tracking only runs when a tracking provider has been set up
        com.facebook.internal.security.SharedAppState.uiInitProvider?.let { trackingProvider ->
            trackingProvider.prepareTracking()
            radioItem.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
        // A null activity from the context skips the dismiss, as does an activity that is
        // finishing or destroyed.
        snippetView.let {
            ViewUtils2.getActivityFromContext(it.context)
        }?.let { activity ->
            if (!activity.isFinishing and !activity.isDestroyed) {
                popupWindow.dismiss()
            }
        }
    }
}
