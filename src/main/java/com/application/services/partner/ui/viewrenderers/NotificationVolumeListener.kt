/*
 * Handles user moves of the ring-volume seek bar. Each move sends an analytics event, stores the
 * value, plays a preview at that volume on the renderer's coroutine scope, updates the shown state
 * and asks the renderer's listener to refresh.
 */
package com.application.services.partner.ui.viewrenderers

import android.widget.SeekBar
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.NotificationPreferencesBinding
import com.application.services.partner.utils.AppPreferences2
import kotlinx.coroutines.launch

class NotificationVolumeListener(private val renderer: NotificationPreferenceRenderer, private val volumeState: OrderNotificationsRVData, private val binding: NotificationPreferencesBinding): SeekBar.OnSeekBarChangeListener {
	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
		// Changes made in code are ignored, so setting the bar's progress from saved state sends
		// no event and plays no sound.
		if(!fromUser)return
		AnalyticsEvent("notif_ring_volume_change", arrayOf(progress.toString(), AppPreferences2.resId)).send()
		AppPreferences2.putInt(progress, "ring_volume")
		renderer.coroutineScope.launch { playSound(binding, progress) }
		volumeState.currentVolume = progress
		renderer.listener?.onRefresh()
	}

	/**
	 * Touch start and stop need no handling.
	 */
	override fun onStartTrackingTouch(seekBar: SeekBar?) {}
	override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
