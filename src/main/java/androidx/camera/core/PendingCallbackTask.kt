package androidx.camera.core

import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.ChatItemPayload
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.MessageBubbleData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData

import java.io.Serializable

/**
 * kind picks the job, and the public constructors set it: 0 for a capture error, 1 for a chat
 * update. The same fields carry different values in each case.
 */
class PendingCallbackTask private constructor(@JvmField val kind: Int, @JvmField val payload: Any, @JvmField val index: Int, @JvmField val detail: Serializable?, @JvmField val extra: Any?) : Runnable {
    constructor(request: ImageCapture.g_2, errorCode: Int, message: String?, cause: Throwable?) : this(0, request, errorCode, message, cause)

    constructor(messages: List<*>, newMessage: ChatItemData?, window: ChatWindow, position: Int) : this(1, messages, position, newMessage, window)

    override fun run() {
        when (kind) {
            0 -> {
                val request = payload as ImageCapture.g_2
                val message = detail as String?
                val cause = extra as Throwable?
                request.e.b(ImageCaptureException(index, message, cause))
            }
            else -> {
                val messages = payload as List<*>
                val newMessage = detail as ChatItemData?
                val window = extra as ChatWindow
                val position = index
                ChatWindow.Companion
                // isGroup counts every item in the list, not only chat items, so any list with
                // more than one item counts as a group.
                val isGroup = messages.size > 1
                var lastOtherMessage: MessageBubbleData? = null
                // Walk backwards to the last chat item already in the list.
                val iterator = messages.listIterator(messages.size)
                while (iterator.hasPrevious()) {
                    val item = iterator.previous() as RvItemData?
                    if (item is ChatItemData) {
                        // The search stops at the last ChatItemData. If that item is not a
                        // MessageBubbleData, nothing is updated.
                        lastOtherMessage = item as? MessageBubbleData
                        break
                    }
                }
                lastOtherMessage?.let { itemMessage ->
                    if (newMessage is ChatMessageData) {
                        newMessage.isFlagged = false
                        // The message is marked seen in a group or when its owner differs from the
                        // last bubble. With a one-item list and the same owner, seen is set to
                        // false.
                        newMessage.setSeen(isGroup || (newMessage.ownerData != itemMessage.ownerData))
                        // position must be the adapter position of newMessage. The payload limits
                        // the rebind to the tail and margin.
                        window.universalAdapter?.notifyItemChanged(position, ChatItemPayload.UPDATE_TAIL_AND_MARGIN)
                    }
                }
            }
        }
    }
}
