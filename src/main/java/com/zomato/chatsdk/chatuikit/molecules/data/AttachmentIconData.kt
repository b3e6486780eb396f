/*
 * Describes one attachment option as a list item: its required AttachmentType, an optional icon
 * and title, and a MediaIconsConfig that defaults to null.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class AttachmentIconData(
    val iconType: AttachmentType,
    val icon: IconData?,
    val title: TextData2?,
    val mediaIconsConfig: MediaIconsConfig? = null
) : SnippetItem
