/*
 * Handles taps on the chat error banner. Any right-button action is sent first, then the banner
 * key picks a recovery step: resending failed messages, reconnecting MQTT once the device has a
 * network, replaying queued pending actions, or retrying failed bot question messages in a
 * coroutine tied to the fragment's lifecycle. It works only through the fragment's view model,
 * chat window and pending item list.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.views.ErrorStateBannerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorBannerListener(private val fragment: ChatMainWindowFragment) :
    ErrorStateBannerView.BannerInteraction {
    override fun onClick(data: ErrorStateBannerData) {
        // The button action runs for every key, including keys with no branch below.
        data?.rightButtonData?.clickAction?.let {
            fragment.sendGenericActionable(listOf(it))
        }
        // Banner keys: 50 send failed, 100 no internet, 200 connection, 400 pending actions, 500 bot retry
        when (data?.key) {
            50 -> {
                // The window is refreshed first, then every message the chat window reports as
                // failed is resent in one call.
                fragment.refreshChat()
                fragment.viewModel?.sendMessages(fragment.chatWindow.getFailedMessages(), null)
            }
            100 -> {
                // A missing connectivity service, no active network or a disconnected one returns
                // from onClick without reconnecting; any exception is logged and also ends the tap
                // here.
                try {
                    val cm = ChatSdkInitializer.getApplication().getSystemService(
                        Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val nwInfo = cm?.activeNetworkInfo
                    if (nwInfo == null || !nwInfo.isConnected) return
                } catch (e: Exception) {
                    ChatEventTracker.logException(e, true)
                    return
                }
                fragment.viewModel?.startMqttReconnection(true)
                // Reconnection is started before the fragment is told about the connectivity
                // change.
                ChatMainWindowFragment.handleConnectivityChange(fragment, false)
            }
            200 -> {
                fragment.viewModel?.startMqttReconnection(true)
            }
            400 -> {
                // The list is copied and cleared before the loop, so anything added to
                // pendingItems while the loop runs is kept for a later tap instead of being
                // replayed now or changing the list being iterated.
                val oldListCopy = arrayListOf<RequestActionContent>()
                oldListCopy.addAll(fragment.pendingItems)
                fragment.pendingItems.clear()
                for (item in oldListCopy) {
                    fragment.viewModel?.requestAction(item, ActionOrigin.ERROR_STATE_BANNER)
                }
            }

            500 -> {
                fragment.viewModel?.showRetryBanner( false)
                // The retry banner is hidden even when the chat window has no last question id and
                // nothing is retried.
                val lastZiaMessageId = fragment.chatWindow.getLastZiaMessageQuestionId()
                if (lastZiaMessageId != null) {
                    var mainZiaQuestion: ChatBubbleData2? = null
                    val failedZiaMsgsList = arrayListOf<ChatBubbleData2>()
                    fragment.chatWindow.getMessagesByTag(lastZiaMessageId)?.let { it ->
                        for (msg in it) {
                            // Only FAILED messages with that tag are kept; one flagged as the
                            // primary question becomes mainZiaQuestion, the last such one winning
                            // if several match, and the rest go to failedZiaMsgsList.
                            if (msg.interactionHelper == DeliveryStatus2.FAILED) {
                                if (msg.footer?.isPrimaryZiaMessage == true) {
                                    mainZiaQuestion = msg
                                } else {
                                    failedZiaMsgsList.add(msg)
                                }
                            }
                        }
                    }
                    // Fragment's lifecycle-bound coroutine scope
                    l0.lifecycleScopeOf(fragment).launch(
                        Dispatchers.Main + RetryBotMessagesErrorHandler(CoroutineExceptionHandler.Key)
                    ) {
                        // mainZiaQuestion may still be null here; exceptions thrown in this block
                        // go to the RetryBotMessagesErrorHandler set in the context above.
                        retryBotMessages(mainZiaQuestion, failedZiaMsgsList, fragment)
                    }
                }
            }
        }
    }
}
