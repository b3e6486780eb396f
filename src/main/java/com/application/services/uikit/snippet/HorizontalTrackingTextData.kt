/*
 * Plain list item with title, subtitle and action text, a list of text pairs, layout and
 * background config, and an optional deeplink exposed through DeeplinkProvider.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.DeeplinkProvider
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class HorizontalTrackingTextData(
    private val id: String? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val actionText: TextData? = null,
    val horizontalList: List<Pair<TextData, TextData>>? = null,
    val extraData: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgConfigData: BgConfigData = BgConfigData(),
    override val deeplink: String? = null,
) : ListItem, LayoutConfigurable, BackgroundConfigurable, DeeplinkProvider {
    /**
     * Not being a data class, this keeps identity hashCode, so the fallback id stays fixed for one
     * instance but differs between two instances with equal content.
     */
    fun getId() = id ?: hashCode().toString()
}
