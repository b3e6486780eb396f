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

/**
 * Observer for callback session updates; every section is shown or hidden on each update, so a
 * missing field hides stale content.
 */
class CallbackStatusHandler(private val activity: CallbackActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val z1 = o as CallbackSession
        // Tracks every status update, including null status values.
        ChatEventTracker.trackEventWithDetails("CALLBACK_STATUS", z1.callbackStatus, null, null)

        val e = z1.headerData
        if (e != null) {
            activity.renderHeaderResponse(e)
            activity.setHeaderVisible(true)
        } else {
            activity.setHeaderVisible(false)
        }

        val f = z1.topBanner
        if (f != null) {
            // Without a title the banner receives null data but stays visible.
            activity.topDetailsView?.setData(f.title?.let { TopInfoBannerData(f.id, it, f.image, f.icon, f.backgroundColor) })
            activity.setTopDetailsVisible(true)
        } else {
            activity.setTopDetailsVisible(false)
        }

        val d = z1.timerData
        if (d != null) {
            // Missing total or remaining time becomes 0; fractional values are truncated by toInt.
            activity.timerView?.setData(ChatHeaderStyleData(d.middleHeaderText, d.middleTimeText, d.totalTime?.toInt() ?: 0, d.remainingTime?.toInt() ?: 0, d.trackColor, d.indicatorColor, d.bgColor, d.endTrackColor, d.endBgColor))
            activity.setTimerVisible(true)
        } else {
            activity.setTimerVisible(false)
        }

        // The end text is stored before the status text is checked, so it updates even when no
        // status text is shown.
        activity.statusMessageData = z1.callbackStatusEndText
        val a_ = z1.callbackStatusText
        if (a_ != null) {
            activity.setStatusMessage(a_)
            activity.setStatusMessageVisible(true)
        } else {
            activity.setStatusMessageVisible(false)
        }

        val d1 = z1.agentDetailsData
        if (d1 != null) {
            activity.agentDetailsView?.setData(AttachmentCardData(
                d1.agentImage,
                d1.agentName,
                d1.subtitle,
                d1.leftActionButton,
                d1.rightActionButton,
                d1.subtitleLottieUrl,
                d1.messageCount?.let { it.count?.let { IconColorData(it.toInt(), d1.messageCount?.color, d1.messageCount?.bgColor) } }
            ))
            activity.setAgentDetailsVisible(true)
        } else {
            activity.setAgentDetailsVisible(false)
        }

        val y1 = z1.callbackResolvedCta
        if (y1 != null) {
            // Message is grey and link green; both use fixed text styling from the factory call.
            activity.restartCallbackTextView?.let { ViewUtils2.setTextData(it, TextData3.fromTextModel(23, y1.message, null, R.color.sushi_grey_800), 0, true, null, null) }
            activity.restartCallbackLinkView?.let { ViewUtils2.setTextData(it, TextData3.fromTextModel(23, y1.link, null, R.color.sushi_green_500), 0, true, null, null) }
            activity.setRestartCtaVisible(true)
        } else {
            activity.setRestartCtaVisible(false)
        }

        val a_1 = z1.footerButton
        if (a_1 != null) {
            activity.footerButton?.let {
                val data = a_1.button
                if (data != null) {
                    // Defaults are applied only when an action exists; a null action is still
                    // passed to the button.
                    data.type = data.type ?: "outline"
                    data.size = data.size ?: "large"
                }
                it.setButtonData(data)
            }
            activity.footerButton?.let {
                val context = it.context
                // Falls back to green 500 when there is no context or the action colour does not
                // resolve.
                it.setButtonColor(if (context != null) ViewUtils2.resolveColor(context, a_1.button?.color) ?: ContextCompat.getColor(activity, R.color.sushi_green_500) else ContextCompat.getColor(activity, R.color.sushi_green_500))
            }
            activity.callbackResponse = a_1
            // The click action type is sent as "var1"; a missing action yields the string "null".
            activity.setFooterButtonVisible(true, hashMapOf(Pair("var1", a_1.buttonAction?.type.toString())))
        } else {
            activity.setFooterButtonVisible(false, null)
        }

        val e1 = z1.topImage
        if (e1 != null) {
            activity.topImageView?.let { ViewUtils2.setImageData(it, e1, null) }
            activity.setTopImageVisible(true)
        } else {
            activity.setTopImageVisible(false)
        }

        // Popup data is replaced on every update, so null clears any previous popup.
        activity.footerAlertData = z1.cancelPopup
        activity.errorAlertData = z1.callbackResolvedPopup
    }
}
