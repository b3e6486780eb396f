package com.zomato.chatsdk.chatuikit.data

/**
 * key may be null, while path must always hold a non-null String.
 */
interface KeyedData {
    val key: String?
    var path: String

    /** The remote address of the file (its path before it is cached). */
    val url: String
        get() = path
}
