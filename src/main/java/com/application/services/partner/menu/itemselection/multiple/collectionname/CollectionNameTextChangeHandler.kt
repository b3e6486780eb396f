/*
 * Recomputes the action button's enabled flag on each text change: non-blank and length within
 * minCount..maxCount, so with 3..30 "ab" stays disabled and "abc" enables it.
 */
package com.application.services.partner.menu.itemselection.multiple.collectionname

import kotlinx.coroutines.flow.update

class CollectionNameTextChangeHandler(
    private val bottomSheet: CollectionNameInputBottomSheet
) : (String) -> Unit {

    override fun invoke(inputText: String) {
        with(CollectionNameInputBottomSheet) {
            bottomSheet.viewModel._state.update {
                it.copy(
                    isActionButtonEnabled = inputText.isNotBlank()
                            && inputText.length in (it.minCount..it.maxCount)
                )
            }
        }
    }

}
