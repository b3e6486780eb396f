package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.support.screens.tapes.TapeAddressData
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2

/**
 * This class is responsible for setting the address data for tapes screen.
 * It creates a copy of the state object and sets the address data.
 */
class SetAddressDataAction(val tapeAddressData: TapeAddressData?):
    Action2, Reducer<State2>{
    /**
     * Replaces the stored address, and a null argument clears it.
     */
    override fun reduce(
        state: State2,
        action: Action2
    ): State2? {
        // A null or non-tape state produces null instead of a new state.
        val tapesState = state as TapeCartState?
        return tapesState?.copy(
            addressData = tapeAddressData
        )
    }

}
