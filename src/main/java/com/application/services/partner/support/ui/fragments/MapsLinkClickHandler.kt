/*
 * On a click, takes the first web address found in the form's text field and tries to open it with
 * a view intent. It then sends a tap analytics event with the screen name and
 * AppPreferences2.res_id.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.SupportFormBinding
import com.application.services.partner.utils.AppPreferences2
import com.google.android.play.core.splitinstall.l0

class MapsLinkClickHandler(
    private val binding: SupportFormBinding,
    private val fragment: UpdateOutletNameLocationFragment
) : Function2<View, View?, Unit> {
    override fun invoke(view: View, clickView: View?) {
        val editText = binding.inputEmail.editText?.text
        if (editText != null) {
            val string = editText.toString()
            if (string != null) {
                // Opens the first web link found in the field, if any
                val pattern = Patterns.WEB_URL.matcher(string)
                val url = if (pattern.find()) pattern.group() else ""
                val browserIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
                // Any exception from starting the activity, such as no app handling the intent, is
                // logged and swallowed, so the analytics event below still fires.
                try {
                    fragment.activity?.startActivity(browserIntent)
                } catch (ex: Exception) {
                    l0.J("MerchantLogger", "Error occured", ex)
                }
            }
        }
        // Sent on every click, whether or not a link was found or opened.
        val screenName = arrayOf(
            "support_restaurant_name_address_edit_screen",
            AppPreferences2.res_id
        )
        AnalyticsEvent("location_diy_view_link_on_google_maps_tap", *screenName).send()
    }
}
