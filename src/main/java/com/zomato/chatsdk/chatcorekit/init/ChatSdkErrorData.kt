/*
 * Serializable error data: an integer code and an optional message.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

class ChatSdkErrorData(val errorCode: Int, val errorMessage: String?) : Serializable
