/*
 * Swaps the metric view model's UI list for the output of replaceListItems on the current list. A
 * null action leaves state untouched.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import kotlinx.coroutines.flow.update

suspend fun MetricDetailViewModel.replaceListActionCoroutine(replaceListAction: ReplaceListAction?) {
    replaceListAction?.let { replaceListAction ->
        stateFlow.update { it.copy(uiList = replaceListItems(replaceListAction, it.uiList)) }
    }
}
