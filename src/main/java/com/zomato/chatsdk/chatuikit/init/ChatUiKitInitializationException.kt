/*
 * Thrown by the kit accessor while its provider or application is unset.
 */
package com.zomato.chatsdk.chatuikit.init

class ChatUiKitInitializationException(message: String) : Exception(message)
