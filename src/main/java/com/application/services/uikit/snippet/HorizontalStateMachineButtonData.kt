package com.application.services.uikit.snippet

import com.application.services.uikit.customviews.ButtonStateType
import com.application.services.uikit.customviews.ProgressButtonData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * nextDataOnExpired lets one state point to the data that replaces it, so states can form a chain.
 * A null value ends the chain.
 */
data class HorizontalStateMachineButtonData(
    val leftButton: ButtonData?,
    val rightButton: ButtonData?,
    val stateType: ButtonStateType,
    val nextDataOnExpired: HorizontalStateMachineButtonData?,
    val stateProperties: ProgressButtonData.StateProperties
) : ListItem {
    /**
     * A null button contributes nothing to the display text, so two null buttons yield an empty
     * string.
     */
    override fun getDisplayText(): String = "${leftButton?.text ?: ""}${rightButton?.text ?: ""}"
}
