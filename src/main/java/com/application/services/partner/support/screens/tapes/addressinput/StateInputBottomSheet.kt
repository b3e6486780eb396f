package com.application.services.partner.support.screens.tapes.addressinput

import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/** Sheet in which the address form's state is typed (the form's state field takes no keyboard). */
class StateInputBottomSheet : AddressFieldInputBottomSheet() {

    override fun getTargetField(fragment: SupportAddressInputFragment): SushiTextInputField? =
        fragment.binding?.stateInput

    companion object {
        const val TAG = "StateInputBottomSheet"
    }
}
