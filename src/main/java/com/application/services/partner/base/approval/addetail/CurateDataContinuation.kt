package com.application.services.partner.base.approval.addetail

import com.application.services.partner.base.approval.data.PendingApprovalAdDetailsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend fun: curates raw ad detail sections into UI items off the main thread,
// parses the TNC markdown, and emits the final UI state update via a compare-and-set loop.
internal suspend fun curateData(viewModel: GrowthApprovalAdDetailViewModel, model: PendingApprovalAdDetailsModel?) {
  // Apply all collected model data to the ViewModel's StateFlow using a compare-and-set loop
  // to guarantee a lock-free, atomic update without losing concurrent state mutations.
  while (true) {
    // Each retry re-reads the state and recomputes the list on the background dispatcher, so a
    // concurrent change is never overwritten by a stale copy, at the cost of repeating curation.
    val currentState = viewModel.stateFlow.value
    // Run the heavyweight curation logic on a background dispatcher.
    val list = withContext(Dispatchers.Default) { GrowthApprovalAdDetailCuratedDataCoroutine(model, viewModel.curator) }

    // The TNC text markdown is parsed for rich-text display.
    if (viewModel.stateFlow.compareAndSet(currentState, currentState.copy(
        uiList = list,
        pageTitle = model?.pageTitle,
        actionButtons = model?.buttons?.map { it.toButtonData() } ?: emptyList(),
        tncIsChecked = model?.tncData?.isChecked == true,
        tncText = viewModel.markdownParser.parse(model?.tncData?.text, 1),
      ))) break
  }
}
