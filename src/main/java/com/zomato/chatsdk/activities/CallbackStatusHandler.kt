/*
 * Renders one callback session snapshot onto the callback screen, section by section. Each section
 * follows the same rule: present data fills its view and shows it, null hides it, so a later
 * snapshot can both reveal and remove sections. Besides the views, it logs the raw status string
 * and stores the end text, the footer button data and both popups on the activity.
 */
package com.zomato.chatsdk.activities

import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentCardData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatHeaderStyleData
import com.zomato.chatsdk.chatuikit.molecules.data.IconColorData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.Lambda

class CallbackStatusHandler(private val activity: CallbackActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val session = o as CallbackSession
        // Logged before anything is rendered, so every snapshot is tracked even if rendering it
        // later throws.
        ChatEventTracker.trackEventWithDetails("CALLBACK_STATUS", session.callbackStatus, null, null)

        val headerData = session.headerData
        if (headerData != null) {
            activity.renderHeaderResponse(headerData)
            activity.setHeaderVisible(true)
        } else {
            activity.setHeaderVisible(false)
        }

        val topBanner = session.topBanner
        if (topBanner != null) {
            // A banner without a title passes null to setData yet is still made visible.
            activity.topDetailsView?.setData(topBanner.title?.let { TopInfoBannerData(topBanner.id, it, topBanner.image, topBanner.icon, topBanner.backgroundColor) })
            activity.setTopDetailsVisible(true)
        } else {
            activity.setTopDetailsVisible(false)
        }

        val timerData = session.timerData
        if (timerData != null) {
            // Missing total or remaining times become 0 before being handed to the timer view.
            activity.timerView?.setData(ChatHeaderStyleData(timerData.middleHeaderText, timerData.middleTimeText, timerData.totalTime?.toInt() ?: 0, timerData.remainingTime?.toInt() ?: 0, timerData.trackColor, timerData.indicatorColor, timerData.bgColor, timerData.endTrackColor, timerData.endBgColor))
            activity.setTimerVisible(true)
        } else {
            activity.setTimerVisible(false)
        }

        // The end text is stored even when the status text is null, so it is kept apart from the
        // visible message.
        activity.statusMessageData = session.callbackStatusEndText
        val statusText = session.callbackStatusText
        if (statusText != null) {
            activity.setStatusMessage(statusText)
            activity.setStatusMessageVisible(true)
        } else {
            activity.setStatusMessageVisible(false)
        }

        val agentDetails = session.agentDetailsData
        if (agentDetails != null) {
            // The message-count badge is built only when both messageCount and its count are
            // present; the count is narrowed with toInt.
            activity.agentDetailsView?.setData(AttachmentCardData(
                agentDetails.agentImage,
                agentDetails.agentName,
                agentDetails.subtitle,
                agentDetails.leftActionButton,
                agentDetails.rightActionButton,
                agentDetails.subtitleLottieUrl,
                agentDetails.messageCount?.let { it.count?.let { IconColorData(it.toInt(), agentDetails.messageCount?.color, agentDetails.messageCount?.bgColor) } }
            ))
            activity.setAgentDetailsVisible(true)
        } else {
            activity.setAgentDetailsVisible(false)
        }

        val resolvedCta = session.callbackResolvedCta
        if (resolvedCta != null) {
            // Both lines use the same text model code and differ only in default colour: grey for
            // the message, green for the link.
            activity.restartCallbackTextView?.let { ViewUtils2.setTextData(it, TextData3.fromTextModel(23, resolvedCta.message, null, R.color.sushi_grey_800), 0, true, null, null) }
            activity.restartCallbackLinkView?.let { ViewUtils2.setTextData(it, TextData3.fromTextModel(23, resolvedCta.link, null, R.color.sushi_green_500), 0, true, null, null) }
            activity.setRestartCtaVisible(true)
        } else {
            activity.setRestartCtaVisible(false)
        }

        val footerButtonData = session.footerButton
        if (footerButtonData != null) {
            activity.footerButton?.let {
                val data = footerButtonData.button
                if (data != null) {
                    // Missing type and size are written into the session's own button object, so
                    // the defaults stay on that object if it is rendered again.
                    data.type = data.type ?: "outline"
                    data.size = data.size ?: "large"
                }
                it.setButtonData(data)
            }
            activity.footerButton?.let {
                val context = it.context
                // Falls back to the green resource colour when the view has no context or the
                // configured colour cannot be resolved.
                it.setButtonColor(if (context != null) ViewUtils2.resolveColor(context, footerButtonData.button?.color) ?: ContextCompat.getColor(activity, R.color.sushi_green_500) else ContextCompat.getColor(activity, R.color.sushi_green_500))
            }
            activity.callbackResponse = footerButtonData
            // The tracking payload carries the action type as a string; a missing action yields
            // the text "null".
            activity.setFooterButtonVisible(true, hashMapOf(Pair("var1", footerButtonData.buttonAction?.type.toString())))
        } else {
            activity.setFooterButtonVisible(false, null)
        }

        val topImage = session.topImage
        if (topImage != null) {
            activity.topImageView?.let { ViewUtils2.setImageData(it, topImage, null) }
            activity.setTopImageVisible(true)
        } else {
            activity.setTopImageVisible(false)
        }

        // Both popups are overwritten on every snapshot, so a null here clears any earlier one.
        activity.footerAlertData = session.cancelPopup
        activity.errorAlertData = session.callbackResolvedPopup
    }
}
