/*
 * A chat list item holding a date label, with optional extra top margin.
 */
package com.zomato.chatsdk.chatuikit.data

data class ChatSectionHeaderData(
        val date: String,
        val shouldAddTopMargin: Boolean = false
) : ChatDataItem
