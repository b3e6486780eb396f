/*
 * Reducer function that copies a non-null cart state, resetting the confirmation result to a
 * successful empty value and raising a new confirmation event; null stays null.
 */
package com.application.services.partner.support.screens.tapes

import com.application.services.partner.data.Resource
import com.application.services.partner.utils.OneShotValue

object ResetOrderConfirmationLambda: Function1<TapeCartState?, TapeCartState?> {
    override fun invoke(old: TapeCartState?): TapeCartState? {
        return old?.copy(
            tapeOrderConfirmationState = Resource.success(null),
            orderConfirmationEvent = OneShotValue(Unit)
        )
    }
}
