package com.application.services.partner.replacementoffer.config

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.snippet.SelectableListRVData
import kotlinx.coroutines.launch

/*
 * The view model's selection and loading steps under the names the config screen calls them by.
 */

/** Loads the config page; [extra] holds the deeplink's query parameters (page_title ...). */
fun ReplacementOfferConfigViewModel.loadConfig(extra: Map<String, String>) {
    viewModelScope.launch { getConfigCoroutine(extra) }
}

fun ReplacementOfferConfigViewModel.clickRadioButton(item: TextWithRightRadioModel) = handleRadioSelection(item)

fun ReplacementOfferConfigViewModel.clickCheckBox(item: TextWithRightCheckboxModel) = handleCheckboxSelection(item)

fun ReplacementOfferConfigViewModel.selectHorizontalList(item: SelectableListRVData) = handleHorizontalSelection(item)

/** The date picked in the calendar for [action]; a picker without its action changes nothing. */
fun ReplacementOfferConfigViewModel.onDateSelectionFromCalender(timestamp: Long, action: OpenDatePickerAction?) {
    action?.let { onDateSelection(timestamp, it) }
}

/** Marks the fields still unselected (the save click while the form is incomplete). */
fun ReplacementOfferConfigViewModel.highlightUnselectedFieldsStateCoroutine() = highlightUnselectedFields()
