/*
 * Describes one list row with a title, two subtitles, a button, an image, a top tag and footer
 * text, plus the background, layout, click and tracking settings read by whatever renders it.
 * Impression tracking depends on two flags: the constructor's isTracked and the body field
 * tracked, which setTracked sets. shouldTrack reports true only while both flags are false.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.Trackable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.tracking.TrackingData2
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

data class TitleSubtitleButtonRightImageData(
    private val id: String? = null,
    val title: TextData? = null,
    val subtitle1: TextData? = null,
    val subtitle2: TextData? = null,
    val button: ButtonData? = null,
    val image: ImageData? = null,
    val topTag: MxTagData? = null,
    val footerText: TextData? = null,
    val impressionEvent: BannerAnalyticsData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction: ClickAction? = null,
    override val trackingData: TrackingData2? = null,
    private var isTracked: Boolean = false
) : ListItem,
    BackgroundConfigurable,
    LayoutConfigurable,
    ClickActionProvider,
    Trackable {

    /**
     * Because this is declared in the body, it is left out of equals, hashCode, toString and copy,
     * so a copy() starts untracked again even after setTracked.
     */
    private var tracked: Boolean = false

    /**
     * Without an id, this falls back to the data class hashCode over all constructor properties.
     * Equal items therefore share an id, and reassigning bgConfigData or layoutConfigData gives a
     * different one.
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
}
