/*
 * Saves the edited contact details. reduce returns the state with requestState set to loading. A
 * coroutine in the given scope then sends that loading copy to the repo and writes success or
 * error into the store.
 */
package com.application.services.partner.screens.editcontactdetails.action

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsRepo
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.ui.redux.UniversalReduxStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveDetailsAction(
    private val repo: EditContactDetailsRepo,
    private val store: UniversalReduxStore<EditContactDetailsState>,
    private val coroutineScope: CoroutineScope,
) : Action2, Reducer<State2> {
    override fun reduce(state: State2, action: Action2): State2? {
        val initialState = state as EditContactDetailsState?
        val updatedState = initialState?.copy(requestState = Resource.loading())
        coroutineScope.launch {
            // With a null state there is nothing to send, so the coroutine ends without calling
            // the repo.
            val updatedState = updatedState ?: return@launch
            // The result is written through store.updateState onto whatever state is current then,
            // so only requestState changes there; the error's message, possibly null, is passed
            // on.
            repo.updateDetails(updatedState).onSuccess { response ->
                store.updateState { it?.copy(requestState = Resource.success(response)) }
            }.onFailure { error ->
                store.updateState { it?.copy(requestState = Resource.error(error.message)) }
            }
        }
        return updatedState
    }
}
