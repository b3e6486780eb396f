package com.zomato.chatsdk.activities

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The state of a page's network call: begun, finished, or failed with a message to show.
 */
sealed class ChatPageState {
    object CallBegin : ChatPageState()
    object CallFinish : ChatPageState()
    class Error(val title: String?, val message: String?, val btnInfo: ButtonData?) : ChatPageState()
}
