package com.zomato.chatsdk.activities

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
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
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.curator.AudioSheetFactory
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.chatsdk.repositories.data.SendMessageCommonData
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadData
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Hosts the chat window. The extras set by ChatSdkInitializer.createIntent are handed to the
 * window as its arguments; on recreation the window restores itself.
 */
class ChatSDKMainActivity : BaseAppCompactActivity(), ChatMainWindowFragment.ChatWindowListener,
    TextInputBottomSheetChatSDKFragment.TextInputListener, AudioInputBottomSheetChatSDKFragment.AudioSheetListener,
    ActionInputBottomSheetFragmentType1.ActionInputListener, ChatFormBottomSheetFragment.ChatFormListener,
    AddAttachmentFragment.AttachmentListener, ImagePreviewFragment.ImagePreviewListener, ItemSelectionV2Fragment.ItemSelectionListener {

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
    // The options page's submit (ClickDispatcher case 1) sends the chosen options ("2 x Tea") as the text sheet's text is sent.
    override fun onOptionSelected(submitData: ItemSelectionV2Repo.ItemSelectionV2SubmitData) = onTextSubmitted(submitData.message, null, null)
    override fun onErrorShown(videoTime: Int?, url: String?, errorMessage: String?) {
        showPage(VideoPreviewFragment.newInstance(videoTime ?: 0, url ?: return, errorMessage))
    }

    // The input's attachment button (AttachmentClickAction) opens the attachment options with the typed text, the reply,
    // the window's state and the reply box's content, under the names AddAttachmentFragment.onCreate reads.
    override fun onCustomReplyBoxSubmit(customData: String, replyChatData: ReplyData?, windowConfig: ChatWindowState?, replyBoxContent: CustomReplyBoxContent?) {
        showPage(AddAttachmentFragment().apply {
            arguments = bundleOf("initial_input_text" to customData, "initial_reply_data" to replyChatData,
                "chat_window_state" to windowConfig, "custom_reply_box_content" to replyBoxContent)
        })
    }
    // The attachment options' audio opens the voice note sheet with the typed text and the reply, as the input's audio
    // icon does (SendIconClickAction); the pickers of the other options report back through the window.
    override fun onAttachmentTypeChosen(attachmentType: AttachmentType?, text: String, replyData: ReplyData?) {
        if (attachmentType == AttachmentType.AUDIO) onAudioRecorded(AudioSheetFactory.buildAudioSheetData(), text, replyData, null)
        // The location option opens the share-location screen for this chat, with the configured texts and the reply.
        if (attachmentType == AttachmentType.LOCATION) locationLauncher.launch(Intent(this, ChatSdkShareLocationActivity::class.java)
            .putExtra(ChatSdkShareLocationActivity.EXTRA_CONVERSATION_ID, window?.getChatSessionId())
            .putExtra(ChatSdkShareLocationActivity.EXTRA_SHARE_DATA, ChatSdkConfig.locationConfig?.shareLocationData?.let { ShareLocationFragmentData(null, it.button, it.title, it.placeholderText) })
            .putExtra(ChatSdkShareLocationActivity.EXTRA_REPLY_DATA, replyData))
    }
    // The share-location screen's send (result 11, ShareLocationResultHandler) hands back the location with the typed
    // text, the reply and the quick reply pill: the window's view model sends it.
    private val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.takeIf { result.resultCode == 11 } ?: return@registerForActivityResult
        (data.getSerializableExtra("DATA") as? SendLocationData)?.let {
            window?.viewModel?.sendLocationMessage(it, data.getStringExtra("INITIAL_INPUT_TEXT"), data.getSerializableExtra("REPLY_DATA") as? ReplyData,
                data.getIntExtra("QUICK_REPLY_PILL_ID", -1).takeIf { id -> id != -1 })
        }
    }
    // A file picked from the attachment options goes back to the window, which sends it.
    override fun onPickerActivityResult(activity: FragmentActivity, result: ActivityResult) {
        window?.onMediaResult(activity, result)
    }
    // A recorded voice note (the audio sheet's submit) is sent by the window's view model; closing the sheet hands on none.
    override fun onSubmit(submitData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData?, inputText: String?, replyData: ReplyData?, quickReplyPillId: Int?) {
        submitData?.let { window?.viewModel?.sendAudioMessage(it, inputText, replyData, quickReplyPillId) }
    }
    // The options sheet's button action is run by the window; closing the sheet hands on null.
    override fun onResult(actionData: Any?) {
        (actionData as? ActionItemData)?.let { window?.sendGenericActionable(listOf(it)) }
    }
    // A submitted form's answer reaches the window as a fetched page's does: its session, then its actions.
    override fun onFormCompleted(m: SessionInfo?, actions: List<ActionItemData>?) {
        m?.let { window?.viewModel?.processSession(it) }
        actions?.let { window?.sendGenericActionable(it) }
    }

    // A bubble's icon (a failed message's, ItemOpenAction) offers to send the message again (showResendDialog).
    override fun onItemClicked(item: ChatBubbleData2) {
        window?.showResendDialog(item)
    }

    // Media chosen from the camera or the library opens its preview with the typed caption and the reply; the preview's
    // send hands it to the window, which sends it as the ticket input's staged media is (sendMedia).
    override fun onImagesChosen(imageSource: ImagePreviewFragment.ImageSource, maxImageCount: Int, attachSelectedCount: Int, capturedImagePath: ArrayList<String>, caption: String, replyChatData: ReplyData?, id: Int?, mediaType: ChatMediaChooseType, fileSize: Long, videoDuration: Long) {
        val items = MediaUtils2.createMediaItems(this, capturedImagePath.map { MediaUploadData(java.util.UUID.randomUUID().toString(), it) }, capturedImagePath.lastIndex, null)
        showPage(ImagePreviewFragment().apply {
            arguments = bundleOf("DATA" to SendMediaData(items.filterIsInstance<LocalMediaItemData>(), SendMessageCommonData(caption, replyChatData)))
        })
    }
    override fun onMediaSubmitted(sendMediaData: SendMediaData) {
        window?.sendMedia(sendMediaData)
    }

    // The window's callers give these no work to hand on.
    override fun onStatusChanged(status: Int) {}
    override fun onUploadProgress(chatData: ChatBubbleData2, progress: Float) {}
    override fun onRetry() {}
}
