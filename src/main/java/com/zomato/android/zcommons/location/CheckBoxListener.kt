/*
 * Keeps a checkbox's data model in step with its widget and forwards the toggle, choosing how to
 * read owner and payload from the mode flag. Mode 0 reads them as an info-container snippet and a
 * LocationViewHolder, may send tap tracking, and then calls the holder listener's onButtonClicked.
 * Any other mode reads them as a timeline view and its data, then tells that view's listener.
 */
package com.zomato.android.zcommons.location

import android.widget.CompoundButton
import com.application.services.partner.atomic.sendTrackingEvents
import com.facebook.internal.security.SharedAppState
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CheckBoxListener(val checkBoxData: CheckBoxData, val owner: Any, val payload: Any, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException when owner and payload do not match the
                // mode; for example, mode 0 with a TimelineType3View owner fails here.
                val snippetData = owner as BottomStickySnippetData.InfoContainerV2
                val viewHolder = payload as LocationViewHolder
                checkBoxData.isChecked = isChecked
                // Tracking is sent only when the checkbox has click action data, a UI init
                // provider exists and the snippet has a tracking list. The listener below is
                // called either way.
                checkBoxData.clickActionData?.let {
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.getTracker()
                        snippetData.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                sendTrackingEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
                viewHolder.listener?.onButtonClicked()
            }
            else -> {
                val snippetData = owner as TimelineType3View
                val timelineData = payload as TimelineData
                checkBoxData.isChecked = isChecked
                snippetData.listener?.onTimelineType3CheckBoxClicked(timelineData, snippetData.snippetData)
            }
        }
    }
}
