/*
 * Reacts to a tap on an interactive option inside a carousel bubble. If the option's action asks
 * for more input (text, file upload or item selection), the option is stored on the fragment as
 * chatItemData. Every other option is resent as a message. After that, the option's action and any
 * secondary click actions run on the fragment.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.repositories.data.ActionOrigin

class MessageActionHandler(
    private val payload: Any?,
    private val actionData: CarouselBubbleData?,
) : (ChatMainWindowFragment) -> Unit {
    private val showOptions: Boolean = true

    override fun invoke(fragment: ChatMainWindowFragment) {
        // Without bubble data nothing runs, not even the option's own actions.
        if (actionData == null) return
        val itemData = payload as? ZiaInteractiveChildData
        val action = itemData?.action as? ChatAction
        when (action?.actionData) {
            is TextInputActionContent, is FileUploadActionContent, is ItemSelectionV2ChatAction -> {
                fragment.chatItemData = itemData
            }

            else -> {
                itemData?.let { fragment.resendMessage(it, actionData, showOptions) }
            }
        }
        action?.also { fragment.performActions(listOf(it), ActionOrigin.ZIA_OPTION) }
        itemData?.secondaryClickActions?.let { fragment.sendGenericActionable(it) }
    }
}
