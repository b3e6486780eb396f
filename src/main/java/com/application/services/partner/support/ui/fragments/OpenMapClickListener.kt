/*
 * Opens the coordinates typed into the support form in the Google Maps app and records the tap.
 * Latitude is read from the inputName field and longitude from the inputPhone field. Both are
 * taken as raw text and placed unchanged into a geo URI.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.SupportFormBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class OpenMapClickListener(
    private val binding: SupportFormBinding,
    private val fragment: UpdateOutletNameLocationFragment
) : (View, View) -> Unit {
    /**
     * Opens the entered coordinates in Google Maps and logs the tap.
     */
    override fun invoke(p1: View, p2: View) {
        val latitude = (binding.inputName as SushiTextInputField).getEditText().text?.toString()
        val longitude = (binding.inputPhone as SushiTextInputField).getEditText().text?.toString()
        val locationName = AppContextHolder.mContext.resources.getString(R.string.selected_location)
        val gmmIntentUri =
            Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($locationName)")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Restricting the intent to the Maps package makes startActivity throw when that app is
        // not installed, and the catch below absorbs it.
        mapIntent.setPackage("com.google.android.apps.maps")

        try {
            fragment.activity?.startActivity(mapIntent)
        } catch (e: Exception) {
            l0.J("MerchantLogger", "Error occured", e)
        }
        AnalyticsEvent(
            "location_diy_view_on_google_maps_tap",
            arrayOf(
                "support_restaurant_name_address_edit_screen", AppPreferences2.getResId()
            )
        ).send()
    }
}
