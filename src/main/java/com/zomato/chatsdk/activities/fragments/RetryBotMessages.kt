package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import kotlin.jvm.internal.Ref

/**
 * The error banner's bot retry ([retryBotMessagesCoroutine]): the primary question first, then the
 * other failed messages (bot bubbles are [BaseBubbleData]s).
 */
suspend fun retryBotMessages(mainZiaQuestion: ChatBubbleData2?, failedZiaMessages: List<ChatBubbleData2>, fragment: ChatMainWindowFragment) =
    retryBotMessagesCoroutine(
        Ref.ObjectRef<BaseBubbleData?>().apply { element = mainZiaQuestion as? BaseBubbleData },
        failedZiaMessages.filterIsInstance<BaseBubbleData>(),
        fragment
    )
