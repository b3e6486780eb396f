package com.application.services.partner.ui.viewrenderers

import android.os.Parcelable
import com.application.services.uikit.utils.IconData
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an empty instance is still valid and parcelable.
 */
@Parcelize
data class TwoStateIconData(
    val activeIcon: IconData? = null,
    val inactiveIcon: IconData? = null,
    val isSelected: Boolean? = null
) : Parcelable {
    /** The icon shown while selected (activeIcon), under the name the instruction sheet reads. */
    val selectedIcon: IconData?
        get() = activeIcon

    /** The icon shown while not selected (inactiveIcon). */
    val unselectedIcon: IconData?
        get() = inactiveIcon
}
