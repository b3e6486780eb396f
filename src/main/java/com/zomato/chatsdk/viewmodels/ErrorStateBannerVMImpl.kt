/*
 * Keeps a set of error banners keyed by priority and publishes only the highest-keyed one to
 * bannerLiveData. updateBanner and showRetryBanner build the banners and pass them to addBanner or
 * removeBanner. Those two methods edit bannerMap, find the new top banner with latestBanner, post
 * it and send a tracking event. Each event lists the keys held before the change.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.DisableSendMessageBannerData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.curator.RetryStateFactory
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

class ErrorStateBannerVMImpl {

    /**
     * Holds the banner to display, or null once no banner with a positive key remains. It is set
     * with postValue, so observers receive the change asynchronously on the main thread.
     */
    val bannerLiveData = MutableLiveData<ErrorStateBannerData?>()

    /**
     * Maps each key to its banner, so a second banner with the same key replaces the first.
     */
    val bannerMap = HashMap<Int, ErrorStateBannerData>()

    /**
     * isBannerVisible chooses between adding and removing. Hiding uses the same priority lookup,
     * so a call with null bannerData removes the banner stored under 50.
     */
    fun updateBanner(isBannerVisible: Boolean, bannerData: DisableSendMessageBannerData?) {

        // Banners without an explicit priority use the default key 50
        val priority = bannerData?.priority ?: 50

        if (isBannerVisible) {

            addBanner(
                if (bannerData != null) {
                    ErrorStateBannerData(
                        key = priority,
                        title = bannerData.title,
                        bgColor = bannerData.bgColor,
                        leftIcon = bannerData.leftIcon,
                        rightButtonData = bannerData.rightButton,
                    )
                } else {
                    // Without server data, each part falls back first to the session config's
                    // failedMessageBanner and then to local string resources and header colors.
                    ErrorStateBannerData(
                        key = priority,
                        title = ChatSdkConfig.sessionConfig?.failedMessageBanner?.title
                            ?: TextData(
                                ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_retry_failed_message),
                                color = ChatBubbleColors.headerTextColor
                            ),
                        bgColor = ChatSdkConfig.sessionConfig?.failedMessageBanner?.bgColor,
                        leftIcon = ChatSdkConfig.sessionConfig?.failedMessageBanner?.leftIcon
                        ?: IconData(
                            code = "e82c",
                            color = ChatBubbleColors.headerTextColor,
                        ),
                        rightButtonData = ChatSdkConfig.sessionConfig?.failedMessageBanner?.rightButton
                        ?: RetryStateFactory.buildRetryButton(retry = ChatSdkInitializer.application.resources.getString(
                            R.string.chat_sdk_retry_small)),
                    )
                }
            )
        } else {
            removeBanner(key = priority)
        }
    }

    fun addBanner(banner: ErrorStateBannerData) {
        // This copy is taken before the change, so the event can report which keys were held
        // beforehand.
        val beforeMap = HashMap<Int, ErrorStateBannerData>()
        beforeMap.putAll(bannerMap)

        bannerMap[banner.key] = banner
        val updatedBanner = latestBanner()

        bannerLiveData.postValue(updatedBanner)

        // The retry flag describes the banner now shown, not the one just added. For example,
        // adding key 50 while 70 is held reports on 70's button.
        ChatEventTracker.trackEventWithMap(
            "ERROR_STATE_BANNER_SHOWN",
            mapOf(
                "beforeState" to beforeMap.keys.toString(),
                "ADDED_BANNER" to banner.key.toString(),
                "bannerCount" to bannerMap.size.toString(),
                "ERROR_STATE_BANNER_RETRY_ENABLED" to (updatedBanner?.rightButtonData != null).toString()
            )
        )
    }

    fun latestBanner(): ErrorStateBannerData? {
        // The fold starts from an effective key of 0 and keeps the banner with the largest key, so
        // banners keyed 0 or below are never chosen. For example, keys {50, 70} give 70, and after
        // 70 is removed they give 50.
        val latestEntry: ErrorStateBannerData? = bannerMap.entries.fold(null) { highestEntry, entry ->
            if (entry.value.key > (highestEntry?.key ?: 0)) entry.value else highestEntry
        }
        return latestEntry
    }

    fun removeBanner(key: Int) {
        // For an unknown key it returns early, so nothing is posted and no removal event is sent.
        if (!bannerMap.containsKey(key)) return
        val beforeMap = HashMap<Int, ErrorStateBannerData>()
        beforeMap.putAll(bannerMap)
        bannerMap.remove(key)
        bannerLiveData.postValue(latestBanner())

        ChatEventTracker.trackEventWithMap(
            "ERROR_STATE_BANNER_REMOVED",
            mapOf(
                "beforeState" to beforeMap.keys.toString(),
                "REMOVED_BANNER" to key.toString(),
                "bannerCount" to bannerMap.size.toString()
            )
        )
    }

    /**
     * Shares bannerMap with updateBanner, so a key equal to a banner priority replaces that
     * banner. This banner always carries a retry button.
     */
    fun showRetryBanner(key: Int, show: Boolean) {

        if (show) {

            addBanner(
                banner = ErrorStateBannerData(
                    key = key,
                    title = TextData(
                        ChatSdkInitializer.application.resources.getString(
                            R.string.chat_sdk_retry_toast),
                        color = ChatBubbleColors.headerTextColor
                    ),
                    leftIcon = null,
                    rightButtonData = RetryStateFactory.buildRetryButton(ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_try_again)),
                    bgColor = ChatBubbleColors.headerBackgroundColor
                )
            )
        } else {
            removeBanner(key = key)
        }
    }
}
