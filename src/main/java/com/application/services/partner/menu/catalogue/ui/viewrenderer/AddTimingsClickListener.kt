/*
 * Opens a time picker from an add-timings button: each debounced tap logs an analytics event, then
 * builds a new modal dropdown of the timeDurations labels anchored to the tapped button. The pick
 * is handled by TimeSlotPickerItemClickListener, which gets the same label array, the renderer,
 * the row's binding and holder, the tapped button and the popup so it can store the time and close
 * the window.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.model.ActiveSlotRVData
import com.application.services.partner.menu.databinding.CategoryEditActiveSlotsBinding
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class AddTimingsClickListener(
    val owner: ActiveSlotsRenderer,
    val binding: CategoryEditActiveSlotsBinding,
    val holder: ViewBindingViewHolder<ActiveSlotRVData>
) : DebouncedOnClickListener() {

    override fun onDebouncedClick(view: View) {
        AnalyticsEvent(
            "menu_add_timings_tap",
            arrayOf("menu_screen", PartnerSettings.getPrimaryTrackingValue(), PartnerSettings.getSecondaryTrackingValue())
        ).track()
        val appContext = AppContextHolder.mContext
        // Loaded through the app context; adapter and pick listener share this array, so a clicked
        // position indexes the same label in both.
        val timeSlots = appContext.resources.getStringArray(R.array.timeDurations)

        val popupWindow = ListPopupWindow(view.context).apply {
            isModal = true
            // A fixed height in pixels.
            height = 500
            setAdapter( ArrayAdapter(view.context, android.R.layout.simple_list_item_1, timeSlots) )
            anchorView = view
            setOnItemClickListener(TimeSlotPickerItemClickListener(
                timeSlots, owner, view, binding, this, holder
            ))
        }
        popupWindow.show()
    }
}

// The tap's tracking values: the restaurant and the user, as the timings screen's other events send them.
private fun PartnerSettings.getPrimaryTrackingValue(): String? = getResId()
private fun PartnerSettings.getSecondaryTrackingValue(): String? = getUserId()
