package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * authStatus and expiryTime may be null, while the token fields are required.
 */
class UserAuthData(
    val userId: String,
    val authStatus: Int?,
    val accessToken: String,
    val payloadToken: String,
    val zdevAuth: String,
    val expiryTime: Long?
) : Serializable
