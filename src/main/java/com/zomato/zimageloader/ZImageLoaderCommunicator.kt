package com.zomato.zimageloader

import okhttp3.OkHttpClient

/**
 * What the image loader asks of the app: the OkHttp client its image requests go through.
 */
interface ZImageLoaderCommunicator {

    fun getOkHttpClient(): OkHttpClient
}
