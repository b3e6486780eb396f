/*
 * Holds the share screen's UI state as LiveData that starts at null. The mutable holder is exposed
 * as it is, so callers can also set it.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareActionViewModel: ViewModel() {
    private val _uiState = MutableLiveData<ShareActionUiState?>(null)
    val uiState: MutableLiveData<ShareActionUiState?> = _uiState
}
