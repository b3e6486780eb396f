package com.elsavo.app.v2.exotel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlinx.coroutines.launch

/**
 * Masked calls to customer support (Exotel): the call request goes out on the view model's
 * ioDispatcher, and the answer's action comes back on [orderMediatorLiveData] for the screen to redirect to.
 */
class ExotelViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The redirection that the call answer asks for (the dialer or a message). */
    val orderMediatorLiveData = MediatorLiveData<RedirectionController.RedirectionRequest>()

    /** Calls support about the order; the user's own number is the signed-in one on the server. */
    fun callUserOnCustomerSupportWithOrderNumber(action: String, orderNumber: String?) {
        viewModelScope.launch(ioDispatcher) {
            ExotelRequestCoroutine(null, orderNumber)
        }
    }
}
