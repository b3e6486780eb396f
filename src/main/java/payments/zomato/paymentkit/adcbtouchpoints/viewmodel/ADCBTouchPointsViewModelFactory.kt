/*
 * Builds the touch-points view model with the SavedStateHandle the saved-state factory supplies,
 * passing the same payment request, card and repository to every instance it creates; no default
 * arguments are given.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import payments.zomato.paymentkit.adcbtouchpoints.repository.ADCBTouchPointsRepository
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class ADCBTouchPointsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val paymentRequest: PaymentRequest,
    private val card: ZCard,
    private val repo: ADCBTouchPointsRepository
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: androidx.lifecycle.SavedStateHandle
    ): T {
        // The requested modelClass is ignored and the result is cast unchecked, so this factory
        // only serves requests for ADCBTouchPointsViewModel.
        return ADCBTouchPointsViewModel(
            handle,
            paymentRequest,
            card,
            repo
        ) as T
    }
}
