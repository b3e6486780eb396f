package com.zomato.chatsdk.activities

import android.content.Intent
import androidx.core.net.toUri
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaType2 as LocalMediaType
import com.zomato.chatsdk.chatuikit.snippets.ChatDynamicFormView
import com.zomato.chatsdk.utils.helpers.ChatActionHandler
import com.zomato.chatsdk.utils.helpers.openFile
import com.zomato.chatsdk.utils.helpers.showDateRangePicker
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data

/**
 * ChatDynamicFormView.ChatDynamicFormInteraction implementation for this activity.
 * This interaction provides callbacks for different events like actions,
 * media selection, button clicks, and option selection.
 *
 * @property activity The instance of NewTicketActivity.
 */
class DynamicFormListener(private val activity: NewTicketActivity) :
    ChatDynamicFormView.ChatDynamicFormInteraction {

    /**
     * Opens the date range picker for the given form field.
     *
     * @param fieldId The unique identifier of the form field.
     */
    override fun onTextChanged(fieldId: String) {
        // getField may return null, and its content may not be date-range data; both nulls are
        // still passed to the picker.
        val item = activity.viewModel?.ticketPager?.findFormItem(fieldId)
        val data = item?.content as? ChatInputDateRangePickerData
        activity.supportFragmentManager.showDateRangePicker(
            item,
            data,
            DynamicFormSubmitAction(activity, fieldId, data)
        )
    }

    /**
     * Called when a file is uploaded in the form.
     *
     * @param fieldId The unique identifier of the form field.
     * @param fileId The id of the uploaded file.
     */
    override fun onFileUploaded(fieldId: String, fileId: String) {
        // Records the uploaded file id for the field in the ticket pager, if the view model
        // exists.
        activity.viewModel?.ticketPager?.cancelFileUpload(fieldId, fileId)
    }

    /**
     * Called when an action is triggered from the form.
     * Attachment actions open the media picker, all others go to the action handler.
     *
     * @param data The action to perform.
     * @param removeId The id stored on the activity before the action runs.
     */
    override fun onFileRemoved(data: Any?, removeId: String) {
        // The id is stored on the activity before the action runs, so the picker results and
        // handlers below can read it.
        activity.ticketId = removeId
        val action = data as? ChatAction
        ChatEventTracker.trackEventWithDetails("PERFORM_ACTIONS_RECEIVED", action?.actionType)
        // Errors from the picker or the action handler are logged rather than passed on to the
        // form view.
        try {
            val attachmentContent = action?.content as? AttachmentActionContent
            if (attachmentContent != null) {
                activity.mediaPicker.onAttachmentClicked(activity,
                    attachmentContent,
                    activity.galleryLauncher,
                    activity.documentLauncher,
                    activity.cameraLauncher,
                    activity.supportFragmentManager)
            } else {
                // Actions are dropped once the activity is finishing or destroyed, so no handler
                // starts work on a dead activity.
                activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    ChatActionHandler.handleAction(it, action, it)
                }
            }
        } catch (e: Exception) {
            ChatEventTracker.logException(e, true)
        }
    }

    /**
     * Called when a media item is selected.
     * Passes the selection to the ViewModel.
     *
     * @param groupId The unique identifier of the media group.
     * @param mediaItem The selected media item.
     */
    override fun onMediaSelected(groupId: String, mediaItem: LocalMediaItem) {
        // Only the file id of the chosen media is passed to the ticket pager.
        activity.viewModel?.ticketPager?.retryFileUpload(groupId, mediaItem.fileId)
    }

    /**
     * Called when a media item is clicked.
     * Starts the appropriate activity for the selected media type.
     *
     * @param mediaItem The clicked media item.
     */
    override fun onMediaClicked(mediaItem: LocalMediaItem) {
        // Images open full screen, videos play in an overlay fragment, links do nothing, and any
        // other type is opened as a file.
        when (mediaItem.mediaType) {
            LocalMediaType.IMAGE -> {
                (mediaItem as? LocalMediaItemData)?.let {
                    // No new activity is started from one that is finishing or destroyed.
                    activity.takeIf { ref -> !ref.isFinishing && !ref.isDestroyed }?.let { ref ->
                        ref.startActivity(Intent(ref, ExpandedImageActivity::class.java).apply {
                            putExtra("image_path", mediaItem.uri)
                        })
                    }
                }
            }

            LocalMediaType.VIDEO -> {
                (mediaItem as? LocalMediaItemData)?.let {
                    // The duration is cut to an Int by toInt, which drops any fraction.
                    val videoFragment = VideoPreviewFragment.newInstance(
                        it.duration.toInt(),
                        it.uri,
                        null
                    )
                    // The preview is added over fragment_container instead of replacing it, and
                    // the back stack entry lets back close it.
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(
                        R.id.fragment_container, videoFragment
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }

            else -> {
                // Any other type is opened from its uri string, which is turned into a Uri.
                activity.openFile(mediaItem.uri.toUri())
            }
        }
    }

    /**
     * Called when a button is clicked.
     *
     * @param groupId The unique identifier of the button group.
     */
    override fun onButtonClicked(groupId: String) {
        // Passes the tapped button group on to the ticket pager.
        activity.viewModel?.ticketPager?.notifyFormChanged(groupId)
    }

    /**
     * Called when an option is selected.
     *
     * @param groupId The unique identifier of the option group.
     * @param id The identifier of the selected option.
     */
    override fun onOptionSelected(groupId: String, id: String) {
        // Records the chosen option for its group in the ticket pager.
        activity.viewModel?.ticketPager?.updateTextField(groupId, id)
    }

    /**
     * Called when a radio button is selected.
     *
     * @param data The selected radio button.
     */
    override fun onRadioSelected(data: RadioButton5Data?) {

    }
}
