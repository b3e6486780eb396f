package com.zomato.chatsdk.chatcorekit.network.response

/**
 * The colour settings under their second name; the class itself is ColorConfig.
 */
typealias ColorConfig2 = ColorConfig
