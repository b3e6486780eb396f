package com.zomato.android.zcommons.tabbed.home.base

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * What a RightToggleToolbar shows at its end: an optional icon ([data]) and the toggle buttons.
 */
data class RightToggleActionsToolbarData(
    val data: IconData?,
    val toggleButtons: List<ToggleButtonData>?,
) : Serializable {

    /** The toggle buttons, under the name the listing toolbar reads them by. */
    val toggleButtonDatas: List<ToggleButtonData>?
        get() = toggleButtons
}
