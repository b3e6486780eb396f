package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.viewmodels.ChatViewListener

/**
 * This has no members yet and only holds the optional listener.
 */
class SendMessageHelper(val interaction: ChatViewListener? = null) {

}
