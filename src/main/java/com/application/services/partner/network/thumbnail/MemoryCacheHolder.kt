/*
 * Creates one shared MemoryCache lazily, the first time its value is read.
 */
package com.application.services.partner.network.thumbnail

object MemoryCacheHolder {
    val memoryCache = lazy { MemoryCache() }
}
