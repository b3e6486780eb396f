/*
 * Holds the collection name sheet's state as a read-only StateFlow over a mutable flow that other
 * classes in this package update directly, plus the selected action and result bundle that
 * curateState and the submit listener read.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import android.os.Bundle
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CollectionNameInputViewModel(
    internal val markdownParser: MarkdownParser,
    initialState: CollectionNameInputState
) : BaseViewModel() {

    companion object {
        const val version = 0
    }

    internal var selectedAction: CollectionNameInputAction? = null

    internal var resultBundle: Bundle? = null

    internal val _state = MutableStateFlow(initialState)
    val stateFlow: StateFlow<CollectionNameInputState> = _state.asStateFlow()

}
