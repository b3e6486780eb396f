/*
 * Applies a session info response to the chat main window fragment, updating its widgets in a
 * fixed order. An error state fills the retry layout from the alert and shows it, and the rest of
 * the response is then still applied. The sender type and bot flags are stored next. Each optional
 * banner (closing banner or issue-resolved strip, closing CTA, feedback rating, expandable banner,
 * first bottom banner) is shown when its part of the response is present and hidden otherwise, so
 * a later response clears what an earlier one showed. Last come swipe handling, header data, input
 * box visibility, notifications, window refresh and participant switching.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.ItemTouchHelper
import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.response.SessionInfo
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.ClosingBannerType1ViewData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.TextAndColorData
import com.zomato.chatsdk.chatuikit.chatwindow.SwipeActionCallback
import com.zomato.chatsdk.chatuikit.helpers.spacingMicro
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.notification.SupportNotifications
import com.zomato.chatsdk.utils.helpers.BottomBannerClickListener
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithOptions
import kotlin.collections.listOf

/**
 * invoke runs inside with(fragment), so unqualified names below are the fragment's members unless
 * a run block's receiver supplies them.
 */
class ChatMainWindowResponseHandler(val fragment: ChatMainWindowFragment) :
    (SessionInfo) -> Unit {
    override fun invoke(response: SessionInfo) {
        with(fragment) {
            // Only an explicit true counts, so a null isErrorState is treated as false; there is
            // no return, so later sections still update hidden widgets.
            if (response.isErrorState == true) {
                val alert = response.alert
                retryLayout.setData(
                    ChatSDKNoContentViewData(
                        title = alert?.title,
                        message = alert?.message,
                        centerImage = alert?.image,
                        bottomButtonData = alert?.neutralAction
                    )
                )
                setChatContentVisible(false)
                ChatActivityView.ChatActivityViewUtils.updateRetryScreenVisibility(fragment, true, true)
            }

            // Compared before senderType is overwritten: when the chat type changes, the stored
            // first-new-message position is dropped.
            if (senderType != response.chatType) {
                chatWindow.firstNewMessagePosition = null
            }
            senderType = response.chatType
            // True only for a bot chat whose state is exactly "new"; any other type or state, null
            // included, gives false.
            isNewBotChat = response.chatType == ChatType.bot && response.state == "new"

            // The elvis picks one banner. When closingBanner exists, its let block ends in an
            // assignment and yields Unit, so issueResolvedCta is never consulted. The flag is
            // false only when both are null.
            val isClosingBannerVisible = response.closingBanner?.let { closingBanner ->
                val closingBannerData = ClosingBannerType1ViewData(
                    type = closingBanner.type,
                    title = closingBanner.title,
                    buttons = closingBanner.buttons.orEmpty().map { button ->
                        ActionableButtonWithSubtitle(
                            actionButton = ActionableButton(
                                buttonData = button.actionButton?.button,
                                action = button.actionButton?.buttonAction
                            ), subtitle = button.subtitle
                        )
                    },
                    alignment = closingBanner.alignment,
                    id = closingBanner.id
                )
                // The closing banner is inflated lazily from its stub the first time it is needed
                if (closingBanner2 == null) {
                    // If no ViewStub with this id is found or the inflated view is not a
                    // ClosingBannerViewType1, closingBanner2 stays null and the safe calls below
                    // do nothing.
                    closingBanner2 = (restartChatBanner.findViewById<View>(R.id.chat_closing_stub) as? ViewStub)
                        ?.inflate() as? ClosingBannerViewType1
                }
                closingBanner2?.setInteraction(closingBannerListener)
                closingBanner2?.setData(closingBannerData)
                setRestartChatBannerVisible(true)
                // The flow layout is hidden while the closing banner is shown.
                flowLayout.visibility = View.GONE
            } ?: response.issueResolvedCta?.run {
                // The banner is hidden only when both the message and the link text are empty.
                if (contentData?.plainText.isNullOrEmpty() && ctaTextData?.plainText.isNullOrEmpty()) {
                    setRestartChatBannerVisible(false)
                    // return@run still yields Unit, so the flag stays true; the banner has already
                    // been hidden here, and the fallback below is not needed.
                    return@run
                }

                restartChatText.setTextDataWithOptions(
                    TextData3.create(type = 23, textData = contentData, textColorRes = R.color.sushi_grey_800)
                )
                restartChatLink.setTextDataWithOptions(
                    TextData3.create(
                        type = 23,
                        textData = ctaTextData,
                        textColorAttr = R.attr.color_text_brand,
                        textColorRes = R.color.sushi_red_400
                    )
                )
                // The message and link are centred in the flow layout.
                flowLayout.setGravity(Gravity.CENTER_HORIZONTAL)
                setRestartChatBannerVisible(true)
                // Hides a closing banner that an earlier response inflated; before any inflation
                // closingBanner2 is null and this is skipped.
                closingBanner2?.visibility = View.GONE
            } != null
            // Reached only when the response has neither closingBanner nor issueResolvedCta.
            if (!isClosingBannerVisible) {
                setRestartChatBannerVisible(false)
            }

            // Same present-or-absent pattern: run yields Unit whenever closingCta exists, so the
            // flag is false only without closingCta.
            val isClosingCtaVisible = response.closingCta?.run {
                closingText.setTextData(title?.let {
                    TextData3.create(type = 23, textData = it, textColorRes = R.color.sushi_grey_900)
                })
                // apply fills missing type and size in place on the response's own button object,
                // e.g. a button with neither becomes outline and medium; a null button passes
                // null.
                actionButton?.updateVisibility(primaryButton?.button?.apply {
                    type = type ?: "outline"
                    size = size ?: "medium"
                }, R.dimen.dimen_0)
                closingSecondaryButton.updateVisibility(secondaryButton?.button?.apply {
                    type = type ?: "outline"
                    size = size ?: "medium"
                }, R.dimen.dimen_0)
                // A button without an action has its listener cleared, so neither keeps a listener
                // set by an earlier response.
                actionButton?.setOnClickListener(primaryButton?.buttonAction?.let {
                    WidgetClickListener(18, it, payload = fragment)
                })
                closingSecondaryButton.setOnClickListener(secondaryButton?.buttonAction?.let {
                    WidgetClickDispatcher(20, it, payload = fragment)
                })
                // Both closing buttons get the same spacingMicro drawable padding.
                val padding = spacingMicro
                closingSecondaryButton.compoundDrawablePadding = padding
                actionButton?.compoundDrawablePadding = padding
                setClosingBannerVisible(true)
            } != null
            if (!isClosingCtaVisible) {
                setClosingBannerVisible(false)
            }

            // The feedback section shows whenever feedback is present, even if no option survives
            // the filter below.
            val isCsatBannerVisible = response.feedback?.run {
                questionView.setTextData(
                    TextData3.create(type = 23, text = ratingTitle, textColorRes = R.color.sushi_grey_900)
                )
                // A null questionnaire gives an empty list, and mapNotNull drops options turned
                // into null.
                feedbackRateView.setData(questionnaire.orEmpty().mapNotNull {
                    val rating = it.rating
                    val ratingText = it.ratingName
                    val selectedImageUrl = it.selectedData
                    val unselectedImageUrl = it.unSelectedData
                    // Options missing a rating, label or either image are skipped
                    if (rating != null && ratingText != null && selectedImageUrl != null && unselectedImageUrl != null) {
                        // Both images are fixed at 60 by 60; the unselected image is passed before
                        // the selected one, the reverse of the order they are read above.
                        FeedbackRatingViewData(
                            it.id,
                            it.feedbackRatingId,
                            rating.toInt(),
                            ratingText,
                            ImageData2(url = unselectedImageUrl, width = 60, height = 60),
                            ImageData2(url = selectedImageUrl, width = 60, height = 60),
                            OrderingStateAndCurlRecorder.feedbackQuestionsData(it.questions),
                            false
                        )
                    } else {
                        null
                    }
                })
                // The listener receives the fragment and this feedback object.
                feedbackRateView.setInteraction(FeedbackRatingListener(fragment, this))
                setCsatBannerVisible(true)
            } != null
            if (!isCsatBannerVisible) {
                setCsatBannerVisible(false)
            }

            val isExpandableBannerVisible = response.expandableBanner?.run {
                // When the target view is null, setData is skipped but the banner is still marked
                // visible.
                expandableBanner?.setData(TextAndColorData(headerData?.title, headerData?.subtitle, body, isExpandable, bgColor, borderColor, heightRatio))
                setExpandableBannerVisible(true)
            } != null
            if (!isExpandableBannerVisible) {
                setExpandableBannerVisible(false)
            }

            // Only the entry at index 0 of bottomBanners is read; any others are ignored.
            val isActionableBannerVisible = response.bottomBanners?.let { getOrNull(0, it) }?.run {
                // A new actions handler is created for each response and wrapped by the banner's
                // click listener.
                val listener = ChatActionsHandler(fragment)
                // Without a title the banner data is not updated and the banner is hidden.
                title?.let {
                    bottomActionBanner.setData(
                        BottomActionBannerData(
                            listOf(it),
                            ActionableButton(actionButton?.button, actionButton?.buttonAction),
                            backgroundColor
                        )
                    )
                    // The banner type is kept as the view's tag.
                    bottomActionBanner.tag = bannerType
                    bottomActionBanner.setInteraction(BottomBannerClickListener(listener))
                }
                // This call always runs and yields Unit, so a banner without a title counts as
                // present and is hidden by this call alone.
                setActionableBannerVisibility(title != null, true)
            } != null
            if (!isActionableBannerVisible) {
                setActionableBannerVisibility(false, true)
            }

            // An ItemTouchHelper is attached only while the chat window has none; a handler is
            // built for each response, so the window's decorations tell whether one is there.
            if ((0 until chatWindow.itemDecorationCount).none { chatWindow.getItemDecorationAt(it) is ItemTouchHelper }) {
                ItemTouchHelper(SwipeActionCallback(chatWindow)).attachToRecyclerView(chatWindow)
            }

            val headerData = response.headerData
            // Without header data only a tracking event is sent; setErrorContent is not called.
            if (headerData != null) {
                fragment.setErrorContent(headerData)
            } else {
                ChatEventTracker.trackEvent(
                    "MISSING_ESSENTIAL_DATA",
                    mapOf("type" to "session_header")
                )
            }

            // Input shows for a chat session, or for a bot session only when isBotActive is
            // explicitly true; a bot with isBotActive null hides it.
            setInputBoxVisible(response.chatType == ChatType.chat || (response.chatType == ChatType.bot && response.isBotActive == true))
            response.sessionId?.let {
                // The session id becomes the pending tag, and that session's support notifications
                // are cancelled.
                ChatSdkInitializer.pendingTag = it
                SupportNotifications.cancelSupportNotifications(it)
            }

            clearTopic(null)
            refreshWindowState(response.refreshState)

            // A switch offer applies only while no sending client is chosen; the let block yields
            // Unit either way, so the run branch runs only when switchParticipants is null.
            response.switchParticipants?.let {
                if (viewModel?.sendingClientData == null) {
                    updateSwitchParticipant(it.defaultClientId,it.title,it.chatBubbleTitle)
                    viewModel?.pendingMessage = it
                }
            } ?: run {
                // With no switch offer, the chosen client and pending message are cleared and the
                // input reset, so a later offer passes the sendingClientData check above.
                viewModel?.sendingClientData = null
                viewModel?.pendingMessage = null
                inputSnippet?.reset()
            }
        }
    }
}
