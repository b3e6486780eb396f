/*
 * Holds the display fields of one chat list row (title, subtitle, tag, footer, caption, optional
 * size) and reports itemId as its identity.
 */
package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.data.text.TextData2

class ChatItemData constructor(
    val itemId:String?,
    val title: TextData2?,
    val subtitle: TextData2?,
    val tag: String?,
    val highlighted: Boolean?,
    val footer: TextData2?,
    val width: Int?=null,
    val height: Int?=null,
    var caption: TextData2? = null,
    extra: TextData2? = null
) : IdentifiableItem{
    override fun getId(): String? {
        return itemId
    }

    companion object
}
