/*
 * Defines what a chat screen must expose so that shared code can drive its loader, header,
 * no-content view and retry screen, and holds the static helpers that do this. handleErrorCode
 * turns an error code into an offline, forbidden or retry state, and showBlockerScreen fills the
 * no-content view for downtime, blocker or retry. updateLoaderVisibility and
 * updateRetryScreenVisibility change visibility and log tracking events only when the state
 * actually changes. In every branch that shows the no-content view, its data is set first and
 * showNoContentView is called after.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.PlainTextData
import kotlin.jvm.internal.SharedKitHelpers

interface ChatActivityView {
    fun getAppBarLayout(): AppBarLayout?
    fun isLoaderVisible(): Boolean
    fun setLoaderVisible(isVisible: Boolean)
    fun getScreenName(): String
    fun getPageId(): String
    fun setErrorContent(message: ChatHeaderData)
    fun showNoContentView()
    fun setNoContentViewData(message: ChatSDKNoContentViewData)
    fun prepareForBlocker()
    fun onRequestFailed()
    fun getRetryCount(): Int
    fun showRetryScreen(showRetry: Boolean, showBlocker: Boolean)
    fun getNoContentView(): ChatSDKNoContentView?
    fun setProgressState(isVisible: Boolean, isBlocking: Boolean)

    /** Routes an error code of this screen to the shared handling in [ChatActivityViewUtils]. */
    fun handleErrorCode(errorCode: Int) = ChatActivityViewUtils.handleErrorCode(this, errorCode)

    /**
     * Static helpers that take the screen as a parameter, so any ChatActivityView implementation
     * shares one copy of this logic.
     */
    object ChatActivityViewUtils {
        @JvmStatic
        fun handleErrorCode(
            activity: ChatActivityView,
            errorCode: Int,
        ) {
            // For -1, a connected network returns only from the labelled run block, so control
            // falls through to the else branch below (-1 is not 403) and is handled as an ordinary
            // failed request. A missing network, a null ConnectivityManager or an exception
            // instead shows the offline screen and returns.
            if (errorCode == -1) run offlineCheck@{
                try {
                    // The safe cast gives null instead of throwing if the service is not a
                    // ConnectivityManager, and that null then counts as offline.
                    val cm = ChatSdkInitializer.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val activeNetwork = cm?.activeNetworkInfo
                    if (activeNetwork != null && activeNetwork.isConnected) {
                        // Still online: handle it like any other failed request below
                        return@offlineCheck
                    }
                } catch (e: Exception) {
                    // A failed connectivity check is logged, and the offline screen is shown
                    // anyway.
                    ChatEventTracker.logException(e, true)
                }

                // Stuck in offline screen
                activity.setNoContentViewData(
                    ChatSDKNoContentViewData(
                        message = PlainTextData(ChatSdkInitializer.application.getString(ChatSdkInitializer.initInterface.getStatusBarColor(ChatSdkErrorType.NO_INTERNET_STATE))),
                        centerImageRes = ChatSdkInitializer.initInterface.getToolbarColor(ChatSdkErrorType.NO_INTERNET_STATE),
                        centerButtonData = ButtonData().apply {
                            text = ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_try_again)
                            color = ChatUiKitAccessor.primaryColor
                        }
                    )
                )
                activity.showNoContentView()
                // The explicit return below skips the shared setProgressState call at the end, so
                // this path makes the same call itself.
                activity.setProgressState(isVisible = true, isBlocking = false)
                return
            }
            if (errorCode == 403) {
                activity.setNoContentViewData(
                    ChatSDKNoContentViewData(
                        message = PlainTextData(ChatSdkInitializer.application.getString(ChatSdkInitializer.initInterface.getStatusBarColor(ChatSdkErrorType.FORBIDDEN_PAGE))),
                        centerImageRes = ChatSdkInitializer.initInterface.getToolbarColor(ChatSdkErrorType.FORBIDDEN_PAGE)
                    )
                )
                activity.showNoContentView()
            } else {
                // getRetryCount is read after onRequestFailed, so any change that call makes to
                // the count is included in the comparison below.
                activity.onRequestFailed()
                // True only once the count exceeds maxRetries; with a maxRetries of 3, a count of
                // 4 gives true and a count of 3 gives false. The result is passed on as showRetry.
                val showRetryOnly = activity.getRetryCount() > ChatSdkConfig.maxRetries
                // The host is notified only for codes 500 through 599; the retry screen is still
                // shown for these codes.
                if(errorCode in 500..599) {
                    ChatSdkInitializer.initInterface.onServerError()
                }
                activity.showRetryScreen(
                    showRetry = showRetryOnly,
                    showBlocker = false
                )
            }
            // Reached by the 403 and generic paths, so every handled code ends with progress
            // visible and non-blocking.
            activity.setProgressState(isVisible = true, isBlocking = false)
        }

        @JvmStatic
        fun updateLoaderVisibility(activity: ChatActivityView, isVisible: Boolean) {
            // Returns early when the state already matches, so each event marks a real transition
            // and repeated calls log nothing.
            if (isVisible == activity.isLoaderVisible()) return
            activity.setLoaderVisible(isVisible)
            ChatEventTracker.trackEventWithDetails(eventName = if(isVisible) {
                "ACTIVITY_LOADER_VISIBLE"
            } else {
                "ACTIVITY_LOADER_GONE"
            },
                firstExtra = activity.getPageId(),
                secondExtra = activity.getScreenName())
        }

        @JvmStatic
        fun showBlockerScreen(activity: ChatActivityView, status: Boolean, isAppDowntimeEnabled: Boolean) {
            // Three outcomes: a downtime screen with its own header and button, a plain blocker
            // screen, or the retry screen when status is false.
            if (status) {
                if (isAppDowntimeEnabled) {
                    activity.prepareForBlocker()
                    // The app bar is made visible before the header content is set, and again
                    // after showNoContentView.
                    activity.getAppBarLayout()?.apply {
                        visibility = View.VISIBLE
                    }
                    activity.setErrorContent(ChatHeaderData(title = PlainTextData(ChatSdkInitializer.initInterface.getLanguage()), null, null, null))
                    activity.setNoContentViewData(
                        ChatSDKNoContentViewData(
                            message = PlainTextData(ChatSdkInitializer.application.getString(ChatSdkInitializer.initInterface.getStatusBarColor(ChatSdkErrorType.OS_DOWNTIME))),
                            centerImageRes = ChatSdkInitializer.initInterface.getToolbarColor(ChatSdkErrorType.OS_DOWNTIME),
                            centerButtonData = ButtonData().apply {
                                text = ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_os_downtime)
                                color = ColorData("white", "500")
                                type = "solid"
                                size = "medium"
                                layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_base)
                            }
                        )
                    )
                    activity.showNoContentView()
                    // showNoContentView hides an activity's header, so the downtime header is shown
                    // again after it.
                    activity.getAppBarLayout()?.visibility = View.VISIBLE
                } else {
                    activity.setNoContentViewData(
                        SharedKitHelpers.chatBlockerNoContentData())
                    activity.showNoContentView()
                }
            } else {
                activity.setNoContentViewData(SharedKitHelpers.chatRetryNoContentData())
                activity.showNoContentView()
            }
        }

        @JvmStatic
        fun updateRetryScreenVisibility(activity: ChatActivityView, isVisible: Boolean, isAppDowntimeEnabled: Boolean) {
            val noContentView = activity.getNoContentView()
            // Tracking fires only when there is no view or its retry visibility differs from the
            // target, so repeated calls with the same value log nothing. In downtime mode, the
            // blocker event is logged in place of the retry events, whether the screen is being
            // shown or hidden.
            if (noContentView == null || noContentView.getRetryScreenVisibility() != isVisible) {
                if(isAppDowntimeEnabled) {
                    ChatEventTracker.trackEventWithDetails("BLOCKER_SCREEN_VISIBLE")
                } else {
                    val screenName = activity.getScreenName()
                    // This is null when no view exists, and toString then stores the text "null"
                    // under retryButtonEnabled.
                    val retryEnabled = activity.getNoContentView()?.getRefreshButtonVisibility()
                    ChatEventTracker.trackEventWithMap(if(isVisible) "RETRY_SCREEN_VISIBLE" else
                        "RETRY_SCREEN_GONE", mutableMapOf<String, String>().apply {
                        this["screen_name"] = screenName
                        this["retryButtonEnabled"] = retryEnabled.toString()
                    })
                }
            }
            // Visibility is applied on every call, even when nothing changed; without a view,
            // nothing happens.
            activity.getNoContentView()?.apply {
                this.visibility = if(isVisible) View.VISIBLE else View.GONE
            }
        }
    }

}
