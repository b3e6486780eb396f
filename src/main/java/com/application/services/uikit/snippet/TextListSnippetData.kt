/*
 * Describes a list of radio inputs with a subtitle, and keeps its layout settings in a
 * ConfigHolder rather than in a field of its own.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class TextListSnippetData(
    val key: String?,
    val subtitleText: CharSequence?,
    val items: List<RadioInputItem>?,
) : ListItem, LayoutConfigurable {

    val configHolder = ConfigHolder()

    override var layoutConfigData: LayoutConfigData
        get() = configHolder.layoutConfig
        set(value) {
            configHolder.layoutConfig = value
        }

    fun getId(): String {
        // Falls back from the key to the subtitle to the list's string form; when all three are
        // null, the id is "null".
        return key ?: subtitleText?.toString() ?: items.toString()
    }

}
