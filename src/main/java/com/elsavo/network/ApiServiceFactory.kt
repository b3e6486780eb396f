package com.elsavo.network

/**
 * Hands out the host app's [HPApiService]. Each name reads the communicator set on [GsonHolder]
 * at start, so a call before the host has set it throws.
 */
object ApiServiceFactory {

    val service: HPApiService
        get() = GsonHolder.communicator!!.getApiService()

    @get:JvmName("apiServiceField")
    val apiService: HPApiService
        get() = service

    val api: HPApiService
        get() = service

    val instance: HPApiService
        get() = service

    @JvmStatic
    fun getApiService(): HPApiService = service
}
