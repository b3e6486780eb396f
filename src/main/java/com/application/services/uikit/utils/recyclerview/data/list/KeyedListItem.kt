package com.application.services.uikit.utils.recyclerview.data.list

/**
 * A form item identified by a key; the screen collects the user's input under it.
 */
interface KeyedListItem {
    val key: String?
}
