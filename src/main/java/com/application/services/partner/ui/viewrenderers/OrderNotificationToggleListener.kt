/*
 * Reacts to the order-notification switch. Every change sends an analytics event with the new
 * state and AppPreferences.resId. Turning the switch off only hands the position and item to the
 * renderer's listener through onItemToggled. Turning it on writes the enabled flag to preferences,
 * marks the item enabled and recolours its texts right away. In both cases the listener is then
 * asked to refresh.
 */
package com.application.services.partner.ui.viewrenderers

import android.widget.CompoundButton
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.NotificationPreferencesBinding
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class OrderNotificationToggleListener(
    private val adapter: NotificationPreferenceRenderer,
    private val holder: ViewBindingViewHolder<*>,
    private val item: OrderNotificationsRVData,
    private val binding: NotificationPreferencesBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        AnalyticsEvent(
            "order_notif_toggle",
            isChecked.toString(), AppPreferences.resId
        ).send()
        // On switch-off nothing is changed here: the item, the preference and the text colours are
        // left for the listener to handle.
        if (!isChecked) {
            adapter.listener?.onItemToggled(
                holder.adapterPosition,
                item
            )
        } else {
            AppPreferences.putBoolean("order_notifications_enabled", true)
            item.areOrderNotificationsEnabled = true
            adapter.updateTextColors(
                binding,
                item
            )
        }
        adapter.listener?.onRefresh()
    }
}
