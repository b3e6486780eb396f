/*
 * Scrolls the chat window near its end, using lastPosition's value at the moment the action runs
 * rather than when it was built.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.scrollToIndex
import kotlin.jvm.internal.Ref

class ChatWindowScrollToEndAction(val reverse: Boolean, val lastPosition: Ref.IntRef, val fragment: ChatMainWindowFragment) : (RecyclerView) -> Unit,
    Runnable {

    // Posted after a layout (runAfterLayout takes a Runnable): runs on the fragment's chat window.
    override fun run() = invoke(fragment.chatWindow)

    override fun invoke(chatWindow: RecyclerView) {
        // Does nothing while the given view is detached.
        if (chatWindow.isAttachedToWindow) {
            val scrollPosition =
                    if (reverse)
                        // Example: with lastPosition 10, reverse scrolls to 8 and otherwise to 9.
                        lastPosition.element - 2
                    else
                        lastPosition.element - 1
            // A result of 0 or below causes no scroll.
            if (scrollPosition > 0) {
                fragment.chatWindow.scrollToIndex(scrollPosition)
            }
        }
    }
}
