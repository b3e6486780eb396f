/*
 * Builds CardCVVViewModel from the card model, repository and application it holds, and passes in
 * the SavedStateHandle that the saved-state factory takes from the owner's registry; no default
 * arguments are given.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

class CardCVVViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val cardReCacheModel: CardRecacheModel,
    private val repo: CardCVVRepository,
    private val app: Application,
) :
    AbstractSavedStateViewModelFactory(
        owner,
        null,
    ) {
    /**
     * Ignores key and modelClass and always returns a CardCVVViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        return CardCVVViewModel(
            savedStateHandle = handle,
            repo = repo,
            cardReCacheModel = cardReCacheModel,
            app = app,
        )
            as T
    }
}
