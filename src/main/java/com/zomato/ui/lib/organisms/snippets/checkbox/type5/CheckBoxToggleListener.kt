/*
 * Handles a change in the checkbox's state by writing the new checked value into the bound snippet
 * data, firing a tap tracking event and notifying the view's interaction. The tracking list comes
 * from the checkbox data when it has a click action, and otherwise from the top container data.
 * Tracking is launched in GlobalScope on the Default dispatcher, so it runs outside the view's
 * lifecycle and does not hold up the callback.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.widget.CompoundButton

import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.init.AtomicLibUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CheckBoxToggleListener(
    val snippetData: CheckBoxSnippetType5Data,
    val checkBoxData: CheckBoxData,
    val view: CheckBoxSnippetType5View,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // apply returns checkBoxData itself, and setData passes in the snippet's own checkbox
        // data, so both names refer to the object updated here.
        val checkBoxData1 = checkBoxData.apply {
            snippetData.topContainerData?.checkBoxData?.isChecked = isChecked
        }

        if (checkBoxData1.clickActionData != null) {
            AtomicLibUtils.providers?.let { providers ->
                providers.onDestroy()
                // A null tracking list skips the event, and so does a null providers.
                checkBoxData1.trackingDataList?.let {
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it,
                            "tap",
                            null,
                            null))
                }
            }
        } else {
            AtomicLibUtils.providers?.let { providers ->
                providers.onDestroy()
                snippetData.topContainerData?.trackingDataList?.let {
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(it,
                            "tap",
                            null,
                            null))
                }
            }
        }
        // This runs even when nothing was tracked, so the host hears about every toggle with the
        // updated snippet data.
        view.interaction?.onZCheckBoxType5CheckboxToggled(snippetData)
    }
}
