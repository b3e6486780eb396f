package com.elsavo.app.v2.carterror

import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import kotlinx.coroutines.launch

/**
 * The cart error screen's accept button was tapped: the accept runs on the view model's scope
 * (it locks the controls, re-adds the product and clears or reloads the errors).
 */
class StatusUpdateListener(private val activity: HPCartErrorActivityV2) :
    (HPCartAcceptItemView.CartAcceptStatus) -> Unit {

    override fun invoke(status: HPCartAcceptItemView.CartAcceptStatus) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            AcceptItemClickCoroutine(viewModel, status).execute()
        }
    }
}
