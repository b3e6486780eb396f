/*
 * Keeps the chat tab's badge in step with the has_unread_kam_mx_chats setting, reacting to no
 * other key.
 */
package com.application.services.partner.epicentre

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import com.application.services.partner.utils.PartnerSettings

internal class EpicentrePreferenceListener(
    private val activity: EpicentreActivity,
): SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key == null) return
        when (key) {
            "has_unread_kam_mx_chats" -> {
                // Changes arriving while the activity is below RESUMED are ignored and not
                // replayed here.
                if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    // The badge index comes from the tab provider's key map; if that tab is absent
                    // nothing changes. The value is read through PartnerSettings rather than from
                    // the prefs argument.
                    activity.viewModel.tabFragmentProvider.indexByKey["epicentre-kam-chat"]?.let { tabIndex ->
                        when (PartnerSettings.getBoolean("has_unread_kam_mx_chats", false)) {
                            true -> activity.binding?.bottomNavigation?.getOrCreateBadge(tabIndex)
                            false -> activity.binding?.bottomNavigation?.removeBadge(tabIndex)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
