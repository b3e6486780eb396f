/*
 * Exception with a message, declared through @Throws by the ChatSdkConfig methods.
 */
package com.zomato.chatsdk.chatcorekit.init

class ChatSdkInitializationException(message: String) : Exception(message)
