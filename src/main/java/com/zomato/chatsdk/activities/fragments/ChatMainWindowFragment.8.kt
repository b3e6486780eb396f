package com.zomato.chatsdk.activities.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.elsavo.app.hpuikit.ActionClickListener2
import com.elsavo.app.v2.productdetails.ClickActionListener
import com.zomato.chatsdk.activities.TextInputBottomSheetData
import com.zomato.chatsdk.activities.TextInputZiaType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getOrNull

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderViewHolder.HeaderInteraction, VideoPlaybackControl, ChatViewListener {

    companion object

    private var viewModel : ChatMainViewModel? = null
    private var listener: ChatWindowListener? = null
    lateinit var chatWindow: ChatWindow
    private var restartChatLink: ZTextView? = null
    private var toolbar: Toolbar? = null
    private lateinit var feedbackRateView: FeedbackRateView
    private lateinit var bottomActionBanner: BottomActionBannerSnippet
    private lateinit var topInfoBanner: TopInfoBannerSnippet

    /**
     * Opens the quick replies sheet for the given labels and buttons.
     */
    private fun showQuickReplies(textInputData: TextInputActionContent) {
        // Without labels no sheet opens, and the empty case is only tracked.
        textInputData.labels?.let { labels ->
            listener?.onFormAction(
                TextInputBottomSheetData(
                    labels = labels,
                    buttons = textInputData.buttons?.mapNotNull { it.buttonData },
                    ziaType = TextInputZiaType(
                        questionId = chatWindow.getLastZiaMessageQuestionId() ?: "",
                        timestamp = 0L
                    )
                )
            )
        } ?: run {
            ChatEventTracker.trackEventWithDetails(
                eventName = "TEXT_INPUT_ACTION_LABEL_EMPTY",
            )
        }
    }


    /**
     * Dismissal is passed on as a back press to the host activity, when one is attached.
     */
    override fun onDismiss2() {
        activity?.onBackPressed()
    }

    private fun showBottomActionBanner(data: ToastActionContent) {
        // The banner needs labels; when they are null the banner is hidden and the case is
        // tracked, so stale toast content is not left on screen.
        data.labels?.let { labels ->
            bottomActionBanner.setInteraction { (it as? ChatAction)?.let { performActions(listOf(it), ActionOrigin.TOAST_ACTION) } }
            bottomActionBanner.setData(BottomActionBannerData(
                    label = labels,
                    button = ActionableButton(buttonData = getOrNull(0, data.buttons)?.buttonData, action = getOrNull(0, data.buttons)?.action)
                )
            )
            setActionableBannerVisibility(true, true)
        } ?: run {
            ChatEventTracker.trackEventWithDetails(
                eventName = "TOAST_ACTION_LABEL_EMPTY"
            )
            setActionableBannerVisibility(false, true)
        }
    }
    private fun showTopInfoBanner(data: TopBannerActionContent) {
        // A "hidden" status hides the banner before the title is checked, so a hidden banner
        // without a title is not tracked as an error.
        if (data.status == "hidden") {
            updateTopInfoBanner(false)
            return
        }
        // A banner without a title is tracked with its id and hidden, because the message text is
        // required.
        if (data.title == null) {
            ChatEventTracker.trackEventWithMap(
                eventName = "TOP_INFO_BANNER_NO_TITLE",
                dataMap = mapOf("banner_id" to data.id.toString())
            )
            updateTopInfoBanner(false)
            return
        }

        // The title was checked for null above, so this mapping always produces data here.
        topInfoBanner.setData(data.let {
            it.title?.let { title ->
                TopInfoBannerData(
                    id = data.id,
                    message = title,
                    image = data.image,
                    icon = data.icon,
                    bg_color = data.backgroundColor
                )
            }
        })
        updateTopInfoBanner(true)
    }
    override fun shouldTurnOffTyping() {
        viewModel?.shouldTurnOffTyping = true
    }
    fun refreshChat() {
        // Refreshing clears the disabled banner and passes no data for it.
        viewModel?.updateDisabledBanner(false, null)
    }
    fun showResendDialog(chatBubble: ChatBubbleData2) {
        // A bubble carrying its own alert shows that alert instead of the resend dialog.
        if (chatBubble.alert != null) {
            ChatEventTracker.trackEventWithDetails(
                eventName = "CLICKED_BUBBLE_LEFT_ICON",
                bubbleUniqueId = chatBubble.messageId,
            )

            AlertDialogHelper.showAlertWithDefaults(
                alert = chatBubble.alert,
                context = context,
                alertHandler = ChatBubbleAlertHandler(chatBubble)
            )
        } else {

            ChatEventTracker.trackEventWithDetails(
                eventName = "CLICKED_RETRY_FAILED_MESSAGES",
                bubbleUniqueId = chatBubble.messageId
            )

            // A bubble that shouldDisplayItem rejects has used up its retries, so the positive
            // button reads "okay" instead of offering a resend.
            val isAttemptsReached = !shouldDisplayItem(chatBubble)

            // With no attached context, neither the dialog nor any click handler is created,
            // though the retry click has already been tracked.
            context?.let {
                val dialog = Dialog(it)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_resend)
                dialog.window?.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val messageBox =
                    dialog.findViewById<ZTextView>(R.id.resend_dialog_message_box)
                messageBox.applyTextData(
                    TextData3.TextDataFactory.fromTextModel(
                        textType = 14,
                        rawText = resources.getString(R.string.chat_sdk_message_not_sent_warning),
                        colorId = R.color.sushi_grey_900
                    )
                )

                val positiveButton = dialog.findViewById<ZButton>(R.id.resend_dialog_resend_button)

                positiveButton.setButtonProperties(
                    ButtonData().apply {
                        text =
                            if (isAttemptsReached) resources.getString(R.string.chat_sdk_okay)
                            else resources.getString(R.string.chat_sdk_resend_dialog_positive_button)
                        color = ChatUiKitAccessor.primaryColor
                    })
                positiveButton.setOnClickListener(ClickActionListener(9, dialog, this,  chatBubble))

                val negativeButton =
                    dialog.findViewById<ZButton>(R.id.resend_dialog_delete_button)

                negativeButton.setButtonProperties(ButtonData().apply {
                    text =
                        resources.getString(R.string.chat_sdk_resend_dialog_negative_button)
                    color = ChatUiKitAccessor.primaryColor
                })

                negativeButton.setOnClickListener(
                    ActionClickListener2(8,
                        chatBubble,
                        this,
                        dialog
                    ))

                // Delete is hidden for Zia-sender bubbles whose footer links to a parent internal
                // message, leaving only the positive button.
                if(chatBubble.ownerData.type == ChatSide.ZIA_SENDER && chatBubble.footer?.associatedParentInternalMessageId != null){
                    negativeButton.visibility = View.GONE
                }
                dialog.show()
            }
        }
    }

    private fun resendMessage(childData: ZiaInteractiveChildData , carouselBubbleData: CarouselBubbleData , hasImages: Boolean) {
        // Nothing is sent when the carousel has no sender id; each resend gets a freshly generated
        // message id.
        carouselBubbleData.senderId?.let { senderId ->
            val id = MediaUtils2.generateRandomId()
            viewModel?.sendInteractiveMessage(childData  , carouselBubbleData, id , senderId ,carouselBubbleData.duration2, hasImages, null, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 699 are handled here; whatever the result, the chat window
        // is scrolled back to the NONE state afterwards.
        if (requestCode == 699) {
            // Result 1 dismisses through the listener, 555 carries a serialized SessionInfo under
            // "session", and any other code counts as the CSAT screen being closed, so the
            // feedback icons are reset.
            when(resultCode) {
                1 -> listener?.onDismiss()
                // A missing extra or one of another type is skipped silently, and no session is
                // processed.
                555 -> (data?.getSerializableExtra("session") as? SessionInfo)?.let {
                    viewModel?.processSession(it)
                }
                else -> {
                    ChatEventTracker.trackEventWithDetails(eventName = "CLOSED_CSAT")
                    feedbackRateView.refreshSelectedIcons()
                }
            }
            chatWindow.scrollTo(ChatWindowState.NONE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements ChatWindowListener; otherwise
        // every listener call in this fragment does nothing.
        if (context is ChatWindowListener) {
            listener = context
        }
    }

}
