/*
 * Holds one timeline step row as a parcelable list item. Constructor values carry titles, icons,
 * line flags and colours, and several defaults are resolved from resources through
 * AppContextHolder.mContext. The background config lives in a separate BgConfigHolder, which
 * bgConfigData reads and writes and timelineStripConfig exposes.
 */
package com.application.services.uikit.snippet

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only constructor properties, so bgConfigHolder state isn't carried through a
 * Parcel; as a body property it is also left out of equals, hashCode and copy.
 */
@Parcelize
data class StepItemRVData(
    val stepRightTitle : TextData,
    val showTopLine : Boolean = true,
    val showBottomLine : Boolean = true,
    val applyIconBgFromConfig : Boolean = false,
    val iconData : IconData? = null,
    val lineWidth : Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
    val topLineBgColor : Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme),
    val rightTagData : TextData? = null,
    val stepLeftTitle : TextData? = null,
    val rightTitleIcon : IconData? = null,
    val extraData : Int? = null,
    val bottomLineBgColor : Int = AppContextHolder.mContext.resources.getColor(R.color.sushi_green_500, AppContextHolder.mContext.theme),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_base,
        paddingEnd = R.dimen.sushi_spacing_base
    ),
    val iconHeight : Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.small_icon_size)
)  : ListItem, BackgroundConfigurable, LayoutConfigurable, Parcelable {

    /**
     * With no backing field, reads and writes go straight to bgConfigHolder, so a change made here
     * is also seen through timelineStripConfig.
     */
    override var bgConfigData: BgConfigData
        get() {
            return bgConfigHolder.config

        }
        set(value) {
            bgConfigHolder.config = value
        }

    val bgConfigHolder : BgConfigHolder = BgConfigHolder()

    /** The step's position in the timeline (its extra data), which the timeline sheet opens on a tap. */
    val stepIndex: Int?
        get() = extraData

    /** The step's timeline strip: its background config (the order timeline colours it by the step's tag). */
    val timelineStripConfig: BgConfigHolder
        get() = bgConfigHolder

    val stepRightTitleText: String
        get() = stepRightTitle.text.toString()
}
