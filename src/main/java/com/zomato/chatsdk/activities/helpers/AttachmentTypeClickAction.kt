/*
 * Turns a chosen attachment type into a picker launch on the chat window fragment, then logs the
 * click and tells the host activity. GALLERY and MULTI_GALLERY size the picker from how many items
 * the view model already holds. FILE opens a PDF-only file picker, and any other type launches
 * nothing. The event is always tracked, but the activity callback runs only while the fragment is
 * attached to a live activity.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentType
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils2

class AttachmentTypeClickAction(
    private val snippetData: ReplyData?,
    private val attachmentType: AttachmentType,
    private val mediaIconsConfig: MediaIconsConfig?,
    private val sourceId: String?,
    private val mediaUrls: ArrayList<LocalMediaItemData>?,
) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(fragment: ChatMainWindowFragment) {
        when (attachmentType) {
            AttachmentType.GALLERY -> {
                val currentAttachCount = fragment.viewModel?.messageItems?.value?.size ?: 0
                // This is the room left under the global cap. With a cap of 5 and 2 items in
                // messageItems, the picker's limit is 3. A missing view model or list counts as 0
                // items.
                val maxAllowed = ChatSdkConfig.maxAttachmentCount - currentAttachCount
                fragment.launchMediaChooser(
                    mediaLimit = maxAllowed,
                    chatMediaChooseType = MediaUtils2.resolveGalleryType(mediaIconsConfig?.allowedMediaTypes),
                )
            }

            AttachmentType.MULTI_GALLERY -> {
                val currentAttachCount = fragment.viewModel?.messageItems?.value?.size ?: 0
                val maxAllowed = ChatSdkConfig.maxAttachmentCount - currentAttachCount
                // Gallery items already attached are handed back to the picker, so they add to the limit
                val filteredItemsCount =
                    fragment.viewModel?.messageItems?.value?.filter {
                        (it as? LocalMediaItemData)?.uploadSource == UploadSource.GALLERY
                    }?.size ?: 0
                // Example: the cap is 5 and three items are attached, two of them from the
                // gallery. Then maxAllowed is 2 and maxImages is 4, so the picker can show the two
                // earlier gallery picks plus two new ones.
                fragment.launchMultiMediaPicker(
                    maxImages = filteredItemsCount + maxAllowed,
                    mediaList = mediaUrls,
                    chatMediaChooseType = MediaUtils2.resolveGalleryType(mediaIconsConfig?.allowedMediaTypes),
                    showBottomSheetWithGalleryAsDefault = true,
                )
            }

            AttachmentType.FILE -> {
                fragment.mediaHelper.launchFilePicker(
                    fragment.imageLauncher,
                    allowedFileTypes = listOf("application/pdf"),
                )
            }

            else -> {}
        }
        ChatEventTracker.trackEventWithMap(
            "CLICKED_ATTACHMENT_TYPE",
            hashMapOf(
                "var1" to attachmentType.toString(),
                "source" to "ticketingInputSnippet",
            ),
        )
        // The isAdded and null checks come first, so requireActivity, which throws when the
        // fragment has no activity, is reached only on an attached fragment. A finishing or
        // destroyed activity gets no callback, though the event above is already tracked.
        if (!fragment.isAdded || fragment.activity == null || fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) return
        (fragment.activity as? AddAttachmentFragment.AttachmentListener)?.onAttachmentTypeChosen(
            attachmentType,
            sourceId.orEmpty(),
            snippetData,
        )
    }
}
