/*
 * Reload callback that restarts promo list loading in the view model's scope, returning null
 * without launching when the fragment has no view model.
 */
package com.application.services.partner.promos.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.promos.viewmodels.PromoInfoListDataLoader
import kotlinx.coroutines.launch

class PromoReloadAction(val fragment: PromoTypeFragment) : Function1<Int, Unit?> {
    override fun invoke(position: Int): Unit? {
        return fragment.viewModel?.let { viewModel ->
            viewModel.viewModelScope.launch(block = PromoInfoListDataLoader(viewModel, null))
            Unit
        }
    }
}
