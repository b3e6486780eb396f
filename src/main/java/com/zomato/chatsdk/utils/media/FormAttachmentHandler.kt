/*
 * Routes a form's attachment button to a camera, gallery, file picker or audio-recording bottom
 * sheet, and turns each picker's result into a list of paths returned through
 * AttachmentInteraction. onAttachmentClicked reads the form config for upload limits, opens
 * nothing when no slots remain, and keeps a weak reference to the launching screen. The host's
 * launchers later report to handleResult, handleActivityResult or onMediaSelectResult. Successful
 * results end in sendAttachments, which logs the count and calls onFilesPicked, while any other
 * result code calls onPickCancelled. Limits are read from the config again when a gallery result
 * arrives, so the count is checked against the slots free at that moment.
 */
package com.zomato.chatsdk.utils.media

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.services.partner.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils
import com.zomato.chatsdk.utils.helpers.filterAttachmentsBySize
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Each instance remembers only the screen from the most recent onAttachmentClicked, so a gallery
 * result is always handled against that last screen.
 */
class FormAttachmentHandler(private val interaction: AttachmentInteraction) {
    /**
     * Launches the camera, gallery and file picker, and reads the selected URIs out of a gallery
     * result in onGalleryResult.
     */
    val attachmentRouter = ChatMediaPicker(FormAttachmentRouter())

    /**
     * getFormConfig is read on every click and every gallery result. Per handled result, at most
     * one of onFilesPicked or onPickCancelled runs. A gallery success with no URIs calls neither,
     * and neither does a gallery result whose screen is gone.
     */
    interface AttachmentInteraction {
        fun onFilesPicked(files: List<String>)
        fun onPickCancelled()
        fun getFormConfig(): ChatInputAttachmentData?
    }

