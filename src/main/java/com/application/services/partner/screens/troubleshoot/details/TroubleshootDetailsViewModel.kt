/*
 * Loads a troubleshoot page from the repository and publishes it to the UI as a StateFlow of
 * TroubleshootDetailsState. getTroubleshootData first marks the state as loading, then fetches the
 * page. On success it replaces the list, title and button. On failure it stops loading, stores the
 * message as a OneShotValue and passes the error to showError. getUIList curates the response
 * snippets and restyles title icons before they go into the state.
 */
package com.application.services.partner.screens.troubleshoot.details

import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TroubleshootDetailsViewModel(
    private val repository: TroubleshootDetailsRepository,
    val curator: SnippetCurator,
    initialState: TroubleshootDetailsState
) : BaseViewModel() {

    /**
     * Only this class writes _state, and observers get the read-only view below, starting from the
     * constructor's initialState.
     */
    private val _state = MutableStateFlow(initialState)
    val state = _state.asStateFlow()

    fun getTroubleshootData(pageName: String?) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            showNoContent(null)

            // A null pageName is sent to the repository as an empty string.
            repository.getTroubleshootData(pageName.orEmpty())
                .onSuccess { response ->
                    _state.update {
                        // update can re-run its lambda when another update happens at the same
                        // time, so curation may run more than once for a single response.
                        val newList = getUIList(response)
                        it.copy(
                            uiList = newList,
                            isLoading = false,
                            pageTitle = response.pageTitle?.value,
                            buttonData = response.primaryButton?.toButtonData()?.apply {
                                // The button gets a fresh LayoutConfigData with base margins and
                                // centred gravity. If the response has no primaryButton,
                                // buttonData becomes null.
                                layoutConfigData = LayoutConfigData().apply {
                                    setMargins(R.dimen.sushi_spacing_base)
                                    gravity = Gravity.CENTER
                                }
                            }
                        )
                    }
                }
                .onFailure { error ->
                    _state.update { it.copy(isLoading = false, errorMessage = OneShotValue(error.message.orEmpty())) }
                    // The failure is recorded in the state first and then handed to showError.
                    showError(error)
                }
        }
    }

    // Curates the page snippets and adjusts the spacing of title icons
    private suspend fun getUIList(response: GenericPageUIResponse): List<ListItem> {
        // The curated items are changed in place below, so the styling applies to the same
        // instances that go into uiList.
        val uiList = curator.curateSnippets(response.snippets)
        uiList.forEach { item ->
            if (item is TitleData) {
                // Only TitleData items that have a non-null startIconFontData are changed. They
                // get micro top padding and mini end padding.
                item.startIconFontData?.layoutConfigData = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingEnd = R.dimen.sushi_spacing_mini
                )
            }
        }
        return uiList
    }
}
