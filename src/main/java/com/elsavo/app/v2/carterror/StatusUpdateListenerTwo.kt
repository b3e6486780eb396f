package com.elsavo.app.v2.carterror

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import kotlinx.coroutines.launch

/**
 * The cart error screen's remove button reported a status: the removal runs on the view model's
 * scope, as the accept does in [StatusUpdateListener].
 */
class StatusUpdateListenerTwo(private val activity: HPCartErrorActivityV2) :
    (HPCartRemoveItemView.Status) -> Unit {

    override fun invoke(status: HPCartRemoveItemView.Status) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            RemoveItemClickCoroutine(viewModel, status).execute()
        }
    }
}
