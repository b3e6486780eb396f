/*
 * Holds a bottom sheet's state in a MutableStateFlow seeded with the initial state and exposes it
 * read-only as state, beside fields for the last request URL and load status.
 */
package com.application.services.partner.screens.generic

import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GenericBottomSheetViewModel constructor(
    initialState: GenericBottomSheetState,
    val snippetCurator: SnippetCurator
) :
    BaseViewModel() {
    val mutableState = MutableStateFlow(initialState)
    val state = mutableState.asStateFlow()

    var lastRequestUrl: String? = null
    var hasLoaded: Boolean? = null

}
