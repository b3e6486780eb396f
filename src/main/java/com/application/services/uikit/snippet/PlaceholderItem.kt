package com.application.services.uikit.snippet

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LottieData
import com.application.services.uikit.utils.TextData

/**
 * One state of a placeholder snippet (loading, default or error) with what it shows; the snippet
 * shows its selected state.
 */
data class PlaceholderItem(
    val itemState: PlaceholderItemState,
    val title: TextData? = null,
    val lottieData: LottieData? = null,
    val icon: IconData? = null,
    val isSelected: Boolean = false,
    val clickAction: ClickActionData? = null,
) {
    /** The icon, under the name the snippet binds it by. */
    val iconData: IconData?
        get() = icon

    enum class PlaceholderItemState {
        LOADING,
        DEFAULT,
        ERROR,
    }
}
