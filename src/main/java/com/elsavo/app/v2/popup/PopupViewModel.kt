/*
 * Backs popups with a ViewModel whose repository and interactor share viewModelScope, and exposes
 * single-delivery events for delivery times, messages and checkout items. handleAction turns a CTA
 * action into a redirection request on the inherited redirectionEvent.
 */
package com.elsavo.app.v2.popup

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.DeliveryTimesResponse
import com.elsavo.app.v2.network.HPResponse
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController

class PopupViewModel(app: Application) : BaseHPVM<PopupRepository, PopupInteractor>(app) {

  val deliveryTimesEvent = SingleLiveEvent<Pair<DeliveryTimesResponse, String>>()
  val messageEvent = SingleLiveEvent<String>()
  val checkoutItemsEvent = SingleLiveEvent<HPResponse<CheckoutItemsPOJO>>()

  init {
    repository = PopupRepository(viewModelScope)
    interactor = PopupInteractor(viewModelScope)
  }

  /** Carries out a popup CTA's [action] as a redirection (the full-page express CTA). */
  fun handleAction(action: CTAAction) {
    // An action without a type emits nothing; the data and tracking params are serialized to JSON
    // strings.
    val type = action.actionType ?: return
    redirectionEvent.value = RedirectionController.RedirectionRequest(
      type,
      JsonUtils.toJsonString(action.actionData),
      trackingParams = JsonUtils.toJsonString(action.trackingParams)
    )
  }
}
