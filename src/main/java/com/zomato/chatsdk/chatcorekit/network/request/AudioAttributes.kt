package com.zomato.chatsdk.chatcorekit.network.request

/**
 * Duration of an audio or video attachment; the same model as AudioAttributes2, which prints itself
 * under this name.
 */
typealias AudioAttributes = AudioAttributes2
