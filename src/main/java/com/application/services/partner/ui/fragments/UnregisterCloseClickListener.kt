/*
 * Acts as a two-view click handler that dismisses the given sheet even after state is saved, then
 * sends the cx_info_unregister_close analytics event tagged with AppPreferences2.getResId().
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

@Suppress("ktlint")
class UnregisterCloseClickListener(private val sheet: DisableCustomerInfoBottomSheet) :
    (View, View) -> Unit {
  override fun invoke(container: View, button: View) {
    sheet.dismissAllowingStateLoss()
    AnalyticsEvent("cx_info_unregister_close", arrayOf(AppPreferences2.getResId()))
      .send()
  }
}
