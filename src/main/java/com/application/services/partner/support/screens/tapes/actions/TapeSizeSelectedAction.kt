package com.application.services.partner.support.screens.tapes.actions

import com.application.services.partner.support.ui.viewrenderers.ImageRadioSelectionData.Companion.withSelection
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.ui.redux.Action2
import com.application.services.partner.ui.redux.Reducer
import com.application.services.partner.ui.redux.State2
import com.application.services.partner.utils.OneShotValue

/**
 * This action is responsible for updating the tape size radio selection.
 * It creates a copy of the state object and sets the new Tape Option selected state.
 */
class TapeSizeSelectedAction(
    val selectedIndex: Int
) : Action2, Reducer<State2> {
    override fun reduce(
        state: State2,
        action: Action2
    ): State2? {
        // The previous selection is cleared before the new one is set, so only one entry is ever
        // selected, even when the same index is chosen again.
        val tapesState = state as TapeCartState? ?: return null
        val selectedTapeSize = tapesState.tapeSizeList.toMutableList()
        // Update the previously selected plan's selection status to false
        val previousIndex = tapesState.previousTapeSizeSelectionIndex
        // An index outside the list, such as the starting one, is skipped by getOrNull instead of
        // throwing.
        val previousData = selectedTapeSize.getOrNull(previousIndex)?.let {
            selectedTapeSize[tapesState.previousTapeSizeSelectionIndex] = it.withSelection(false)
        }

        // Update the currently selected plan option selection status to true
        val data = selectedTapeSize.getOrNull(selectedIndex)?.let {
            selectedTapeSize[selectedIndex] = it.withSelection(true)
        }

        // The selected index is saved as previous even when it is out of range, so the next call
        // clears nothing. Each call sends a new one-shot event.
        return tapesState.copy(
            tapeSizeList = selectedTapeSize,
            previousTapeSizeSelectionIndex = selectedIndex,
            tapeUnitSelectionEvent = OneShotValue(Unit)
        )
    }

}
