/*
 * Reacts to login callback events on the no-outlet screen by toggling the fragment's loader and
 * sending analytics events. Start shows loaderContainer. Success and failure both hide it, and
 * success also syncs settings before sending auth_logout_success.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.zomato.loginkit.callbacks.LoginCallback

class NoOutletLoginCallback(private val fragment: NoOutletFoundFragment) : LoginCallback {

  override fun onFailure(reason: String?, code: String?) {
    val binding = fragment.binding
    val frameLayout = binding?.loaderContainer
    if (frameLayout != null) {
      frameLayout.visibility = View.GONE
    }
    // The failure parameters extend the success ones with the callback's code and reason, and
    // either of these may be null.
    val params = arrayOf("switch_outlet", AppPreferences2.resId, AppPreferences2.userId, code, reason)
    AnalyticsEvent("auth_logout_fail", params).send()
  }

  override fun onStart() {
    val binding = fragment.binding
    val frameLayout = binding?.loaderContainer
    if (frameLayout != null) {
      frameLayout.visibility = View.VISIBLE
    }
  }

  override fun onSuccess() {
    val binding = fragment.binding
    val frameLayout = binding?.loaderContainer
    if (frameLayout != null) {
      frameLayout.visibility = View.GONE
    }
    SettingsManager.syncSettings()
    val params = arrayOf("switch_outlet", AppPreferences2.resId, AppPreferences2.userId)
    AnalyticsEvent("auth_logout_success", params).send()
  }
}
