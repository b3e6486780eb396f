/*
 * Routes a view click to one of many screens, views and view holders, with an integer code
 * choosing which handler runs against the stored target object. Each owner creates the listener
 * with itself (or a menu item) as the target and its own code, and the listener casts the target
 * back to that concrete type before acting. Most branches forward the click to an optional
 * interaction, listener or view model on the target, so a missing collaborator makes the click do
 * nothing. Some branches also record a tracking event or change the clicked view.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayPauseViewHelper
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackDialogListener
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromActivity
import com.zomato.chatsdk.chatuikit.helpers.pressBack
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.ChatGenericAttachmentView
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerView2
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.chatsdk.chatuikit.snippets.ChatMessageView
import com.zomato.chatsdk.chatuikit.snippets.MediaBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.PlaceholderBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaSingleSelectOptionView
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.chatsdk.viewmodels.LocationExceptionHandler
import com.zomato.sushilib.atoms.views.SushiIconActionProvider
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4View
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6View
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared click listener; [type] selects which handler runs on [target].
 */
class ClickDispatchListener(val target: Any, val type: Int) :
    View.OnClickListener {
    /**
     * Every branch casts the target with a plain cast, so a code paired with a target of another
     * type throws ClassCastException at click time rather than at construction.
     */
    override fun onClick(v: View) {
        when (type) {
            // MediaPreviewFragment.kt
            0 -> {
                // The fragment's activity can be null once the fragment is detached; the safe cast
                // below then yields null and the back press is skipped.
                val this_ = target as MediaPreviewFragment
                val activity = this_.activity
                (activity as? Activity)?.onBackPressed()
            }
            // PlayPauseViewHelper.kt
            1 -> (target as PlayPauseViewHelper).run {
                // While playing, the click pauses by clearing playWhenReady and playRequested.
                // Otherwise it switches the icon to pause first and then starts playback, so the
                // icon shows the new state right away.
                if (viewModel.isPlaying) {
                    viewModel.player?.playWhenReady = false
                    viewModel.playRequested = false
                } else {
                    showPauseIcon()
                    viewModel.play()
                }
            }
            // AudioInputBottomSheetChatSDKFragment.kt
            2 -> {
                val this_ = target as AudioInputBottomSheetChatSDKFragment
                this_.interactionViewModel?.togglePlayback()
            }
            // CallbackActivity.kt
            3 -> {
                val this_ = target as CallbackActivity

                // The tracking event fires before the branch below, so it is sent even when the
                // action id is null and nothing else happens.
                val clickedAction = this_.callbackResponse?.cta
                val action = clickedAction?.actionId
                ChatEventTracker.trackEvent("CALLBACK_FOOTER_BUTTON_CLICKED", action)
                // The action id picks the handler: null does nothing, "retry_callback" asks the
                // view model to retry, "cancel_callback" opens a confirm dialog, and any other id
                // goes to the generic action handler.
                when (this_.callbackResponse?.cta?.actionId) {
                    null -> Unit
                    "retry_callback" -> {
                        this_.viewModel?.handleAction(CallbackActivityVM.CallbackAction.RETRY)
                    }
                    "cancel_callback" ->
                        ChatSDKDialogFragment.DialogBuilder(this_)
                            .apply { viewData = ChatSDKDialogViewData(
                                this_.footerAlertData?.image,
                                this_.footerAlertData?.title,
                                null,
                                this_.footerAlertData?.positiveAction,
                                this_.footerAlertData?.neutralAction,
                                this_.footerAlertData?.isBlocking ?: false
                            ) }
                            .apply { listener = CallbackDialogListener(this_) }
                            .show()
                    else ->
                        this_.takeIf { !it.isFinishing and !it.isDestroyed }
                            ?.let { activity ->
                                ChatActionHandler.handleAction(
                                    activity,
                                    this_.callbackResponse?.cta,
                                    activity
                                )
                            }
                }
            }
            // ChatSdkShareLocationActivity.kt
            4 -> (target as ChatSdkShareLocationActivity).run {
                // Each link in the chain (map, camera position, target, view model) may be null. A
                // null link makes the whole expression null, and the fallback after the chain then
                // records which part of the map was missing.
                googleMap?.let { map->
                    map.cameraPosition?.let { cameraPosition->
                        cameraPosition.target?.let { latLng ->
                            viewModel?.let { vm ->
                                val latitude = latLng.latitude
                                val longitude = latLng.longitude
                                // Without a conversation id, no request is made; the view model's
                                // live data gets an error carrying the retry toast text instead.
                                if(vm.chatId == null) {
                                    ChatEventTracker.trackEventWithMap("API_DATA_NOT_AVAILABLE", mapOf("functionName" to "getLocationData", "isConversationIdNull" to "true"))
                                    vm.responseLiveData.value = ChatCoreBaseResponse.error(ChatUiKitAccessor.getStringResource(R.string.chat_sdk_retry_toast))
                                } else {
                                    // The lookup runs on the IO dispatcher in the view model's
                                    // scope, so it is cancelled with the view model; failures go
                                    // to LocationExceptionHandler along with the view model.
                                    vm.viewModelScope.launch(Dispatchers.IO + LocationExceptionHandler(CoroutineExceptionHandler,vm)) {
                                        vm.getLocationData(latitude, longitude)
                                    }
                                }
                                // Gives the view model lambda a non-null result on both branches,
                                // so the fallback tracking after the chain runs only when a link
                                // is actually null. A null view model still reaches the fallback,
                                // whose map flags may then all be "false".
                                Unit
                            }
                        }
                    }
                } ?: ChatEventTracker.trackEventWithMap(
                    "API_DATA_NOT_AVAILABLE",
                    mapOf(
                        "functionName" to "sendLocationButtonOnClick",
                        "isMapNull" to (googleMap == null).toString(),
                        "isCameraPositionNull" to (googleMap?.cameraPosition == null).toString(),
                        "LOCATION_TARGET_NULL" to (googleMap?.cameraPosition?.target == null).toString()
                    )
                )
            }
            // FeedbackActivity.kt
            5 -> {
                val this_ = target as FeedbackActivity
                this_.onBackPressed()
            }
            // NewTicketActivity.kt
            6 -> {
                val this_ = target as NewTicketActivity
                // The keyboard is hidden before the next page loads, so it does not stay over the
                // new page.
                ChatEventTracker.trackEvent("TICKET_PAGE_RIGHT_BUTTON_CLICKED")
                this_.hideKeyboardFromActivity(this_)
                this_.viewModel?.loadNextPage()
            }
            // ChatMainWindowFragment.kt
            7 -> {
                val this_ = target as ChatMainWindowFragment
                // The clicked view is hidden after scrolling starts; the scroll uses the
                // BETTER_SMOOTH window state.
                this_.chatWindow.scrollTo(ChatWindowState.BETTER_SMOOTH)
                v.visibility = View.GONE
            }
            // MessageFeedbackFragment.kt
            8 -> {
                val this_ = target as MessageFeedbackFragment
                this_.pressBack()
            }
            // ParticipantInfoFragment.kt
            9 -> {
                val this_ = target as ParticipantInfoFragment
                // A null activity, or one that is not an AppCompatActivity, makes the safe cast
                // yield null, and no back press happens.
                val activity = this_.activity
                (activity as? AppCompatActivity)?.onBackPressed()
            }
            // VideoPreviewFragment.kt
            10 -> {
                val this_ = target as VideoPreviewFragment
                this_.pressBack()
            }
            // ChatFormButton.kt
            11 -> {
                val this_ = target as ChatFormButton
                this_.interaction?.onSuffixClicked(this_.payload)
            }
            // AgentDetailsView.kt
            12 -> {
                val this_ = target as AgentDetailsView
                this_.interaction?.onCallClicked()
            }
            // ChatGenericAttachmentView.kt
            13 -> {
                val this_ = target as ChatGenericAttachmentView
                this_.onDownloadRequested()
            }
            // AudioViewHolder.kt
            14 -> {
                val this_ = target as AudioViewHolder
                // Other playback is paused before the start callback is sent, and the callback is
                // sent only when the holder has a bound audio message.
                this_.interaction?.pausePlayback()
                this_.audioMessage?.let { message ->
                    this_.playListener?.onAudioStart(message)
                }
            }
            // HeaderViewHolder.kt
            15 -> {
                val this_ = target as HeaderViewHolder
                this_.interaction?.onDismiss2()
            }
            // AudioPlayerView2.kt
            16 -> {
                val this_ = target as AudioPlayerView2
                this_.controller?.togglePlayback()
            }
            // BaseChatBubble.kt
            17 -> {
                val this_ = target as BaseChatBubble
                // The bubble click is reported only when chat data is bound; a bubble with no data
                // ignores the tap.
                this_.chatData?.let { data ->
                    this_.actionListener?.onBubbleClick(data)
                }
            }
            // BaseInputSnippet.kt
            18 -> {
                val this_ = target as BaseInputSnippet
                this_.interaction?.onTicketAction()
            }
            // ChatInputAttachmentView.kt
            19 -> {
                val this_ = target as ChatInputAttachmentView
                this_.interaction?.onSendClicked()
            }
            // PlaceholderBubble.kt
            20 -> {
                val this_ = target as PlaceholderBubble
                // A tap does nothing while the document is already downloading, or when it has no
                // key or there is no interaction.
                val doc = this_.document
                if (doc?.isDownloading != true) {
                    val key = doc?.key
                    if (key != null) {
                        val interaction = this_.interaction
                        if (interaction != null) {
                            // No local file for the key means the file must be fetched or
                            // announced; an existing local file is opened directly.
                            if (interaction.findLocalFile(key) == null) {
                                val path = this_.document?.path
                                // Only http or https paths start a download. Any other path,
                                // including null, is treated as already available, and the display
                                // file name is passed on if there is one.
                                if (URLUtil.isNetworkUrl(path)) {
                                    // The downloading flag is set before the request, so a second
                                    // tap during the download stops at the isDownloading check
                                    // above instead of requesting the file again.
                                    this_.document?.isDownloading = true
                                    this_.setDownloading(true)
                                    this_.document?.let { doc ->
                                        interaction.downloadFile(
                                            doc.internalMessageId,
                                            doc.path,
                                            doc.key
                                        )
                                    }
                                } else {
                                    this_.document?.displayFileName?.text?.let { fileName ->
                                        interaction.onFileLoaded(key, fileName)
                                    }
                                }
                            } else {
                                interaction.onDocumentOpened(key)
                            }
                        }
                    }
                }
            }
            // ChatImageBubbleView.kt
            21 -> {
                val this_ = target as ChatImageBubbleView
                // The upload is requested only when a message is bound to the image bubble.
                this_.message?.let { message ->
                    this_.interaction?.onUploadRequested(message)
                }
            }
            // MediaBubbleSnippet.kt
            22 -> {
                val this_ = target as MediaBubbleSnippet
                this_.interaction?.onBubbleClicked(this_.bubbleData)
            }
            // ChatMessageView.kt
            23 -> {
                val this_ = target as ChatMessageView
                // The image callback gets the view's image, the current message and that message's
                // id; with no current message the click is ignored.
                this_.currentMessage?.let { message ->
                    this_.interaction?.onImageBound(this_.chatImage, message, message.messageId)
                }
            }
            // ZiaSingleSelectOptionView.kt
            24 -> {
                val this_ = target as ZiaSingleSelectOptionView
                this_.interaction?.onOptionSelected(this_.ziaInteractiveChildData)
            }
            // SushiIconActionProvider.kt
            25 -> {
                // For this code the target is a MenuItem, not a view. The click is handed to
                // SushiIconActionProvider together with the clicked view.
                val this_ = target as MenuItem
                SushiIconActionProvider.onMenuItemIconClicked(this_, v)
            }
            // RadioButton4View.kt
            26 -> {
                val this_ = target as RadioButton4View
                // Clicks on the outer view are passed to the inner radio button, so the whole row
                // reacts like the button itself.
                this_.radioButton.performClick()
            }
            // RadioButton6View.kt
            27 -> {
                val this_ = target as RadioButton6View
                // Only a view-tracking call is made here, with the current data; providers or the
                // tracker may be null, and then nothing is recorded.
                AtomicLibUtils.providers?.getUiTracker()?.trackView(this_.currentData)
            }
            // ZStepperV2.kt
            28 -> {
                val this_ = target as ZStepperV2
                // At or above the maximum, a click decrements; below it, a click increments. For
                // example, with maxValue 5, currentValue 5 calls onDecrement and currentValue 4
                // calls onIncrement.
                if(this_.currentValue >= this_.maxValue) {
                    this_.listener?.onDecrement()
                } else {
                    this_.listener?.onIncrement()
                }
            }
            // ZStepperV3.kt
            else -> {
                // This branch catches every code not matched above, not just the one meant for
                // ZStepperV3, so any other unknown code also lands here and fails the cast.
                val this_ = target as ZStepperV3
                // A BINARY stepper whose value is 0 ignores the tap. Any other stepper type, or a
                // binary one with a non-zero value, calls onTap; for example, a BINARY stepper at
                // value 1 taps through.
                if(this_.type != ZStepperV3.StepperType.BINARY || this_.value != 0) {
                    this_.listener?.onTap()
                }
            }
        }
    }
}
