package com.application.services.partner.support.screens.tapes.addressinput

import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/** Sheet in which the address form's city is typed (the form's city field takes no keyboard). */
class CityInputBottomSheet : AddressFieldInputBottomSheet() {

    override fun getTargetField(fragment: SupportAddressInputFragment): SushiTextInputField? =
        fragment.binding?.cityInput

    companion object {
        const val TAG = "CityInputBottomSheet"
    }
}
