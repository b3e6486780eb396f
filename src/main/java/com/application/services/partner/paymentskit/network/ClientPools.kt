package com.application.services.partner.paymentskit.network

import okhttp3.OkHttpClient

/** Drops the client's pooled connections, so that the next requests open fresh ones. */
internal fun OkHttpClient.clearConnectionPool() {
    connectionPool.evictAll()
}
