package com.zomato.chatsdk.chatcorekit.network.response

/**
 * A button with the action it triggers; the same model as ActionButton2, which prints itself under
 * this name.
 */
typealias ActionButton = ActionButton2
