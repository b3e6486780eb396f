/*
 * Retries loading rate-meeting data when the no-content view asks for it, and ignores the state
 * data that is passed in.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

class RateMeetingRetryHandler(private val fragment: RateMeetingFragment) : (NoContentViewStateData?) -> Unit {

  override fun invoke(noContentViewStateData: NoContentViewStateData?) {
    val data = noContentViewStateData
    val a = fragment
    val pVar = a.viewModel
    // meetingId and kamId are read from the fragment when the retry runs, not when the handler is
    // built.
    val chooseSlotViewModel = a.meetingId
    val chooseSlotViewModel2 = a.kamId
    // Same scope as the first load in RateMeetingFragment.onViewCreated.
    pVar.viewModelScope.launch {
      pVar.getRateMeetingData(chooseSlotViewModel, chooseSlotViewModel2)
    }
  }
}
