package com.zomato.chatsdk.chatuikit.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.application.services.partner.R

/**
 * The bubble backgrounds of each side: the user's own bubbles in green, the other party's in grey
 * and the bot's in blue; a selected bubble takes the darker shade of its side. An expanded,
 * full-width message sits on a plain white card whatever its side.
 */
@get:DrawableRes
val ChatSide.defaultBackground: Int
    get() = when (this) {
        ChatSide.SENDER -> R.drawable.chat_bubble_sender_bg
        ChatSide.RECEIVER -> R.drawable.chat_bubble_receiver_bg
        ChatSide.ZIA_SENDER -> R.drawable.chat_bubble_bot_bg
    }

@get:DrawableRes
val ChatSide.selectedBackground: Int
    get() = when (this) {
        ChatSide.SENDER -> R.drawable.chat_bubble_sender_selected_bg
        ChatSide.RECEIVER -> R.drawable.chat_bubble_receiver_selected_bg
        ChatSide.ZIA_SENDER -> R.drawable.chat_bubble_bot_selected_bg
    }

@get:DrawableRes
val ChatSide.expandedBackground: Int
    get() = R.drawable.chat_bubble_expanded_bg

/**
 * The fill colour a [com.zomato.chatsdk.chatuikit.snippets.ChatBubbleBackground] paints itself with
 * when it has no background drawable: the colour of the side's default background.
 */
@get:ColorRes
val ChatSide.backgroundStyle: Int
    get() = when (this) {
        ChatSide.SENDER -> R.color.sushi_green_100
        ChatSide.RECEIVER -> R.color.sushi_grey_100
        ChatSide.ZIA_SENDER -> R.color.sushi_blue_100
    }
