package com.zomato.chatsdk.chatuikit.data

/**
 * key may be null, while getTitle9 must always return a non-null String.
 */
interface KeyedData {
    val key: String?
    fun getTitle9(): String
    fun setTitle9(title: String)
}
