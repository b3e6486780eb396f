/*
 * Produces the error banner shown for retry states and the outline retry button it carries,
 * colored from the header colors in ChatBubbleColors.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

object RetryStateFactory {
    fun buildRetryState(
        isInvalid: Boolean,
        showRetryButton: Boolean,
        primaryRetryText: TextData?,
        secondaryRetryText: TextData?
    ): ErrorStateBannerData {
        // Both branches use key 100. When the state is not invalid, the banner uses the primary
        // text and always carries a retry button, so showRetryButton is ignored.
        if (!isInvalid) {
            return ErrorStateBannerData(
                key = 100,
                bannerText = primaryRetryText,
                leftIconData = IconData(
                    code = "e9b5",
                    color = ChatBubbleColors.headerTextColor
                ),
                rightButtonData = buildRetryButton(
                    ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_retry)
                ),
                backgroundColor = ChatBubbleColors.headerBackgroundColor
            )
        } else {
            // For an invalid state the banner uses the secondary text and a different icon. The
            // retry button appears only when showRetryButton is true.
            return ErrorStateBannerData(
                key = 100,
                bannerText = secondaryRetryText,
                leftIconData = IconData(
                    code = "e82c",
                    color = ChatBubbleColors.headerTextColor
                ),
                rightButtonData = if (showRetryButton)
                    buildRetryButton(
                        ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_retry)
                    ) else null,
                backgroundColor = ChatBubbleColors.headerBackgroundColor
            )
        }
    }

    /**
     * Builds a small outline button whose text and border share the header text color over the
     * header background, matching the banner it sits on.
     */
    fun buildRetryButton(retry: String): ButtonData {
        return ButtonData().apply {
            type = "outline"
            text = retry
            color = ChatBubbleColors.headerTextColor
            bgColor = ChatBubbleColors.headerBackgroundColor
            borderColor = ChatBubbleColors.headerTextColor
            size = "small"
        }
    }
}
