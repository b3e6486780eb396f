/*
 * Reacts only to the boot-completed broadcast by passing the context to
 * SettingsManager.startServiceOrReconnectSocket; any other action delivered here is ignored.
 */
package com.application.services.partner.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.application.services.partner.SettingsManager

class BootCompleteReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
      SettingsManager.startServiceOrReconnectSocket(context)
    }
  }
}
