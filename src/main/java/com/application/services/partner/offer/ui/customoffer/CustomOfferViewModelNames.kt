package com.application.services.partner.offer.ui.customoffer

import com.application.services.partner.offer.viewrenderer.OfferDateSelectionData
import com.application.services.partner.utils.LiveEvent
import kotlinx.coroutines.flow.MutableStateFlow

/** The screen state under the names the date picker and the action button read it by. */
val CustomOfferViewModel.stateFlow: MutableStateFlow<CustomOffersState> get() = state

val CustomOfferViewModel.mutableStateFlow: MutableStateFlow<CustomOffersState> get() = state

/** The range picker's pending event, read when its selection comes back. */
val CustomOfferViewModel.secondaryActionEvent: LiveEvent<OfferDateSelectionData> get() = secondaryActionEvents

/** The view model's events are posted, so they may be sent from any thread. */
internal fun <T> LiveEvent<T>.post(value: T) = postValue(value)
