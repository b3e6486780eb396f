package com.elsavo.app.v2.popup

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.DeliveryTimesResponse
import com.elsavo.app.v2.network.HPResponse
import com.zomato.commons.common.SingleLiveEvent

class PopupViewModel(app: Application) : BaseHPVM<PopupRepository, PopupInteractor>(app) {

  val deliveryTimesEvent = SingleLiveEvent<Pair<DeliveryTimesResponse, String>>()
  val messageEvent = SingleLiveEvent<String>()
  val checkoutItemsEvent = SingleLiveEvent<HPResponse<CheckoutItemsPOJO>>()

  init {
    repository = PopupRepository(viewModelScope)
    interactor = PopupInteractor(viewModelScope)
  }
}
