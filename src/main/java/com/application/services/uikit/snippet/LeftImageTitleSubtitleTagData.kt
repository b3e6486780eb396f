/*
 * Holds the data for one list row: a left image, text fields, a right tag, rating data, background
 * and layout settings, a click action, and a payload that can be taken only once.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

data class LeftImageTitleSubtitleTagData(
    @JvmField val id: String? = null,
    val leftImage: ImageData? = null,
    val title: TextData? = null,
    val subtitle:TextData? = null,
    val rightSubtitle:TextData? = null,
    val rightTag:MxTagData? = null,
    val extraData:Any? = null,
    val ratingData: RatingSnippetItemData? = null,
    override var bgConfigData:BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val clickAction:ClickAction? = null,
    override var payload: Any? = null
): ListItem, BackgroundConfigurable, LayoutConfigurable, ClickActionProvider,
    HasPairs {
    /**
     * Without an id, this falls back to the data class hashCode, which covers every constructor
     * property, including the mutable payload and configs, so the fallback can change after
     * takePayload or a config edit.
     */
    fun getId(): String  = id ?: hashCode().toString()

    /**
     * Returns the payload and then clears it, so a second call returns null until a new payload is
     * set.
     */
    override fun takePayload(): Any? {
        // The value is read before the field is cleared.
        val thePayload = this.payload
        payload = null
        return thePayload
    }
}
