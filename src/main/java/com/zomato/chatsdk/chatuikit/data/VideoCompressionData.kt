/*
 * Bundles a string key with media metadata and an optional message id.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class VideoCompressionData(
    val key: String,
    val mediaMetaData : MediaMetaData,
    val messageId:String? = null
) : Serializable
