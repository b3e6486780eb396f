package com.zomato.commons.network

import okhttp3.OkHttpClient

/**
 * The OkHttp clients built for a tag: the primary (pinned) client and the secondary (non-pinned)
 * one. The other getters name the primary client.
 */
object NetworkClientProvider {

    @JvmStatic
    fun getPrimaryClient(tag: String): OkHttpClient = NetworkClientFactory.getPinningClient(tag)

    @JvmStatic
    fun getSecondaryClient(tag: String): OkHttpClient = NetworkClientFactory.getNonPinningClient(tag)

    @JvmStatic
    fun getClient(tag: String): OkHttpClient = getPrimaryClient(tag)

    @JvmStatic
    fun getBaseClient(tag: String): OkHttpClient = getPrimaryClient(tag)

    @JvmStatic
    fun getApiClient(tag: String): OkHttpClient = getPrimaryClient(tag)

    @JvmStatic
    fun getDefaultClient(tag: String): OkHttpClient = getPrimaryClient(tag)

    @JvmStatic
    fun getAuthClient(tag: String): OkHttpClient = getPrimaryClient(tag)
}
