/*
 * Reducer function that copies a non-null cart state with a fresh edit-address one-shot event and
 * maps null to null.
 */
package com.application.services.partner.support.screens.tapes

import com.application.services.partner.utils.OneShotValue

object ResetCartStateLambda: Function1<TapeCartState?, TapeCartState?> {
    override fun invoke(old: TapeCartState?): TapeCartState? {
        return old?.copy(editAddressAction = OneShotValue(Unit))
    }
}
