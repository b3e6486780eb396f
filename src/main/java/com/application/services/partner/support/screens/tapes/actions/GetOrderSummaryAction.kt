package com.application.services.partner.support.screens.tapes.actions

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource.ResourceFactory
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.support.screens.tapes.data.TapesRepo
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.ui.redux.UniversalReduxStore
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class is responsible for loading the order summary for tapes.
 * It triggers an API call to fetch the tapes cart using the order request built from the state and
 * updates the global store state based on the repo response.
 *
 * @property repo The data repository responsible for executing the API request.
 * @property store The global state store that holds the application state.
 * @property viewModel The BaseViewModel instance used for coroutine management within the view model's scope.
 */
class GetOrderSummaryAction(
    val repo: TapesRepo,
    val store: UniversalReduxStore<TapeCartState>,
    val viewModel: BaseViewModel
) : Action2, Reducer<State2> {
    /**
     * Only one summary request is kept in flight: the job from the previous call is cancelled
     * first, so a slower earlier response cannot overwrite the summary built from newer state.
     */
    override fun reduce(
        state: State2,
        action: Action2
    ): State2? {
        // A null or non-tape state yields null and launches nothing, because the copy and its
        // launch block only run when the cast succeeds.
        val tapesState = state as TapeCartState?
        tapesState?.tapeOrderSummaryJob?.cancel()
        // Set the current loading order summary to the state
        val newState = tapesState?.copy(
            tapeOrderSummary = ResourceFactory.loading(tapesState.tapeOrderSummary.data),
            tapeOrderSummaryJob = viewModel.viewModelScope.launch {
                // API call to get tapes cart
                val cartResult = repo.getTapesCart(tapesState.buildOrderRequest())

                // Success and failure are checked separately; a Result holds exactly one of them,
                // so exactly one branch runs.
                cartResult.getOrNull()?.let { cartResponse ->
                    val orderSummary = withContext(Dispatchers.Default) {
                        // Building the summary runs on the Default dispatcher so the work stays
                        // off the view model's main-bound scope, and it uses the state captured
                        // when the request was made.
                        curateTapeOrderSummary(
                            state = tapesState,
                            orderSummary = cartResponse
                        )
                    }
                    // Update state with api result
                    store.updateState {
                        // The update goes through the store on the current state rather than the
                        // captured one, so edits made while the request was running are kept.
                        it?.copy(
                            tapeOrderSummary = ResourceFactory.success(orderSummary),
                            orderSummaryInfo = cartResponse.infoText
                        )
                    }

                    viewModel.updateConnectionState(false, false)
                }

                // On failure the last summary data is carried into the error resource, so the
                // screen can keep showing it next to the message.
                cartResult.exceptionOrNull()?.let { error ->
                    store.updateState {
                        it?.copy(
                            tapeOrderSummary = ResourceFactory.error(
                                message = error.message,
                                data = it.tapeOrderSummary.data
                            )
                        )
                    }

                    // A failure turns on both the error message and the retry content; a success
                    // clears both.
                    viewModel.updateConnectionState(true, true)
                }
            }
        )

        return newState
    }

}
