/*
 * Listens for SharedPreferences changes and chooses its action by mode. Mode 0 treats target as a
 * TabsBaseFragment, and any other mode treats it as a StatusStripManager.
 */
package com.application.services.partner.ui.fragments

import android.content.SharedPreferences
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StatusStripManager

class PreferenceChangeListener(
    val target: Any,
    val mode: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when (mode) {
            0 -> {
                val handler = target as TabsBaseFragment

                // A res_id change marks the fragment for refresh only when the new value differs
                // from partnerId, so writing the same id again does nothing.
                if (key == "res_id") {
                    if (handler.partnerId != AppPreferences.getResId()) {
                        handler.pendingRefresh = true
                        handler.partnerId = AppPreferences.getResId()
                    }
                }

                return
            }

            else -> {
                val handler = target as StatusStripManager<*>

                // res_id refreshes the version strip, and either auto-print key refreshes the
                // auto-print strip. All other keys are ignored.
                when (key) {
                    "res_id" -> handler.updateVersionStrip()
                    "is_auto_print_kot_enabled", "show_auto_print_failure_strip" -> handler.updateAutoPrintStrip()
                    else -> {}
                }

                return
            }
        }
    }
}
