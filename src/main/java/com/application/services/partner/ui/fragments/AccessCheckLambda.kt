package com.application.services.partner.ui.fragments

// Retry callback for the sheet; the int argument is ignored
fun AccessCheckLambda(sheet: DisableCustomerInfoBottomSheet): (Int) -> Unit {
    // Calling this after the sheet's view is destroyed fails, since viewLifecycleOwner is read
    // inside.
    return {
        sheet.observeCustomerInfoAccess()
    }
}
