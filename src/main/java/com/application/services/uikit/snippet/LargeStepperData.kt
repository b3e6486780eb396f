/*
 * Describes one stepper row: its texts, its current value, whether increment and decrement are
 * enabled, and layout and background config. It also supplies a stable id and a once-per-instance
 * impression flag.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LargeStepperData(
    val id: String?,
    val titleText: TextData? = null,
    val bottomText: TextData? = null,
    val defaultValueText: TextData?,
    val subtitleText: TextData? = null,
    val value: Int,
    val isIncrementEnabled: Boolean = true,
    val isDecrementEnabled: Boolean = true,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
) : ListItem, LayoutConfigurable, BackgroundConfigurable, TrackableItem {

    override fun getStableId(): String {
        // Without an id, the data-class hashCode over all constructor properties is used. A change
        // to value or to either config therefore yields a different id.
        return id ?: hashCode().toString()
    }

    /**
     * The flag is declared in the body, so it is outside equals, hashCode and copy. A copied
     * instance starts untracked.
     */
    private var tracked = false

    override fun shouldTrack(): Boolean = !tracked

    /**
     * The position is ignored; after the first call shouldTrack returns false for this instance.
     */
    override fun trackImpression(position: Int) {
        tracked = true
    }

    companion object
}
