package com.application.services.partner.offer.ui.offerconfigv2

import androidx.lifecycle.viewModelScope
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.ui.usecase.DateTimeSelectionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The screen state, as the selection coroutines update it. */
val OfferConfigV2ViewModel.state: MutableStateFlow<OfferConfigV2State> get() = stateFlow

val OfferConfigV2ViewModel.offersRepository: OffersRepository get() = repository

val OfferConfigV2ViewModel.dateTimeSelectionUseCase: DateTimeSelectionUseCase get() = dateSelectionUseCase

/** Loads the offer config for the link's parameters. */
fun OfferConfigV2ViewModel.loadData(options: Map<String, String>) {
    viewModelScope.launch { GetOfferConfigCoroutine(options, this@loadData).invoke() }
}
