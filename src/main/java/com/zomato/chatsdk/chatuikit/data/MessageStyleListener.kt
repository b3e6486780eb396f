/*
 * Lets a keyed chat item be told to expand or collapse.
 */
package com.zomato.chatsdk.chatuikit.data

interface MessageStyleListener : KeyedChatData {
    fun setExpanded(expanded: Boolean)
}
