package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment.ImageSource
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.VideoPlaybackControl
import com.zomato.chatsdk.baseClasses.ChatActivityView
import com.zomato.chatsdk.chatcorekit.network.response.ChatType
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder.HeaderInteraction
import com.zomato.chatsdk.chatuikit.snippets.BaseInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.PDFSelectData
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.utils.helpers.filterAttachmentsBySize
import com.zomato.chatsdk.viewmodels.ChatMainViewModel
import com.zomato.chatsdk.viewmodels.ChatViewListener
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadData
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.getOrNull

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    ChatActivityView,
    MqttSubscriber,
    HeaderInteraction,
    VideoPlaybackControl,
    ChatViewListener {

    var viewModel: ChatMainViewModel? = null
    var listener: FragmentInteractionListener? = null
    lateinit var quickPills: QuickPillsSnippet
    var chatClosed = false
    lateinit var chatInputSnippet: ChatInputSnippet
    lateinit var ticketInputSnippet: TicketInputSnippet
    var inputSnippet: BaseInputSnippet? = null
    lateinit var restartChatBanner: FrameLayout
    var hasMessageText = false
    var senderType: ChatType? = null
    var botConfig: FileUploadActionContent? = null
    val chatId: String? = ""

    override fun onMediaResult(activity: FragmentActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Parse URIs
            val urisArray = mediaHelper.getSelectedUris(result.data)

            if (urisArray.isNotEmpty()) {

                val initialDelay = ChatSdkConfig.uploadRetryDelayMs
                val timeout = ChatSdkConfig.uploadTimeoutMs

                // Filter attachments that exceed the maximum upload size
                val maxBytes = ChatSdkConfig.maxUploadBytes
                val validFiles = filterAttachmentsBySize(
                    activity,
                    urisArray,
                    initialDelay,
                    timeout,
                    maxBytes
                )

                val totalAllowed = ChatSdkConfig.maxAttachmentCount
                val currentCount = viewModel?.messageItems?.value?.size ?: 0
                // Slots left before the limit; with a limit of 10 and 8 items already held, at
                // most 2 new files are taken.
                val remaining = totalAllowed - currentCount

                // take() on a negative count throws, so this relies on the held count never
                // exceeding maxAttachmentCount.
                val finalFiles = validFiles.take(remaining)
                // The toast only reports the cut; the extra files are already dropped.
                if (validFiles.size > remaining) {
                    showToast(
                        activity,
                        ChatSdkInitializer.application.resources.getString(
                            R.string.limit_exceeded,
                            totalAllowed
                        )
                    )
                }

                val messageText = chatInputSnippet.getInputText() ?: ""
                val chatReplyData = chatInputSnippet.getChatReplyData()
                val context = this.context

                // Build a list of MediaUploadData with random UUID keys
                val mediaUploadList = finalFiles.map { uri ->
                    val key = java.util.UUID.randomUUID().toString()
                    MediaUploadData(key, uri)
                }

                // The last index is passed so the helper can tell which item ends the batch; for
                // an empty list it is -1.
                val mediaItemsData = MediaUtils2.createMediaItems(
                    context,
                    mediaUploadList,
                    finalFiles.lastIndex,
                    null
                )

                // Ticket input keeps attachments as a list in the view model; any other input
                // sends only the first picked file, as a PDF.
                if (inputSnippet == ticketInputSnippet) {
                    // The cast yields null when the current value is not a MutableList, and then
                    // nothing is added and the stored value becomes null.
                    val mutableList =
                        viewModel?.messageItems?.value as? MutableList<LocalMediaItem>
                    mutableList?.addAll(mediaItemsData)
                    // Reassigning the same list instance pushes the change to observers of
                    // messageItems.
                    viewModel?.messageItems?.value = mutableList
                } else {
                    var imageMetadata: MediaMetaData? =
                        MediaUtils2.createPdfMetaData((mediaItemsData.getOrNull(0) as? LocalMediaItemData)?.uri ?: "")
                    imageMetadata?.mediaType = MediaType2.PDF
                    imageMetadata?.mediaKey = (mediaItemsData.getOrNull(0) as? LocalMediaItemData)?.fileId
                    imageMetadata?.displayName = (mediaItemsData.getOrNull(0) as? LocalMediaItemData)?.fileName?.text

                    viewModel?.sendPdf(
                        PDFSelectData(
                            imageMetadata?.outputImagePath ?: imageMetadata?.imagePath
                            ?: "",
                            imageMetadata,
                            TextData2(imageMetadata?.displayName),
                            (mediaItemsData.getOrNull(0) as? LocalMediaItemData)?.fileIcon
                        ),
                        messageText,
                        null,
                        chatReplyData,
                        null
                    )
                }

                // Input is cleared after either branch, so typed text is used once with the
                // attachment.
                chatInputSnippet.clearInput()
            }
        }
    }

    lateinit var progressBar: ProgressBar
    fun setProgressBarVisibility(visibility: Int) {
        // Early return keeps the loader events from firing twice for the same state.
        if (visibility == progressBar.visibility) {
            return
        }
        progressBar.visibility = visibility
        if (visibility != View.VISIBLE) {
            ChatEventTracker.trackEventWithDetails(
                eventName = "CHAT_WINDOW_LOADER_GONE", chatId = chatId
            )
        } else {
            ChatEventTracker.trackEventWithDetails(
                eventName = "CHAT_WINDOW_LOADER_VISIBLE", chatId = chatId
            )
        }
    }

    override fun onMediaSelected(
        requestCode: Int?,
        fileUrisArray: ArrayList<String>
    ) {
        // In ticket mode camera captures are appended straight to the list and the chooser below
        // is skipped, even for an empty array.
        if (inputSnippet == ticketInputSnippet) {
            val mutableList =
                viewModel?.messageItems?.value as? MutableList<LocalMediaItem>
            mutableList?.addAll(
                MediaUtils2.createMediaItems(
                    context,
                    fileUrisArray.map { MediaUploadData(java.util.UUID.randomUUID().toString(), it) },
                    fileUrisArray.lastIndex,
                    AttachmentType.CAMERA
                )
            )

            viewModel?.messageItems?.value = mutableList
            return
        }

        if (fileUrisArray.isNotEmpty()) {
            val source = ImageSource.CAMERA
            // Bots may require a minimum upload count from their config; without one, and for all
            // other senders, it is 1.
            val type: Int = if (senderType == ChatType.bot) {
                botConfig?.minUploadCount ?: 1
            } else {
                1
            }

            val galleryCount = maxCount
            var allowedMediaTypes: List<String>? =
                if (senderType == ChatType.bot) {
                    botConfig?.mediaTypes
                } else {
                    null
                }
            // Bot media types win; otherwise the camera button's configured types apply.
            allowedMediaTypes = allowedMediaTypes ?: ChatSdkConfig.cameraButton.mediaTypes
            val chatMediaType = MediaUtils2.resolveGalleryType(allowedMediaTypes)

            listener?.onImagesChosen(
                source,
                galleryCount,
                type,
                fileUrisArray,
                inputSnippet?.getInputText().toString(),
                null,
                requestCode,
                chatMediaType,
                initialTimeout,
                retryTimeout
            )
        }
    }

    override fun onTimestampUpdated(value: Long) {
    }

    fun setQuickPillsVisible(isLoading: Boolean) {
        // The event fires only on a change of state, compared against the flag before it is
        // updated.
        if (chatClosed != isLoading) {
            val event: String
            val data: String?
            if (isLoading) {
                event = "QUICK_PILLS_VISIBLE"
                data = ChatJsonUtils.toJson(quickPills.pillsDataForJumboLog)
            } else {
                event = "QUICK_PILLS_GONE"
                data = null
            }
            // For the visible case the pills payload goes in the chatId field; for the gone case
            // it is null.
            ChatEventTracker.trackEventWithDetails(
                eventName = event, chatId = data
            )
        }
        chatClosed = isLoading

        // Show/hide pills and related UI
        quickPills.visibility = if (isLoading) VISIBLE else GONE

        // Pills stay hidden whenever the view model is not loading, even if asked to show.
        if (viewModel?.isLoading != true) {
            quickPills.visibility = GONE
        }

        // While pills are shown, hide the input's bottom view
        if (isLoading) {
            inputSnippet?.getBottomView()?.visibility = GONE
        }
    }

    override fun onMediaCaptured(requestCode: Int?, fileUrisArray: ArrayList<String>) {
        // In ticket mode gallery picks update the list in place and return without opening the
        // chooser.
        if (inputSnippet == ticketInputSnippet) {
            val mutableList =
                viewModel?.messageItems?.value as? MutableList<LocalMediaItem>
            // A gallery item missing from the new selection means one was deselected
            val deselectedGalleryItem = mutableList?.firstOrNull {
                (it as? LocalMediaItemData)?.attachmentType == AttachmentType.GALLERY &&
                    !fileUrisArray.contains(it.uri)
            }
            if (mutableList != null && deselectedGalleryItem != null) {
                // Removes only the first item whose URI is no longer selected, so each call drops
                // at most one entry.
                val staleItem = mutableList.firstOrNull { !fileUrisArray.contains(it.uri) }
                if (staleItem != null) {
                    mutableList.remove(staleItem)
                }
            }
            // Only add URIs that are not already in the list
            val newUris = fileUrisArray.filter { uri ->
                mutableList?.firstOrNull { it.uri == uri } == null
            }
            mutableList?.addAll(
                MediaUtils2.createMediaItems(
                    context,
                    newUris.map { MediaUploadData(java.util.UUID.randomUUID().toString(), it) },
                    newUris.lastIndex,
                    AttachmentType.GALLERY
                )
            )

            viewModel?.messageItems?.value = mutableList
            return
        }

        if (fileUrisArray.isNotEmpty()) {
            val source = ImageSource.LIBRARY
            val type: Int = if (senderType == ChatType.bot) {
                botConfig?.minUploadCount ?: 1
            } else {
                1
            }

            val galleryCount = maxCount
            var allowedMediaTypes: List<String>? =
                if (senderType == ChatType.bot) {
                    botConfig?.mediaTypes
                } else {
                    null
                }
            // Same rule as the camera path, but falling back to the gallery button's types.
            allowedMediaTypes = allowedMediaTypes ?: ChatSdkConfig.galleryButton.mediaTypes
            val chatMediaType = MediaUtils2.resolveGalleryType(allowedMediaTypes)

            listener?.onImagesChosen(
                source,
                galleryCount,
                type,
                fileUrisArray,
                inputSnippet?.getInputText().toString(),
                null,
                requestCode,
                chatMediaType,
                initialTimeout,
                retryTimeout
            )
        }
    }

    fun setRestartChatBannerVisible(isLoading: Boolean) {
        // Tracks only when visibility actually changes, using the flag before it is set.
        if (hasMessageText != isLoading) {
            ChatEventTracker.trackEventWithDetails(
                eventName = if (isLoading) "RESTART_CHAT_BANNER_VISIBLE" else "RESTART_CHAT_BANNER_GONE"
            )
        }
        hasMessageText = isLoading

        // Show/hide the restart chat banner
        restartChatBanner.visibility = if (isLoading) VISIBLE else GONE

        // Padding is recomputed after the banner changes so content is not hidden behind it.
        updateBottomPadding(null)
        // The banner is forced hidden unless the view model is loading.
        if (viewModel?.isLoading != true) {
            restartChatBanner.visibility = GONE
        }
    }

    companion object
}
