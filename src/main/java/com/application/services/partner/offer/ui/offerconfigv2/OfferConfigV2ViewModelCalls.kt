package com.application.services.partner.offer.ui.offerconfigv2

import androidx.lifecycle.viewModelScope
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.usecase.DateTimeSelectionUseCase
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.snippet.SelectableListRVData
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

/** A radio row tapped: the selection is applied and the radio's identity config loaded. */
fun OfferConfigV2ViewModel.onRadioSelected(item: TextWithRightRadioModel) {
    viewModelScope.launch { HandleRadioSelectionCoroutine(this@onRadioSelected, item).invoke() }
}

/** A chip of a horizontal selector tapped. */
fun OfferConfigV2ViewModel.onHorizontalListItemClicked(item: SelectableListRVData) {
    viewModelScope.launch { HandleHorizontalSelectionCoroutine(this@onHorizontalListItemClicked, item).invoke() }
}

/** The date picked for [action]; a picker without its action changes nothing. */
fun OfferConfigV2ViewModel.onDateSelected(timestamp: Long, action: OpenDatePickerAction?) {
    action ?: return
    viewModelScope.launch { DateSelectionCoroutine(timestamp, action) }
}

/** A value picked in a radio sheet, written into its selector row. */
fun OfferConfigV2ViewModel.updateRadioItem(item: FilterTypeItem.FilterRadioItem) {
    viewModelScope.launch { RadioValueSelectionCoroutine(item) }
}
