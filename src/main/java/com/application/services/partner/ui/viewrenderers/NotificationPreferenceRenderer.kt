/*
 * Renders the order-notification preferences row, which has a main switch, a ring-in-silent-mode
 * switch and a volume bar, from an OrderNotificationsRVData item. bindViewHolder first sets the
 * enabled state and colors through updateTextColors. It then sets the volume bar's range and
 * position and attaches fresh listeners for the bar and both switches; each listener gets this
 * renderer and the item, and the main switch's listener also gets the holder and binding.
 * createViewHolder inflates NotificationPreferencesBinding into a generic ViewBindingViewHolder,
 * and bindViewHolder relies on that binding type.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.NotificationPreferencesBinding
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlinx.coroutines.CoroutineScope

class NotificationPreferenceRenderer(
    val listener: ListEventListener?,
    val coroutineScope: CoroutineScope
) : ItemViewBinder<OrderNotificationsRVData, ViewBindingViewHolder<OrderNotificationsRVData>>(
    OrderNotificationsRVData::class.java
) {

    // The silent-mode switch and the volume bar follow the main switch; labels and icons are dimmed when it is off.
    fun updateTextColors(binding: NotificationPreferencesBinding, item: OrderNotificationsRVData) {
        binding.swRingInSilentMode.isEnabled = item.areOrderNotificationsEnabled
        binding.volumeSeekbar.isEnabled = item.areOrderNotificationsEnabled

        val textColorRes = if (item.areOrderNotificationsEnabled) R.color.textColorPrimary else R.color.textColorTertiaryVariant
        // The color is read through the application context held by AppContextHolder and its
        // theme, not through the row view's own context.
        val color = AppContextHolder.mContext.resources.getColor(textColorRes, AppContextHolder.mContext.theme)
        binding.tvRingSilent.setTextColor(color)
        binding.tvRingSilentDesc.setTextColor(color)
        binding.imgIconRing.setTextColor(color)
        binding.tvVolume.setTextColor(color)
        binding.imgIconVolume.setTextColor(color)
    }

    override fun bindViewHolder(item: OrderNotificationsRVData, holder: ViewBindingViewHolder<OrderNotificationsRVData>) {
        val preferenceItem = item as OrderNotificationsRVData
        // If the holder does not carry a NotificationPreferencesBinding, the method returns and
        // the row is left unbound.
        val binding = (holder as ViewBindingViewHolder<*>).binding as? NotificationPreferencesBinding ?: return
        updateTextColors(binding, preferenceItem)
        val maxVolume = preferenceItem.maxVolume
        binding.volumeSeekbar.apply {
            // The max has to be set before the progress, because SeekBar clamps progress to the
            // current max. For example, with an old max of 7, setting progress 12 first would
            // clamp it to 7 even though the new max is 15.
            max = maxVolume
            progress = preferenceItem.currentVolume
            // A new volume listener replaces the previous one on each bind, so it always refers to
            // the item bound now.
            setOnSeekBarChangeListener(NotificationVolumeListener(this@NotificationPreferenceRenderer, preferenceItem, binding))
        }

        // Listeners are detached while the stored state is restored so that it is not reported as a change.
        binding.swNotification.apply {
            setOnCheckedChangeListener(null)
            isChecked = preferenceItem.areOrderNotificationsEnabled
            setOnCheckedChangeListener(OrderNotificationToggleListener(this@NotificationPreferenceRenderer, holder, preferenceItem, binding))
        }

        binding.swRingInSilentMode.apply {
            setOnCheckedChangeListener(null)
            isChecked = preferenceItem.ringInSilentMode
            setOnCheckedChangeListener(CheckedChangeHandler2(1, preferenceItem, this@NotificationPreferenceRenderer))
        }
    }
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without being attached to the parent; RecyclerView adds it to the
        // parent itself.
        val binding = NotificationPreferencesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder<OrderNotificationsRVData>(binding)
    }
}
