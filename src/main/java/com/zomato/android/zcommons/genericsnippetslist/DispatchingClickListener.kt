/*
 * Routes a single View.OnClickListener implementation to one of twenty-nine handlers, chosen by
 * the integer kind given at construction. Each handler casts target to the screen, fragment, view
 * holder or view it expects, then reads that object's state and calls its methods, listeners or
 * view models. Several branches also send tracking events before acting, and a few start
 * coroutines on a view model scope or GlobalScope for network or tracking work. No state is kept
 * between clicks beyond the two constructor values, so a listener can be made once per view and
 * reused.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.ResendOtpCallback
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.search.viewholders.ResViewHolder
import com.zomato.android.zcommons.utils.dispatchClickAction
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.helpers.pressBack
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.ChatGenericAttachmentView
import com.zomato.chatsdk.chatuikit.rv.viewholders.MediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatMessageView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.MediaBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaInteractiveBubbleView
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.RequestAction
import com.zomato.chatsdk.viewmodels.ChatFormErrorHandler
import com.zomato.chatsdk.viewmodels.RestartChatExceptionHandler
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.finishSafely
import com.zomato.ui.lib.data.action.DeeplinkActionData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens and views: [kind] selects the handler
 * and [target] is the object that handler acts on.
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int
) : android.view.View.OnClickListener {
    /**
     * Pairing a kind with a target of another type makes the cast in that branch throw
     * ClassCastException on the first click. Only kind 24 reads the clicked view v; every other
     * branch ignores it.
     */
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                // Forwards the click to the dialog's own handler for its second bottom button.
                val dialog = target as GenericSnippetDialogFragment
                dialog.handleBottomButton2Click()
            }
            1 -> {
                val dialog = target as BaseOTPBottomSheet
                // The timer value is read straight from the LiveData, so a timer that has never
                // emitted (null) counts as still running and the click does nothing.
                val count = dialog.otpViewModel.timerLiveData.value
                // The resend action is only available once the countdown has run out.
                if (count != null && count == -1L) {
                    // The tracker is used only when AtomicLibUtils.providers is non-null; if it is
                    // null, no view tracking happens, but the click action below still runs.
                    val atomicTracker = AtomicLibUtils.providers?.let {
                        it.onDestroy()
                        PartnerAtomicTracker
                    }
                    if (atomicTracker != null) {
                        var buttonData2 = dialog.bottomSheetData?.otpSnippetData?.getButtonData()
                        atomicTracker.trackView(buttonData2)
                    }
                    // The resend action needs both a click action on the button data and a context
                    // on the dialog; if the sheet is detached (context null) the click is dropped
                    // without any message.
                    val buttonClickAction = dialog.bottomSheetData?.otpSnippetData?.getButtonData()?.clickAction
                    if (buttonClickAction != null) {
                        val context = dialog.context
                        if (context != null) {
                            // ResendOtpCallback wraps the same dialog so that the result of the
                            // dispatched action comes back to it.
                            dispatchClickAction(
                                dialog.commonsTag, buttonClickAction, null,
                                ResendOtpCallback(dialog), context,
                                ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            2 -> {
                val cardActivity = target as DetailedScratchCardActivity
                // The transition is overridden after finishing so that the fade pair is used for
                // this activity's exit animation.
                cardActivity.finishSafely()
                cardActivity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            3 -> {
                val cardActivity = target as DetailedScratchCardActivityV2
                // Each click flips the dialog, using the activity's isDialogShown flag to choose
                // which way.
                if (!cardActivity.isDialogShown) {
                    cardActivity.showDialog()
                } else {
                    cardActivity.hideDialog()
                }
            }
            4 -> {
                val resViewHolder = target as ResViewHolder
                // Resolves a deeplink URL only when the data, its click action and an action data
                // of type DeeplinkActionData all exist; any other action type leaves url null.
                val data = resViewHolder.data
                var url: String? = null
                val clickAction = if (data != null) data.clickAction else null
                if (clickAction != null) {
                    val actionData = clickAction.actionData
                    val deeplinkData = if (actionData is DeeplinkActionData) actionData else null
                    if (deeplinkData != null) {
                        url = deeplinkData.url
                    }
                }
                // The result of this check is not used.
                TextUtils.isEmpty(ListUtils.nonNullString(url))
            }
            5 -> {
                val fragment = target as V2FiltersBottomSheetFragment
                // Popping only when child fragments exist keeps a click on the top level from
                // popping an empty back stack.
                if (fragment.childFragmentManager.fragments.size > 0) {
                    fragment.childFragmentManager.popBackStack()
                }
                // The header is reset to the top-level state: arrow hidden and, when the sheet
                // state has a value, the title taken from its header.
                fragment.setHeaderArrowVisible(false)
                val state = fragment.viewModel?.sheetState
                val viewState = state?.value
                if (viewState != null) {
                    fragment.setHeaderTitle(viewState.header)
                }
                // Section button handling is left to the view model after the header has been
                // reset.
                fragment.viewModel?.handleSectionButtonClick()
            }
            6 -> {
                val webViewActivity = target as WebViewActivity
                // Treats the click exactly as a system back press, so any back handling the
                // activity defines applies here too.
                webViewActivity.onBackPressed()
            }
            7 -> {
                val activity = target as ZStoriesActivity
                val currentItem = activity.viewPager?.currentItem
                if (currentItem != null) {
                    // The index sent as var4 is one less than the pager's current item; for
                    // example current item 3 gives 2, and item 0 gives -1.
                    val lastIndex = currentItem - 1
                    val fragment = activity.currentStoryListener() as? ZStoriesParentFragment
                    if (fragment != null) {
                        // Exit tracking is sent only when the current story is a
                        // ZStoriesParentFragment whose child is a ZStoryFragmentType4 and the
                        // shared provider is non-null.
                        val type4Fragment = fragment.childFragment as? ZStoryFragmentType4
                        if (type4Fragment != null) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.let {
                                it.onDestroy()
                                val trackingData = BaseTrackingData
                                    .fromTrackingDataList(type4Fragment.storyData?.trackingDataList)
                                val exitAnalyticsMap = hashMapOf(Pair("var4", lastIndex))
                                val trackingList = trackingData.trackingDataList
                                if (trackingList != null) {
                                    // Tracking is launched on Dispatchers.Default in GlobalScope
                                    // so that it can still run after the activity finishes on the
                                    // next step.
                                    GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                                        PartnerAtomicTracker.sendTrackingEvents(trackingList, "tap4", exitAnalyticsMap)
                                    }
                                }
                            }
                        }
                    }
                }
                // The activity finishes in every case, including when the pager is null or no
                // tracking was sent.
                activity.finish()
            }
            8 -> {
                val fragment = target as ZStoryFragmentType2
                // A paused story only reports the pause; all stop, tracking and teardown work
                // below happens when it is not paused.
                if (fragment.isPaused) {
                    val communicator = fragment.trackingCommunicator
                    if (communicator != null) {
                        communicator.trackPause(fragment.trackingData)
                    }
                } else {
                    // Flags and animator are cleared first so that playback and progress stop
                    // before the player is torn down.
                    fragment.isStopped = true
                    fragment.isPlaying = false
                    val animator = fragment.animator
                    if (animator != null) {
                        animator.cancel()
                    }
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.let {
                        it.onDestroy()
                        val trackingData = fragment.trackingData
                        val playerHelper = fragment.videoVM?.playerHelper
                        // var3 falls back to 0 when no player helper exists; var7 becomes the
                        // string "null" when videoVM is null, because toString is called on a
                        // nullable value.
                        val currentPosition = if (playerHelper != null) playerHelper.getCurrentPosition() else 0L
                        val exitAnalyticsMap = hashMapOf(
                            Pair("var3", currentPosition),
                            Pair("var7", fragment.videoVM?.getPlaybackPosition().toString())
                        )
                        val trackingList = trackingData?.trackingDataList
                        if (trackingList != null) {
                            // The tap3 event is sent only when the fragment's tracking data has a
                            // non-null list.
                            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                                PartnerAtomicTracker.sendTrackingEvents(trackingList, "tap3", exitAnalyticsMap)
                            }
                        }
                    }
                    val videoVM = fragment.videoVM
                    if (videoVM != null) {
                        // The view model is removed as a lifecycle observer before onDestroy so
                        // that later lifecycle events do not reach an already destroyed player.
                        fragment.lifecycle.removeObserver(videoVM)
                    }
                    fragment.videoVM?.onDestroy()
                    fragment.animator?.pause()
                    // After the teardown the analytics listener's resumeStory is called.
                    fragment.analyticsListener?.resumeStory()
                }
            }
            9 -> {
                val fragment = target as ZStoryFragmentType5
                // Only reports a resume for the story data through the listener; playback state is
                // not changed here.
                fragment.listener?.trackResume(fragment.storyData)
            }
            10 -> {
                val cameraPreviewView = target as CameraPreviewView
                // Nothing happens when the preview has no item bound.
                cameraPreviewView.item?.let {
                    cameraPreviewView.interaction.onItemClick(it)
                }
            }
            11 -> {
                val fragment = target as ActionInputBottomSheetFragmentType1
                // Sends a null result to the listener before dismissing, so the caller learns that
                // the sheet closed without input.
                fragment.listener?.onResult(null)
                fragment.dismiss()
            }
            12 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                val duration = fragment.interactionViewModel?.duration?.value
                // Duration may be null when the interaction view model or its value is missing; it
                // is passed on inside the metadata.
                val metaData = MediaMetaData(duration = duration)
                val message = fragment.viewModel?.errorMessage?.value
                // A submit happens only when the view model's errorMessage LiveData holds a value
                // and a listener is set; otherwise the sheet just records the event and closes.
                if (message != null && fragment.listener != null) {
                    val parentId = fragment.data?.parentMessageId
                    val submitData = AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(parentId, message, metaData)
                    val initialInput = fragment.initialInputText
                    val replyData = fragment.replyData
                    // The pill id defaults to -1 when the argument is missing, and -1 or absent
                    // arguments are both turned into null; for example a stored 7 is passed as 7.
                    val quickReplyPillId = fragment.arguments?.getInt("QUICK_REPLY_PILL_ID", -1)
                    fragment.listener?.onSubmit(
                        submitData, initialInput, replyData,
                        if (quickReplyPillId == -1) null else quickReplyPillId
                    )
                }
                // The event is sent on every click, whether or not a submit happened; the elapsed
                // seconds become "null" when the view model is missing.
                ChatEventTracker.trackEventWithMap(
                    "audio_recording_submit_clicked",
                    hashMapOf(Pair("recording_time_seconds", fragment.viewModel?.let { it.repository.elapsedSeconds }.toString()))
                )
                // Dismissal comes last, so the listener and tracking above still see the
                // fragment's data.
                fragment.dismiss()
            }
            13 -> {
                val fragment = target as ChatFormBottomSheetFragment
                // The fragment's own helper hides the keyboard and dismisses it.
                fragment.hideKeyboardAndDismiss()
            }
            14 -> {
                val fragment = target as TextInputBottomSheetChatSDKFragment
                // A null submission tells the listener that the sheet was closed without text.
                fragment.listener?.onTextInputSubmitted(null)
                val activity = fragment.getActivity()
                // The keyboard is hidden only while the activity is alive; requireView throws if
                // the fragment has no view at this point.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    hideKeyboard(activity, fragment.requireView())
                }
                fragment.dismiss()
            }
            15 -> {
                val fragment = target as ChatFormFragment
                val sharedViewModel = fragment.sharedViewModel
                if (sharedViewModel != null) {
                    val data = sharedViewModel.uploadResponse
                    val isLegacy = fragment.isLegacyFlow
                    val action = data?.bottomButton?.action
                    val interaction = sharedViewModel.interaction
                    // Nothing happens when any field is invalid. With valid fields, pending media
                    // uploads block submission and show validation errors instead.
                    if (interaction.areAllFieldsValid()) {
                        val repo = sharedViewModel.repo
                        if (!(androidx.constraintlayout.motion.widget.TokenMigrationCallback.pendingUploads(repo.mediaList).first as Collection<*>).isEmpty()) {
                            interaction.showValidationErrors()
                        } else if (action != null && action.type == "request" && action.content is RequestActionContent) {
                            val content = action.content as? RequestActionContent
                            if (content != null) {
                                if (content.payload == null) {
                                    // A missing payload is replaced by an empty map so that the
                                    // form responses and message id always have somewhere to be
                                    // stored.
                                    content.payload = HashMap()
                                }
                                val contentMap = content.payload
                                if (contentMap != null) {
                                    // The form responses built from the repo's media list are
                                    // stored under form_response, and internalMessageId is added
                                    // only when the upload response supplies one.
                                    contentMap.put("form_response", androidx.constraintlayout.motion.widget.TokenMigrationCallback.formResponses(repo.mediaList))
                                    val internalId = data?.internalMessageId
                                    if (internalId != null) {
                                        contentMap.put("internalMessageId", internalId)
                                    }
                                }

                                if (isLegacy) {
                                    // The legacy flow only posts the action and leaves sending to
                                    // whoever observes responseLiveData.
                                    sharedViewModel.responseLiveData.postValue(action)
                                } else {
                                    val requestActionContent = action.content as RequestActionContent
                                    val requestAction = RequestAction(
                                        requestActionContent,
                                        ChatCoreBaseResponse.loading(),
                                        ActionOrigin.BOTTOM_SHEET_TYPE_FORM
                                    )
                                    // The loading status is set synchronously on the main thread
                                    // before the request starts, so observers see loading first.
                                    sharedViewModel.statusLiveData.setValue(requestAction)
                                    // The request runs on Dispatchers.IO in the view model's
                                    // scope, and failures are sent to ChatFormErrorHandler
                                    // together with the same requestAction.
                                    sharedViewModel.viewModelScope.launch(
                                        kotlinx.coroutines.Dispatchers.IO.plus(
                                            ChatFormErrorHandler(CoroutineExceptionHandler.Key, sharedViewModel, requestAction)
                                        )
                                    ) {
                                        sharedViewModel.sendRequestAction(requestActionContent, requestAction)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            16 -> {
                val fragment = target as ChatMainWindowFragment
                // The restart event is tracked even when the fragment has no view model and no
                // restart follows.
                ChatEventTracker.trackEventWithDetails("CONVERSATION_SESSION_RESTART_INITIATED")
                val vm = fragment.viewModel
                if (vm != null) {
                    // Loading is posted before the restart coroutine is launched so the
                    // conversation view shows loading while restartIssue runs on IO.
                    vm.conversationLiveData.postValue(ChatCoreBaseResponse.loading())
                    vm.viewModelScope.launch(
                        kotlinx.coroutines.Dispatchers.IO.plus(RestartChatExceptionHandler(CoroutineExceptionHandler.Key))
                    ) {
                        vm.restartIssue()
                    }
                }
            }
            17 -> {
                val fragment = target as ItemSelectionV2Fragment
                ChatEventTracker.trackEventWithDetails("ITEM_SELECTION_V2_ON_BACK_PRESSED")
                // Tracks the back event and then runs the fragment's back handling through
                // pressBack.
                fragment.pressBack()
            }
            18 -> {
                val fragment = target as ChatSDKDialogFragment
                // Passes the dialog itself to the listener so that the listener can act on or
                // dismiss it.
                fragment.listener?.onDialogAction(fragment)
            }
            19 -> {
                val view = target as AgentDetailsView
                // Does nothing when no interaction is attached.
                view.interaction?.onChatClicked()
            }
            20 -> {
                val view = target as ChatGenericAttachmentView
                // The attachment view starts its own download handling.
                view.onDownloadRequested()
            }
            21 -> {
                val holder = target as MediaViewHolder
                // The media click is forwarded only when both the bound data and a listener exist.
                holder.data?.let {
                    holder.listener?.onMediaClick(it)
                }
            }
            22 -> {
                val bubble = target as BaseChatBubble
                // A plain click on the bubble is reported through the long-click callback, and
                // only when chat data is bound.
                bubble.chatData?.let {
                    bubble.actionListener?.onBubbleLongClick(it)
                }
            }
            23 -> {
                val input = target as BaseInputSnippet
                // Passing null clears the reply container, removing the reply being composed.
                input.setReplyContainer(null)
            }
            24 -> {
                val banner = target as BottomActionBannerSnippet
                if (v != null) {
                    // Haptic feedback comes from the clicked view, and the click is then forwarded
                    // to the banner's action button so that both paths share one handler.
                    performHaptic(v)
                }
                banner.actionButton.performClick()
            }
            25 -> {
                val input = target as ChatInputSnippet
                // Text is submitted only when the interaction is an InputInteraction; a missing
                // text field yields the string "null".
                input.interaction.let {
                    if (it is ChatInputSnippet.InputInteraction) {
                        val text = input.inputTextField?.text.toString()
                        it.onInputSubmitted(text, input.replyData)
                    }
                }
            }
            26 -> {
                val view = target as ChatSDKNoContentView
                // Does nothing when no interaction is attached.
                view.interaction?.onRetry()
            }
            27 -> {
                val view = target as MediaBubbleSnippet
                // Passes the bubble's current data, which may be null, to the interaction.
                view.interaction?.onBubbleClicked(view.bubbleData)
            }
            28 -> {
                val view = target as ZiaInteractiveBubbleView
                // The option argument is passed as null; only the bubble data identifies what was
                // selected.
                view.listener?.onOptionSelected(null, view.bubbleData)
            }
            else -> {
                // Every kind outside 0 to 28, negative values included, lands here and expects a
                // ChatMessageView.
                val view = target as ChatMessageView
                view.currentMessage?.let {
                    // The bubble is marked not to download and rebound before onCancelRequested is
                    // called with the same data. Both steps are skipped when imageBubbleData is
                    // null.
                    it.shouldDownload = false
                    view.bindMedia(it)
                }
                view.currentMessage?.let {
                    // The cancel request is sent only when a current message exists.
                    view.interaction?.onCancelRequested(it)
                }
            }
        }
    }
}
