package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2

/**
 * List item that is tracked once. Every field is optional, and clickAction and clickActionType are
 * kept as separate values.
 */
data class LeftImageWithTitleAndIconData(
    val leftImage: ImageData?= null,
    val title: TextData ?= null,
    val subtitle: TextData ?= null,
    val subtitle2: TextData? = null,
    val rightIcon: IconData ?= null,
    val rightText: TextData? = null,
    val clickActionType: String?= null,
    val rightActionButton: ButtonData?= null,
    val isTitleIconRendered: Boolean = false,
    val startIconData: IconData? = null,
    override val clickAction: ClickAction? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData:BgConfigData = BgConfigData(),
    @JvmField var isTracked: Boolean = false,
    override val trackingData: TrackingData2? = null,

    ) : ListItem, LayoutConfigurable, ClickActionProvider,
    BackgroundConfigurable , Trackable {

    /**
     * An empty companion lets extension functions be declared on
     * LeftImageWithTitleAndIconData.Companion.
     */
    companion object {}

    /**
     * A row of the type 33 card: title and subtitle, the end text and button, the icons on both
     * sides, the snippet's insets ([zMInsetConfig]) and background.
     */
    constructor(
        title: TextData?,
        subtitle1: TextData?,
        rightIconData: IconData?,
        endText: TextData?,
        rightButton: ButtonData?,
        leftIconData: IconData?,
        clickAction: ClickAction?,
        zMInsetConfig: LayoutConfigData,
        bgConfig: BgConfigData,
        trackingData: TrackingData2?,
    ) : this(
        title = title,
        subtitle = subtitle1,
        rightIcon = rightIconData,
        rightText = endText,
        rightActionButton = rightButton,
        startIconData = leftIconData,
        clickAction = clickAction,
        layoutConfigData = zMInsetConfig,
        bgConfigData = bgConfig,
        trackingData = trackingData,
    )

    fun getId(): String {
        // A null title or null text becomes the string "null", not a null id. Items whose title
        // text matches share one id.
        return title?.text.toString()
    }


    // Marks the item as tracked, whatever is passed in.
    override fun setTracked(tracked: Boolean) {
        isTracked = true
    }

    /**
     * True only until setTracked is first called. After that it stays false for this instance,
     * because isTracked is never reset here.
     */
    override fun shouldTrack(): Boolean = !isTracked

    /** Set once the title's icon has been appended to it ([titleWithIcon]), so a rebind does not append it again. */
    var titleIconApplied: Boolean = isTitleIconRendered

    /** The title with its icon appended, shown in place of [title] once built. */
    var titleWithIcon: TextData? = null
}
