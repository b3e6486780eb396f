/*
 * Holds the state of the app-update home widget: an optional UpdateStatus that the view switches
 * on, plus the type name and view-type number the widget framework reads through getTypeName and
 * getViewType.
 */
package com.elsavo.app.v2.widgets.hpappupdate

import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPAppUpdateWidgetConfig(
    var updateStatus: UpdateStatus? = null,
    val type: String = "HP_APP_UPDATE_WIDGET",
    val typeInt: Int = 0b110_0010
): HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    sealed class UpdateStatus: Parcelable {

        @Parcelize
        object Available: UpdateStatus()

        @Parcelize
        class InProgress(val percentage: Int): UpdateStatus()

        @Parcelize
        object Downloaded: UpdateStatus()

    }

    /**
     * Passes only updateStatus to the new instance and then runs copyFrom(this) on it, so type and
     * typeInt take their defaults rather than this instance's values.
     */
    override fun copy(): HPWidgetConfig {
        return HPAppUpdateWidgetConfig(updateStatus).also { it.copyFrom(this) }
    }

}
