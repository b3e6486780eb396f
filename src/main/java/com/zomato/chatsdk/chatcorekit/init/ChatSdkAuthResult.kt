/*
 * Result of fetchAccessAndPayloadTokens: a status code plus nullable user auth data.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

class ChatSdkAuthResult(
    val statusCode: Int,
    val authData: UserAuthData?
) : Serializable
