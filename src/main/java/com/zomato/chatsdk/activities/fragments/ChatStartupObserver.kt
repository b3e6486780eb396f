/*
 * Runs the chat window's startup wiring when it receives true and only re-shows chat content when
 * it receives anything else. On true it starts polling, configures whichever snippet
 * mainWindow.inputSnippet currently points to from ChatSdkConfig and the bot status, paints the
 * background, then sets every banner and panel from flags already held on the fragment. It
 * finishes by handling message text passed in the fragment arguments and retrying failed messages.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.curator.ChatUiDataFactory
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Sets up the input box, background and banners and shows the chat window once
 * startup is done; otherwise shows the chat content again unless the view model
 * is still loading.
 */
class ChatStartupObserver(
    private val mainWindow: ChatMainWindowFragment
) : (Any?) -> Unit {

    /**
     * The value must be a non-null Boolean; the cast throws for null or any other type.
     */
    override fun invoke(loading: Any?) {
        if (loading as Boolean) {

            // Polling is tied to the view lifecycle owner, so it follows the fragment's view
            // rather than the fragment itself.
            mainWindow.viewModel?.startPolling(
                "initialStartup",
                mainWindow.viewLifecycleOwner
            )

            // The base input interaction is only set when a connectivity helper exists; otherwise
            // the snippet keeps whatever it had.
            mainWindow.connectivityHelper?.let { ch ->
                mainWindow.inputSnippet?.setBaseMessageInputInteraction(ch)
            }
            mainWindow.updateAttachmentOptions(
                mainWindow.viewModel?.botStatusLiveData?.value?.refreshState
            )

            mainWindow.inputSnippet?.apply {
                isOfflineModeEnabled = ChatSdkConfig.isOfflineModeEnabled
                reconnectDelayMs = ChatSdkConfig.reconnectDelayMs
                typingTimeoutMs = ChatSdkConfig.typingTimeoutMs
            }

            val labelData = ChatUiDataFactory.buildLabelData(ChatSdkConfig.chatInfo)

            mainWindow.inputSnippet?.setMessageInputBoxConfigs(labelData)

            // Bottom text is applied only when both the object and its text are present; null or
            // empty text leaves the snippet's current bottom text untouched.
            labelData.bottomText?.let { bottomText ->
                if (!bottomText.text.isNullOrEmpty()) mainWindow.inputSnippet?.setBottomText(
                    bottomText
                )
            }

            mainWindow.inputSnippet?.setColorConfig(
                ChatUiDataFactory.buildColorData(ChatSdkConfig.chatMeta?.windowComponents?.messageInputBox)
            )

            // The placeholder colour is applied to the root view only when a context is attached
            // and the colour resolves to a non-null value.
            mainWindow.context?.let { context: Context ->
                val colorAtomicData: ColorData? =
                    ChatSdkConfig.sessionConfig?.chatBgImage?.placeholderColor
                val colorAtomic: Int? =
                    ViewUtils2.resolveColor(context, colorAtomicData)
                colorAtomic?.let { resolvedColor: Int ->
                    mainWindow.view?.setBackgroundColor(resolvedColor)
                }
            }

            // A null or empty URL skips the image load, leaving only the colour set above.
            ChatSdkConfig.sessionConfig?.chatBgImage?.url?.takeIf { it.isNotEmpty() }
                ?.let { url: String ->
                    ViewUtils2.loadBackgroundImage(
                        mainWindow.chatWindow,
                        mainWindow.lifecycleScope,
                        url
                    )
                }

            // For a closed chat the input container is hidden here, after the label, colour and
            // bottom text configs have already been applied to it.
            if (mainWindow.chatClosed) mainWindow.inputSnippet?.inputContainer?.visibility =
                View.GONE

            mainWindow.inputSnippet?.setInputHintText(ChatSdkConfig.chatTitle)

            // Typing is enabled unless enableBotTyping is exactly true, so a missing bot status or
            // refresh state (null) still enables input.
            mainWindow.inputSnippet?.setInputEnabled(
                mainWindow.viewModel?.botStatusLiveData?.value?.refreshState?.enableBotTyping != true,
                true
            )
            mainWindow.inputSnippet?.setSwitchParticipantsVisibility(false)

            ChatSdkInitializer.getCommunicator().setApiService(ApiEndpoints.defaultService)

            // From here on each banner and panel is set from a flag already stored on the
            // fragment, so this pass repeats its current state rather than computing new values.
            mainWindow.chatWindow.scrollTo(ChatWindowState.NONE)
            ChatMainWindowFragment.updateZiaQuestionErrorState(mainWindow)

            mainWindow.appBarLayout.visibility = View.VISIBLE
            mainWindow.chatWindow.visibility = View.VISIBLE
            mainWindow.setCsatBannerVisible(mainWindow.isCsatBannerVisible)
            mainWindow.setRestartChatBannerVisible(mainWindow.hasMessageText)
            mainWindow.setInputBoxVisible(mainWindow.hasAttachment)
            mainWindow.setProgressBarVisibility(View.GONE)
            mainWindow.setErrorStateBannerProgressVisible(mainWindow.errorStateProgressVisible)
            mainWindow.setErrorStateBannerVisible(mainWindow.errorStateVisible)
            mainWindow.setActionableBannerVisibility(
                mainWindow.actionableBannerVisible,
                true
            )
            mainWindow.updateTopInfoBanner(mainWindow.isTopInfoBannerVisible)
            mainWindow.setClosingBannerVisible(mainWindow.isClosingBannerVisible)
            mainWindow.setQuickPillsVisible(mainWindow.chatClosed)
            mainWindow.setExpandableBannerVisible(mainWindow.isExpandableBannerVisible)
            mainWindow.setChatFormVisibility(mainWindow.isEnabledFlag)
            mainWindow.setProgressState(false, false)

            // Argument-driven text is handled only for the chat sender type.
            if (mainWindow.senderType == ChatType.chat) {
                mainWindow.arguments
                    ?.getString("ARG_SEND_MESSAGE_TEXT")
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        // The send runs in the fragment's lifecycle scope with a handler, so an
                        // exception thrown while sending is passed to that handler instead of
                        // propagating.
                        mainWindow.lifecycleScope.launch(DeeplinkExceptionHandler(CoroutineExceptionHandler)) {
                            SendTextMessageCoroutine(mainWindow, it)()
                        }

                    }

                mainWindow.arguments
                    ?.getString("ARG_INPUT_MESSAGE_TEXT")
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        // Non-blank input text is only placed in the input box, not sent.
                        mainWindow.inputSnippet?.setText(it)
                    }
            }
            // Failed messages are retried only after the window, banners and input are set up.
            ChatMainWindowFragment.retryFailedMessages(mainWindow)
        } else {
            // Any value other than true shows the chat content, unless the view model reports it
            // is still loading; a missing view model counts as not loading.
            if (mainWindow.viewModel?.isLoading != true) {
                mainWindow.setChatContentVisible(true)
            }
        }
    }
}
