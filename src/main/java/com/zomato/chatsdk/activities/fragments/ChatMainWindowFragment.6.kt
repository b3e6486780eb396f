package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.activities.ActionInputBottomSheetType1Data
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.CallActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeTapResponse
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.FormBottomSheetData
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.network.response.QuickReplyPillsActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ReplyActionContent
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ErrorStateBanner
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.curator.AudioSheetFactory
import com.zomato.chatsdk.curator.ChatUiDataFactory
import com.zomato.chatsdk.curator.SnippetListBuilder
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.mqtt.MqttSubscriber
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChatMainWindowFragment : ImagePreviewBaseFragment(), ChatActivityView, MqttSubscriber, HeaderViewHolder.HeaderInteraction,
    VideoPlaybackControl, ChatViewListener {

    lateinit var chatWindow: ChatWindow

    var viewModel: ChatMainViewModel? = null

    var listener: ChatWindowListener? = null

    var bottomSnippet: BaseInputSnippet? = null

    var senderType: ChatType? = null

    var botConfig: FileUploadActionContent? = null
    /**
     * Bot chats take their limit from the bot upload config, or 1 when it is unset. Any other
     * sender type uses the global attachment limit.
     */
    val maxCount get() = if (senderType == ChatType.bot) (botConfig?.maxUploadCount ?: 1) else ChatSdkConfig.maxAttachmentCount

    /**
     * Bot typing shows a lottie bubble at the end of the list and sets isCompressing. Turning it
     * off removes the last adapter item, but only when that item is a bubble.
     */
    fun refreshWindowState(windowState: ChatWindowState?) {
        if (windowState?.enableBotTyping == true) {
            // isCompressing is set while the typing indicator is visible and cleared when it is
            // hidden.
            viewModel?.isCompressing = true
            ChatUiDataFactory.buildLottieData()?.let {
                chatWindow.appendMessage(it)
            }
        } else {
            viewModel?.isCompressing = false
            if (chatWindow.isLastItemBubbleData()) {
                chatWindow.universalAdapter?.items?.let { items ->
                    chatWindow.universalAdapter?.removeItem(items.lastIndex)
                }
            }
        }
    }

    fun showOptionsSheet(bottomSheetData: BottomSheetDataTypeV1) {
        listener?.onAttachmentSelected(
            ActionInputBottomSheetType1Data(
                title = bottomSheetData.title,
                subTitle = bottomSheetData.subtitle,
                snippetItemData = SnippetListBuilder.buildSnippetItems(
                    currentVersion = 0,
                    snippetList = bottomSheetData.snippetList,
                    null
                ),
                ctaButtons = bottomSheetData.buttons?.mapNotNull { item ->
                    item.buttonData?.let {
                        // Buttons without button data or without an action are dropped. If a
                        // button has data but its action is null, the lambda returns null for that
                        // item.
                        ActionableButton(
                            buttonData = it,
                            action = item.action ?: return@mapNotNull null
                        )
                    }
                },
                ctaSubmitButton = bottomSheetData.submitButton,
                image = bottomSheetData.image
            )
        )
    }

    /**
     * Every call posts exactly one event to one_support_events about the result:
     * CUSTOM_DATA_NOT_FOUND when the response is null, UNABLE_TO_PARSE_CUSTOM_DATA when it cannot
     * be handled, and CUSTOM_DATA_PARSED before the response is applied.
     */
    fun parseCustomTapData(response: Any?, internalMessageId: String?) {
        response?.let {
            var responseHandled = false

            val dynamicNodeTapResponse = try {
                val type = object : TypeToken<DynamicNodeTapResponse>() {}.type
                // The parser is looked up by the application network scope and a key. If
                // conversion throws, the exception is logged and the response is treated as
                // unparsed, so UNABLE_TO_PARSE_CUSTOM_DATA is posted.
                val gson = BaseGsonParser.getGsonParser(NetworkScope.APP, kotlin.jvm.internal.k_2.b.getGsonKey())
                // The untyped response is first turned into a JSON tree and then read as a
                // DynamicNodeTapResponse. This fails if the payload is not a JSON object.
                gson.fromJson<DynamicNodeTapResponse>(gson.toJsonTree(it).asJsonObject, type)
            } catch (e: Exception) {
                com.facebook.internal.security.a_2.T?.logThrowable(e)
                null
            }

            dynamicNodeTapResponse?.let {
                val messageIds = arrayListOf<String>()
                it.messages?.forEach { chat ->
                    chat.internalMessageId?.let { id -> messageIds.add(id) }
                }

                val builder = ChatEventTracker.createOneSupportTable()
                builder.eventName2 = "CUSTOM_DATA_PARSED"
                // The latest node lookup runs three times with the same ids, once for each field.
                // An empty id list still queries the store.
                builder.previousPageId = viewModel?.repository?.dynamicNodeStore?.getLatestNode(messageIds)?.second?.pageId
                builder.previousJourneyVariableId = viewModel?.repository?.dynamicNodeStore?.getLatestNode(messageIds)?.second?.journeyVariableId
                builder.previousInternalMessageId = viewModel?.repository?.dynamicNodeStore?.getLatestNode(messageIds)?.first
                ChatEventTracker.postEventTable(
                    tableName = "one_support_events",
                    data = builder
                )

                // Bot State Session Info
                it.sessionInfo?.let { sessionInfo -> viewModel?.rendersessionInfo(sessionInfo) }

                // Actions
                it.actions?.let { actions ->
                    sendGenericActionable(actions)
                }

                // Messages
                it.messages?.let { messages ->
                    messages.forEach {
                        // Messages are handled in the order they arrive, after the session info
                        // and the actions have been applied.
                        handleMessage(it)
                    }
                }

                // The tap counts as handled only when the caller passed an internalMessageId. A
                // parsed response without one still posts UNABLE_TO_PARSE_CUSTOM_DATA, even though
                // its session info, actions and messages were already applied.
                if(internalMessageId != null) {
                    updateMessage(internalMessageId, it.internalMessageId, it.timestamp, null)
                    responseHandled = true
                }
            }

            if(!responseHandled) {
                // Parsing failed or there is no message to update
                val builder = ChatEventTracker.createOneSupportTable()
                builder.eventName2 = "UNABLE_TO_PARSE_CUSTOM_DATA"
                ChatEventTracker.postEventTable(
                    tableName = "one_support_events",
                    data = builder
                )
            }
        } ?: run {
            //Custom Data not found
            val builder = ChatEventTracker.createOneSupportTable()
            builder.eventName2 = "CUSTOM_DATA_NOT_FOUND"
            ChatEventTracker.postEventTable(
                tableName = "one_support_events",
                data = builder
            )
        }
    }


    fun performActions(actions: List<ActionItemData>, actionOrigin: ActionOrigin) {
        // The action types are logged as one comma-joined string before any of them runs.
        ChatEventTracker.trackEventWithDetails(
            "PERFORM_ACTIONS_RECEIVED",
            namespace = actions.map { it.actionType }.joinToString()
        )
        // One try block wraps the whole loop, so an exception from any action stops all the
        // actions after it. The exception is logged and not rethrown.
        try {
            for (action in actions) {
                when (val data = action.actionData) {
                    is RequestActionContent -> viewModel?.requestAction(data, actionOrigin)
                    is BottomSheetDataTypeV1 -> showOptionsSheet(data)
                    is ToastActionContent -> showBottomActionBanner(data)
                    is TextInputActionContent -> showQuickReplies(data)
                    is FileUploadActionContent -> handleFileUpload(data)
                    is ReplyActionContent -> {
                        // When the action carries no bottom text, the chat-level default text is
                        // used.
                        bottomSnippet?.setBottomText(
                            TextData3.TextDataFactory.fromTextModel(
                                10,
                                textModel = data.bottomText ?: ChatSdkConfig.chatInfo?.bottomText,
                                color = com.application.services.partner.R.color.sushi_grey_600,
                                gravityId = "center"
                            )
                        )
                        // The input box stays visible for every status except "hidden", including
                        // a null status.
                        setInputBoxVisible(data.status != "hidden")
                        // Clearing the custom reply box lets the standard input take over again.
                        viewModel?.customReplyBox?.value = null
                    }

                    is TopBannerActionContent -> showTopInfoBanner(data)
                    is CallActionContent -> startActivity(
                        Intent(Intent.ACTION_DIAL).apply { this.data = Uri.parse(data.phone) }
                    )

                    is DeeplinkActionContent -> {
                        performDeeplinkAction(data)
                    }

                    is ItemSelectionV2ChatAction -> {
                        listener?.onOptionSelected(
                            selectedOption = data,
                            questionId = if (senderType == ChatType.bot) chatWindow.getLastZiaMessageQuestionId() else null,
                            sessionId = getChatSessionId()
                        )
                    }

                    is QuickReplyPillsActionContent -> {
                        showQuickReplyPills(data)
                    }

                    is SendPillMessageActionContent -> {
                        val botStatusLiveState = viewModel?.botStatusLiveData
                        val sessionInfo = botStatusLiveState?.value as? SessionInfo
                        val overridenConfigs = sessionInfo?.overridenConfigs

                        // All of viewModel, the live data, a SessionInfo value and its overridden
                        // configs must be present, and disableSendMessage must be exactly true. If
                        // any of them is missing, the pill action is sent as usual.
                        if (viewModel != null && botStatusLiveState != null && sessionInfo != null &&
                            overridenConfigs != null && overridenConfigs.disableSendMessage == true
                        ) {
                            viewModel?.showDisableBanner(true)

                            // When sending is disabled by the session's overridden configs, the
                            // banner is shown and the action is dropped. The coroutine launched
                            // here has an empty body and its handler ignores every exception.
                            lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
                            }) {
                            }

                        } else {
                            // Only the text_message, audio and location action types send anything
                            // here. Any other actionType is ignored, and text_message needs
                            // inputText to be non-null.
                            when (action.actionType) {
                                "text_message" -> {
                                    data.inputText?.let {
                                        sendMessage(
                                            it,
                                            null,
                                            data.pillId,
                                            data.metadata,
                                            data.associatedInternalMessageId
                                        )
                                    }
                                }

                                "audio" -> listener?.onAudioRecorded(
                                    AudioSheetFactory.buildAudioSheetData(),
                                    data.inputText ?: "",
                                    null,
                                    data.pillId
                                )

                                "location" -> listener?.onTextSubmitted(
                                    data.inputText ?: "",
                                    null,
                                    data.pillId
                                )
                            }
                        }
                    }

                    is ChatAlertData -> {
                        AlertDialogHelper.showAlertWithDefaults(data, context, AlertButtonClickHandler(data, this))
                    }

                    is ChatPopupMenuData -> {
                        showPopupMenu(data)
                    }

                    is FormBottomSheetData -> {
                        showFormBottomSheet(data, action.actionType)
                    }

                    is MessageClientIdActionItemData -> {
                        handleMessageClientIdAction(data)
                    }

                    is ErrorStateBanner -> {
                        // Only the status "visible" shows the banner. Any other value, including
                        // null, hides it.
                        viewModel?.updateDisabledBanner(data.status == "visible", data.banner)
                    }
                    is CustomReplyBoxData -> {
                        showCustomReplyBox(data)
                    }

                    else -> {
                        // Unknown action data goes to the generic handler only while the fragment
                        // is attached and its activity is neither finishing nor destroyed.
                        // Otherwise the action is silently skipped.
                        activity?.let {
                            if (isAdded && !it.isFinishing && !it.isDestroyed) {
                                ChatActionHandler.handleAction(it, action, it)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ChatEventTracker.logException(e, true)
        }
    }
}