    /**
     * The caller supplies all launchers and the fragment manager, and uploadMethod picks which one
     * is used. With a null actionContent or an unrecognised method, only the click event is
     * recorded and the slot check runs.
     */
    fun onAttachmentClicked(
        activity: FragmentActivity,
        actionContent: AttachmentActionContent?,
        selectMediaLauncher: ActivityResultLauncher<Intent>,
        filePickerLauncher: ActivityResultLauncher<Intent>,
        cameraLauncher: ActivityResultLauncher<Intent>,
        fragmentManager: FragmentManager
    ) {
        // Stored before any early return, so handleResult can reach this screen later without the
        // handler keeping it alive.
        pickerActivity = java.lang.ref.WeakReference(activity)
        ChatEventTracker.trackEventWithDetails(
            eventName = "FORM_ATTACHMENT_CLICKED",
            firstExtra = actionContent?.uploadMethod,
        )

        val config = interaction.getFormConfig()
        val maxAllowed = config?.maxUploadCount ?: ChatSdkConfig.maxAttachmentCount
        // With no form config, maxAllowed falls back to ChatSdkConfig.maxAttachmentCount, but
        // remainingSlots becomes 0. In that case the limit toast is shown and no picker or sheet
        // opens.
        val remainingSlots = config?.remainingUploadSlots(maxAllowed) ?: 0

        if (remainingSlots == 0) {

            // The form's own text is used as a format pattern with maxAllowed as its only
            // argument, so a pattern such as "Only %d files" with a limit of 5 shows "Only 5
            // files". Otherwise the limit_exceeded resource is formatted the same way.
            val toastText = config?.maxUploadCountBreachedText?.let {
                String.format(it, maxAllowed)
            } ?: ChatSdkInitializer.application.resources.getString(R.string.limit_exceeded, maxAllowed)
            activity.showToast(toastText)
            return
        }

        actionContent?.let {
            when (it.uploadMethod) {

                // ---------------- CAMERA ----------------
                "camera" -> {
                    // Camera and gallery resolve media types and video limits identically. The
                    // form's videoConfig values win; otherwise ChatSdkConfig.uploadTimeoutMs is
                    // used as the maximum and uploadRetryDelayMs as the minimum duration.
                    val cameraGalleryType = MediaUtils.resolveGalleryType(it.allowedMediaTypes)

                    val maxVideoDurationMs =
                        config?.videoConfig?.maxDuration
                            ?: ChatSdkConfig.uploadTimeoutMs

                    val minVideoDurationMs =
                        config?.videoConfig?.minDuration
                            ?: ChatSdkConfig.uploadRetryDelayMs

                    attachmentRouter.launchCamera(
                        activity = activity,
                        launcher = cameraLauncher,
                        maxAllowed = maxAllowed,
                        remainingSlots = remainingSlots,
                        allowedMediaType = cameraGalleryType,
                        maxVideoDurationMs = maxVideoDurationMs,
                        minVideoDurationMs = minVideoDurationMs
                    )
                }

                // ---------------- GALLERY ----------------
                "gallery" -> {
                    val galleryType = MediaUtils.resolveGalleryType(it.allowedMediaTypes)

                    val maxVideoDurationMs =
                        config?.videoConfig?.maxDuration
                            ?: ChatSdkConfig.uploadTimeoutMs

                    val minVideoDurationMs =
                        config?.videoConfig?.minDuration
                            ?: ChatSdkConfig.uploadRetryDelayMs

                    // remainingSlots is passed to the gallery here, and the same limit is enforced
                    // again in onGalleryResult once the result comes back.
                    attachmentRouter.launchGallery(
                        launcher = selectMediaLauncher,
                        remainingSlots = remainingSlots,
                        allowedMediaType = galleryType,
                        maxVideoDurationMs = maxVideoDurationMs,
                        minVideoDurationMs = minVideoDurationMs,
                        isForm = true,
                        context = activity
                    )
                }

                // ---------------- FILE ----------------
                "file" -> {
                    attachmentRouter.launchFilePicker(
                        filePicker = filePickerLauncher,
                        allowedFileTypes = (it.allowedMediaTypes ?: listOf("image/*"))
                    )
                }

                // ---------------- MIC ----------------
                "mic" -> {
                    val audioConfig = config?.audioConfig
                    // Skipped while the activity is finishing or destroyed, so no fragment
                    // transaction is started on a screen that is going away.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Each text falls back in three steps: the form's audioConfig sheet data,
                        // then the SDK-wide ChatSdkConfig.audioAction, then a string resource.
                        // One-tap recording comes only from the SDK-wide setting and is false when
                        // that is absent.
                        val bottomSheetData = AudioBottomSheetFragmentData(
                            null,
                            titleData = audioConfig?.bottomSheetData?.sheetTitle
                                ?: ChatSdkConfig.audioAction?.bottomSheetData?.sheetTitle
                                ?: TextData2(ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_audio_fragment_title)),

                            subtitleData = audioConfig?.bottomSheetData?.subtitle1
                                ?: ChatSdkConfig.audioAction?.bottomSheetData?.subtitle1
                                ?: TextData2(ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_audio_fragment_subtitle)),

                            exampleTextData = audioConfig?.bottomSheetData?.subtitle2
                                ?: ChatSdkConfig.audioAction?.bottomSheetData?.subtitle2
                                ?: TextData2(ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_audio_fragment_example)),

                            shouldEnableOneTapRecord = ChatSdkConfig.audioAction?.enableOneTapRecord ?: false,

                            buttonData = audioConfig?.bottomSheetData?.submitButton
                                ?: ChatSdkConfig.audioAction?.bottomSheetData?.submitButton
                                ?: ButtonData().apply {
                                    this.text =
                                        ChatSdkInitializer.application.resources.getString(R.string.chat_sdk_audio_fragment_button)
                                    // The fallback button keeps any type, size or background
                                    // colour a new ButtonData already has, and fills in only the
                                    // missing ones.
                                    this.type = this.type ?: "solid"
                                    this.size = this.size ?: "large"
                                    this.bgColor = this.bgColor ?: ChatUiKitAccessor.primaryColor
                                }
                        )
                        AudioInputBottomSheetChatSDKFragment.newInstance(bottomSheetData, "", null, null).show(
                            fragmentManager,
                            "AudioInputBottomSheetFragment"
                        )
                    }
                }
            }
        }
    }

    /** The screen the last attachment pick was started from; its gallery result is read there. */
    private var pickerActivity: java.lang.ref.WeakReference<FragmentActivity>? = null

    /**
     * The gallery launcher's result (the screen's gallery callback reports here): handled on the
     * screen the pick was started from, as onGalleryResult; dropped once that screen is gone.
     */
    fun handleResult(result: ActivityResult) {
        // When the screen is gone, even a cancelled result is ignored, and neither onFilesPicked
        // nor onPickCancelled runs.
        pickerActivity?.get()?.let { onGalleryResult(it, result) }
    }

    /**
     * A successful camera result is forwarded even when it holds no paths. A missing image_paths
     * extra becomes an empty list, PICTURE_NOT_TAKEN is logged, and onFilesPicked receives that
     * empty list.
     */
    fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {

            val paths =
                result.data?.getStringArrayListExtra("image_paths")
                    ?: arrayListOf()

            if (paths.size == 0) {
                ChatEventTracker.trackEventWithDetails(eventName = "PICTURE_NOT_TAKEN")
            }

            sendAttachments(paths)

        } else {
            // Every result code other than RESULT_OK counts as a cancellation here, as it does in
            // the other result handlers.
            interaction.onPickCancelled()
        }
    }

    /**
     * The result of the camera launched from [onAttachmentClicked] (the form fragment's camera
     * launcher reports here).
     */
    fun handleActivityResult(result: ActivityResult) = onCameraResult(result)

    fun onGalleryResult(
        activity: FragmentActivity,
        result: ActivityResult
    ) {
        if (result.resultCode == Activity.RESULT_OK) {

            // A success with no selected URIs returns here, without logging and without calling
            // either interaction callback.
            val uris = attachmentRouter.getSelectedUris(result.data)
                .takeIf { it.isNotEmpty() }
                ?: return

            // The config is re-read instead of reused from the click, so size, duration and slot
            // limits reflect the form's state when the result arrives.
            val config = interaction.getFormConfig()
            val maxVideoDurationMs = config?.videoConfig?.maxDuration
                ?: ChatSdkConfig.uploadTimeoutMs
            val minVideoDurationMs = config?.videoConfig?.minDuration
                ?: ChatSdkConfig.uploadRetryDelayMs
            val maxFileSize = config?.fileConfig?.maxFileSizeBytes
                ?: ChatSdkConfig.maxUploadBytes

            // Drops attachments outside the file size limit or the video duration range; the file
            // size falls back to ChatSdkConfig.maxUploadBytes.
            val filtered = filterAttachmentsBySize(
                context = activity,
                attachments = uris,
                maxVideoDuration = maxVideoDurationMs,
                minVideoDuration = minVideoDurationMs,
                maxFileSize = maxFileSize
            )

            val maxAllowed = config?.maxUploadCount ?: ChatSdkConfig.maxAttachmentCount
            val remainingSlots = config?.remainingUploadSlots(maxAllowed) ?: 0

            // With maxUploadCount 5 and 2 free slots, 4 accepted files trigger the limit toast,
            // and then only the first 2 are sent. The toast does not stop the send, and with 0
            // free slots take(0) sends an empty list.
            if (filtered.size > remainingSlots) {
                val toastText = config?.maxUploadCountBreachedText?.let {
                    String.format(it, maxAllowed)
                } ?: ChatSdkInitializer.application.resources.getString(R.string.limit_exceeded, maxAllowed)
                activity.showToast(toastText)
            }

            sendAttachments(filtered.take(remainingSlots))
        } else {
            interaction.onPickCancelled()
        }
    }

    fun onMediaSelectResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {

            // Same handling as onCameraResult, but reads the selected_media_string_list extra and
            // logs PICTURE_NOT_SELECTED when the selection is empty.
            val selectedMedia =
                result.data?.getStringArrayListExtra("selected_media_string_list")
                    ?: arrayListOf()

            if (selectedMedia.size == 0) {
                ChatEventTracker.trackEventWithDetails(eventName = "PICTURE_NOT_SELECTED")
            }

            sendAttachments(selectedMedia)
        } else {
            interaction.onPickCancelled()
        }
    }

    /**
     * Shared exit for every successful pick. The count is logged as a string before the list
     * reaches onFilesPicked, so an empty list is logged as 0 too.
     */
    fun sendAttachments(paths: List<String>) {
        ChatEventTracker.trackEventWithDetails(
            eventName = "FORM_ATTACHMENT_FILES_SELECTED",
            firstExtra = paths.size.toString(),
        )
        interaction.onFilesPicked(paths)
    }

}
