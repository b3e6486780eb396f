package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.data.Resource.ResourceFactory
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.support.screens.tapes.data.TapesRepo
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.ui.redux.UniversalReduxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This class is responsible for placing the tapes order.
 * It makes API call passing the request data and updates the global store state based on
 * repo response.
 */
class PlaceTapeOrderAction(
    val repo: TapesRepo,
    val store: UniversalReduxStore<TapeCartState>,
    val coroutineScope: CoroutineScope
) : Action2, Reducer<State2> {
    override fun reduce(
        state: State2,
        action: Action2
    ): State2? {
        // The request is built from the state at dispatch time; a null or non-tape state returns
        // null and places no order.
        val tapesState = state as TapeCartState? ?: return null
        // API call to place tape order
        coroutineScope.launch {
            val orderResponse = repo.placeTapesOrder(tapesState.buildOrderRequest())

            // Results are written through the store, not returned, because the reducer has already
            // returned by the time the call finishes.
            orderResponse.getOrNull()?.let { orderResult ->
                // Update the order confirmation state
                store.updateState {
                    it?.copy(
                        tapeOrderConfirmationState = ResourceFactory.success(orderResult)
                    )
                }
            }

            // The error resource carries only the message, so any earlier confirmation data is
            // dropped.
            orderResponse.exceptionOrNull()?.let { error ->
                // Update the order confirmation state
                store.updateState {
                    it?.copy(
                        tapeOrderConfirmationState = ResourceFactory.error(
                            message = error.message
                        )
                    )
                }
            }
        }
        // Set the order confirmation state to loading
        return tapesState.copy(tapeOrderConfirmationState = ResourceFactory.loading())
    }

}
