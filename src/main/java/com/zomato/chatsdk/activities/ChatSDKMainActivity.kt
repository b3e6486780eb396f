package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ReplyData

/**
 * Hosts the chat window. The extras set by ChatSdkInitializer.createIntent are handed to the
 * window as its arguments; on recreation the window restores itself.
 */
class ChatSDKMainActivity : BaseAppCompactActivity(), ChatMainWindowFragment.ChatWindowListener,
    TextInputBottomSheetChatSDKFragment.TextInputListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fixed id lets the restored window find its container again.
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            val extras = intent.extras
            val fragment = ChatMainWindowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ARG_CONVERSATION", extras?.getSerializable("EXTRA_CONVERSATION"))
                    putString("ARG_CONVERSATION_ID", extras?.getString("EXTRA_CONVERSATION_ID"))
                    putString("ARG_CONVERSATION_CONTEXT", extras?.getString("EXTRA_CONVERSATION_CONTEXT"))
                    putSerializable("ARG_PAYLOAD_API_VARS", extras?.getSerializable("EXTRA_PAYLOAD_API_VARS"))
                    putSerializable("ARG_MQTT_AUTH_DATA", extras?.getSerializable("EXTRA_MQTT_AUTH_DATA"))
                    putSerializable("ARG_USER_MQTT_CONFIG", extras?.getSerializable("EXTRA_USER_MQTT_CONFIG"))
                    putString("ARG_OPENED_SOURCE", extras?.getString("EXTRA_OPENED_SOURCE"))
                    putString("ARG_SEND_MESSAGE_TEXT", extras?.getString("EXTRA_SEND_MESSAGE_TEXT"))
                    putString("ARG_INPUT_MESSAGE_TEXT", extras?.getString("EXTRA_INPUT_MESSAGE_TEXT"))
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(container.id, fragment)
                .commit()
        }
    }

    // The window's listener (ChatMainWindowFragment.onAttach): closing the chat finishes this screen, the window's
    // sheets, options page and videos open over it, and texts go back to the window to be sent.
    private val window get() = supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().firstOrNull()

    private fun showSheet(sheet: DialogFragment, data: java.io.Serializable) =
        sheet.apply { arguments = bundleOf("DATA" to data) }.show(supportFragmentManager, sheet.javaClass.simpleName)

    private fun showPage(page: Fragment) =
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, page).addToBackStack(null).commit()

    override fun onChatClosed() = finish()
    override fun onDismiss() = finish()
    override fun onTextSubmitted(messageText: String, replyChatData: ReplyData?, messageId: Int?) {
        window?.sendMessage(messageText, replyChatData, messageId, null, null)
    }
    // The text sheet's typed text (TextInputBottomSheetChatSDKFragment.onAttach) is sent as a typed message; its close hands on null.
    override fun onTextInputSubmitted(data: TextInputBottomSheetData?) {
        data?.editableText?.let { onTextSubmitted(it, null, null) }
    }
    override fun onAudioRecorded(audioData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData, fileUrl: String, replyChatData: ReplyData?, messageId: Int?) =
        AudioInputBottomSheetChatSDKFragment.newInstance(audioData, fileUrl, replyChatData, messageId).show(supportFragmentManager, "AudioInputBottomSheet")
    override fun onFormAction(formActionData: TextInputBottomSheetData) = showSheet(TextInputBottomSheetChatSDKFragment(), formActionData)
    override fun onAttachmentSelected(item: ActionInputBottomSheetType1Data) = showSheet(ActionInputBottomSheetFragmentType1(), item)
    override fun onMessageRetry(formBottomSheet: FormBottomSheetData) = showSheet(ChatFormBottomSheetFragment(), formBottomSheet)
    override fun onMessageSent(formBottomSheet: FormBottomSheetData) = showSheet(ChatFormBottomSheetFragment(), formBottomSheet)
    override fun onOptionSelected(selectedOption: ItemSelectionV2ChatAction?, questionId: String?, sessionId: String?) {
        val page = ItemSelectionV2Fragment().apply {
            arguments = bundleOf(ItemSelectionV2Fragment.ARG_INPUT_DATA to selectedOption,
                ItemSelectionV2Fragment.ARG_QUESTION_ID to questionId, ItemSelectionV2Fragment.ARG_CONVERSATION_ID to sessionId)
        }
        showPage(page)
    }
    override fun onErrorShown(videoTime: Int?, url: String?, errorMessage: String?) {
        showPage(VideoPreviewFragment.newInstance(videoTime ?: 0, url ?: return, errorMessage))
    }

    // The window's callers give these no work to hand on.
    override fun onImagesChosen(imageSource: ImagePreviewFragment.ImageSource, maxImageCount: Int, attachSelectedCount: Int, capturedImagePath: ArrayList<String>, caption: String, replyChatData: ReplyData?, id: Int?, mediaType: ChatMediaChooseType, fileSize: Long, videoDuration: Long) {}
    override fun onItemClicked(item: ChatBubbleData2) {}
    override fun onStatusChanged(status: Int) {}
    override fun onUploadProgress(chatData: ChatBubbleData2, progress: Float) {}
    override fun onRetry() {}
    override fun onCustomReplyBoxSubmit(customData: String, replyChatData: ReplyData?, windowConfig: ChatWindowState?, replyBoxContent: CustomReplyBoxContent?) {}
}
