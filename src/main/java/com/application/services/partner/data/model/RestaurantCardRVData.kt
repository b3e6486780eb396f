/*
 * Holds the display data for one restaurant card in a list: image, texts, toggle, end icon, and
 * the offline and selected flags. Through its interfaces it also carries a background config,
 * click action and deeplink. Search reaches the card through `text`, which returns the joined
 * title, info and description texts.
 */
package com.application.services.partner.data.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ToggleConfig
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.TextSource
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class RestaurantCardRVData(
    val id: String?,
    val thumbnailImage: ImageData?,
    val title: TextData?,
    val desc: TextData?,
    val infoText: TextData?,
    val toggle: ToggleConfig?,
    val cardEndIconData: IconData?,
    val isResOffline: Boolean,
    val isSelected: Boolean = false,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val clickAction: ClickActionData? = null,
    override val deeplink: String? = null,
    // Searchable text built from the title, info and description texts
    val query: String = FuzzySearch.joinWithSpaces(title?.text, infoText?.text, desc?.text)
) : ListItem, BackgroundConfigurable, ClickActionProvider, DeeplinkProvider, TextSource {
    /**
     * Returns the stored query, so `copy(title = ...)` keeps the old search text unless `query` is
     * passed as well. A data class copy reuses current property values and does not re-run the
     * default.
     */
    override val text: String get() = query
    /**
     * Kotlin's `toString()` on a nullable receiver turns a null id into the literal string "null".
     */
    override fun idString() = id.toString()
}
