/*
 * Holds the data for one horizontal stepper list item: optional steps, the selected step id,
 * layout and background configuration, tracking data and extra values. It meets the list,
 * background, layout and impression-tracking contracts, and a private flag stops an impression
 * being reported twice.
 */
package com.application.services.uikit.snippet

import androidx.annotation.CallSuper
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2

data class HorizontalStepperRvData(
    // Mandatory
    val steps: List<StepItemData>?,

    var selectedStepperId: String? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),
    val subItemsDummyId: String?,
    val extraData: Any?,
    override val trackingData: TrackingData2? = null,

    private var isTracked: Boolean = false,
) : ListItem, BackgroundConfigurable, LayoutConfigurable, Trackable{

    init {
        BgConfigHolder()
    }

    /**
     * Comes from the data-class hash, which covers every constructor property, so changing
     * selectedStepperId or the tracked flag gives a different id.
     */
    @get:JvmName("uniqueIdValue")
    val uniqueId: String get() = hashCode().toString()

    override fun setTracked(tracked: Boolean) {
        isTracked = true
    }

    /**
     * True until setTracked has been called on this instance.
     */
    override fun shouldTrack(): Boolean = !isTracked

    @CallSuper
    override fun trackImpression(index: Int) {
        super.trackImpression(index)
    }

}
