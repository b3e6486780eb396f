/*
 * Advances the edit-outlet name and location flow on a button tap, according to the view model's
 * current step. From address details, it either saves coordinates directly and observes the
 * result, or moves on to the FSSAI upload step. From the upload step, it builds a change summary,
 * submits it with the upload and logs the confirmation. From under_verification it goes back, and
 * any other step, including null, ignores the tap.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class UpdateOutletNameLocationClickHandler(
    val fragment: UpdateOutletNameLocationFragment
) : Function2<View, View, Unit> {
    override fun invoke(
        p1: View,
        p2: View
    ) {
        val viewModel = fragment.viewModel
        when (fragment.viewModel.currentStep.value) {
            "address_details" -> {
                val outletDetails = viewModel.outletDetails
                // Coordinates are saved directly only when auto update is enabled and the address is unchanged
                if (outletDetails?.isAutoLocationUpdateEnabled == true && viewModel.outletAddress == fragment.restaurant?.address)
                    // The returned LiveData is observed with the view lifecycle owner, so results
                    // stop arriving once the fragment's view is destroyed.
                    viewModel.runUpdateCoordinates(viewModel.latitude, viewModel.longitude)
                        .observe(fragment.viewLifecycleOwner,
                            UpdateOutletNameLocationFragment.ObserverAdapter(
                                OutletActionResultHandler(fragment)
                            )
                        )
                else
                    viewModel.currentStep.value = "upload_fssai_details"
            }

            "upload_fssai_details" -> {
                val binding = fragment.binding
                val contentBinding = binding?.contentBinding
                val contentView = contentBinding?.contentView
                // If the content view is not a SushiCheckBox, isChecked is null and the existing
                // FSSAI document line is left out.
                val checkBox = contentView as? SushiCheckBox
                val isChecked = checkBox?.isChecked
                val messageBuilder = StringBuilder()
                // The baseline here is AppPreferences.restaurant, while the analytics below
                // compare against fragment.restaurant. With no stored restaurant, the ticket
                // description stays empty.
                val restaurant = AppPreferences.restaurant
                if (restaurant != null) {
                    val outletNameChanged = restaurant.name != viewModel.outletName
                    val outletAddressChanged = restaurant.address != viewModel.outletAddress
                    val websiteUrlPresent = !viewModel.websiteUrl.isNullOrBlank()
                    // Coordinates are compared as strings, so a stored 28.5 against an entered
                    // "28.50" counts as changed.
                    val coordinatesChanged = !(viewModel.latitude == "${restaurant.latitude}"
                            && viewModel.longitude == "${restaurant.longitude}")
                    val changesSummaryItems = buildList {
                        if (outletNameChanged) add("name")
                        if (outletAddressChanged) add("address")
                        // A website URL alone also adds "location coordinates", though only a real
                        // coordinate change prints the coordinates line.
                        if (websiteUrlPresent || coordinatesChanged) add("location coordinates")
                    }
                    with (messageBuilder) {
                        // With the name and coordinates changed, this gives "CHANGES REQUIRED:
                        // name, location coordinates", a blank line, and then one line per changed
                        // field. With nothing changed, the header ends after the colon.
                        append("CHANGES REQUIRED: ${changesSummaryItems.joinToString()}")
                        append("\n\n")
                        if (outletNameChanged) append("Outlet’s name: ${viewModel.outletName}\n")
                        if (outletAddressChanged) append("Outlet’s address: ${viewModel.outletAddress}\n")
                        if (websiteUrlPresent) append("Outlet’s location url: ${viewModel.websiteUrl}\n")
                        if (coordinatesChanged) append("Outlet’s coordinates: ${viewModel.latitude + ", " + viewModel.longitude}\n")
                        // A null isChecked counts as unchecked.
                        if (isChecked == true) append("Existing FSSAI doc: ${restaurant.fssaiDocument}\n")
                    }
                }
                // The picked file (selectedUri / selectedFileName) is sent by uploadFile itself; the
                // support option id has no field in the ticket request.
                viewModel.uploadFile(
                    issue = "edit_outlet_name_address",
                    subject = "Edit outlet’s name & address",
                    subIssue = null,
                    ticketDesc = messageBuilder.toString(),
                    optionId = fragment.supportOptionId.value,
                )
                // Empty strings mark an unchanged name, address or coordinates, and the website
                // URL is passed as it is, possibly null. If fragment.restaurant is null, the
                // templates produce "null", so the coordinates are always reported.
                AnalyticsEvent(
                    eventName = "outlet_name_address_edit_confirm_tap",
                    tags = arrayOf(
                        AppPreferences.resId,
                        if (fragment.restaurant?.name != viewModel.outletName) viewModel.outletName else "",
                        if (fragment.restaurant?.address != viewModel.outletAddress) viewModel.outletAddress else "",
                        viewModel.websiteUrl,
                        if ("${fragment.restaurant?.latitude}" == viewModel.latitude
                            && "${fragment.restaurant?.longitude}" == viewModel.longitude
                        ) "" else viewModel.latitude + ", " + viewModel.longitude
                    )
                ).track()
            }

            "under_verification" -> {
                // Leaves the screen once the request is already under verification.
                fragment.activity?.onBackPressed()
            }

            else -> { }
        }
    }
}
