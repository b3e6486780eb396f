/*
 * On click, resets the coordinate inputs to the stored restaurant location and writes them into
 * the form's two text fields. It then reloads the coordinates and moves the map camera to the
 * marker, and both views passed in are ignored.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.databinding.SupportFormBinding
import com.application.services.partner.utils.AppPreferences
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class OutletLocationClickHandler(
    private val outletNameLocationFragment: UpdateOutletNameLocationFragment,
    private val outletBinding: SupportFormBinding
) : (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        with(UpdateOutletNameLocationFragment) {
            with(outletNameLocationFragment) {
                // With no stored restaurant, the previous inputs are kept and written back
                // unchanged.
                AppPreferences.restaurant?.let { restaurant ->
                    viewModel.latitudeInput = restaurant.latitude.toString()
                    viewModel.longitudeInput = restaurant.longitude.toString()
                }
                // The fields named inputName and inputPhone receive latitude and longitude. Both
                // must be SushiTextInputField instances, or the cast throws.
                with(outletBinding) {
                    (inputName as SushiTextInputField).editText.setText(viewModel.latitudeInput)
                    (inputPhone as SushiTextInputField).editText.setText(viewModel.longitudeInput)
                }
                loadRestaurantCoordinates()
                moveCameraToMarker(true)
            }
        }
    }
}
