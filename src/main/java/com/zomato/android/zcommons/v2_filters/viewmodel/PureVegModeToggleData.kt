package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The pure veg mode toggle as handed to its veg / non-veg taps: whether the mode is on and the
 * action the tap runs.
 */
data class PureVegModeToggleData(
    val isEnabled: Boolean? = null,
    val clickAction: ActionItemData? = null
) : Serializable
