/*
 * Runs against a chat window fragment and, when its view model holds a pending message with a
 * click action, sends that action as a one-element list.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import kotlin.jvm.internal.Lambda

internal object ActionListHandler : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        // A null view model, pending message or action makes the call do nothing.
        fragment.viewModel?.pendingMessage?.clickAction?.let { action ->
            ChatMainWindowFragment.sendGenericActionable(fragment, listOf(action))
        }
    }
}
