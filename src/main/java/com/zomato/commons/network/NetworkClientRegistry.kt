package com.zomato.commons.network

import okhttp3.OkHttpClient

/**
 * Looks up the OkHttp clients of a tag; the same clients as NetworkClientProvider.
 */
object NetworkClientRegistry {

    @JvmStatic
    fun getClient(tag: String): OkHttpClient = NetworkClientProvider.getPrimaryClient(tag)

    @JvmStatic
    fun getBaseClient(tag: String): OkHttpClient = NetworkClientProvider.getPrimaryClient(tag)

    @JvmStatic
    fun getPrimaryClient(tag: String): OkHttpClient = NetworkClientProvider.getPrimaryClient(tag)

    @JvmStatic
    fun getSecondaryClient(tag: String): OkHttpClient = NetworkClientProvider.getSecondaryClient(tag)

    @JvmStatic
    fun getAuthClient(tag: String): OkHttpClient = NetworkClientProvider.getAuthClient(tag)

    @JvmStatic
    fun primaryHolder(tag: String): OkHttpClient = NetworkClientProvider.getPrimaryClient(tag)

    @JvmStatic
    fun secondaryHolder(tag: String): OkHttpClient = NetworkClientProvider.getSecondaryClient(tag)
}
