package com.application.services.uikit.snippet

/**
 * Sealed, so a when over selection states is exhaustive.
 */
sealed class SelectionStateBase{

    /**
     * Defines the selection state of a snippet.
     */
    data class SelectionState(
        val isSelected: Boolean
    ) : SelectionStateBase()


}
