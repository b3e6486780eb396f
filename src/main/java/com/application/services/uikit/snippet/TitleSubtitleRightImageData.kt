/*
 * Holds the data for a list row with a title, a subtitle, a right-hand image and an optional
 * deeplink, along with disabled and clickable flags. It also carries the background, layout, click
 * and tracking settings that list items share. shouldTrack stays true until isTracked was passed
 * as true or setTracked has been called.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2

data class TitleSubtitleRightImageData(
    private val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val imageData: ImageData? = null,
    override val deeplink: String? = null,
    val isDisabled: Boolean = false,
    val isClickable: Boolean = true,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickAction? = null,
    override val trackingData: TrackingData2? = null,
    private var isTracked: Boolean = false
) : ListItem,
    LayoutConfigurable,
    BackgroundConfigurable,
    DeeplinkProvider,
    ClickActionProvider,
    Trackable {

    /**
     * This is a body property, so copy() resets it to false and it plays no part in equality or
     * hashCode.
     */
    private var tracked: Boolean = false

    /**
     * The fallback hashCode covers every constructor property, including isDisabled, isClickable
     * and the two config vars. The id therefore shifts if layoutConfigData or bgConfigData is
     * reassigned.
     */
    fun getId(): String {
        return id ?: hashCode().toString()
    }

    // Always marks the item as tracked; the argument is not used
    override fun setTracked(isTracked: Boolean) {
        tracked = true
    }

    override fun shouldTrack(): Boolean {
        return !isTracked && !tracked
    }

    companion object
}
