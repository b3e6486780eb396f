/*
 * Serializable token-fetch data; every field defaults to null, so any of them may be absent.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

class ChatSdkFetchAccessAndPayloadTokensData(
    val httpCode: Int? = null,
    val userAuthData: UserAuthData? =  null,
    val payloadToken: String? = null,
) : Serializable
