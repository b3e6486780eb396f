/*
 * Manages the attachment and text fields of a form held in the repository's mediaList, which this
 * helper never copies and always looks up by field id. Picked files become ChatMediaFile entries
 * in PROCESSING state; uploadFiles builds their metadata on IO by MIME type and appends ready
 * files to a FIFO queue, which processNextUpload drains one file per call through
 * repo.startUpload. Upload results come back through uploadTaskObserver, which marks a failure or
 * hands the file its url. Every status change is republished on Main as a (field id, display list)
 * pair, while inputIdLiveData names the field to re-render. interaction must be set before any
 * upload, refresh or queue call.
 */
package com.zomato.chatsdk.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.splitinstall.l0
import com.zeus.domain.LiveDataObserver
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.network.response.ChatMediaFile
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadStatus
import com.zomato.chatsdk.chatcorekit.network.response.Validatable
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.MediaSource
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.FileUploadData
import com.zomato.chatsdk.repositories.shared.ChatDynamicFormMediaUploadHelper
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.utils.VideoCompressor
import com.zomato.chatsdk.viewmodels.helpers.DynamicFormPageData
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadData
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository owns both the form (mediaList) and the network upload (startUpload, uploadJob,
 * uploadLiveData); this helper only queues work for it and updates the form's objects in place.
 */
class ChatDynamicFormHelper(
    val repo: ChatDynamicFormMediaUploadHelper,
) {
    /**
     * Supplied by the owner: the scope hosts every coroutine launched here, and onQueueEmpty is
     * called whenever processNextUpload finds nothing left to start.
     */
    interface Interaction {
        fun getViewModelScope(): CoroutineScope
        fun onQueueEmpty()
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so refreshes and
     * queue processing fail until the owner sets it.
     */
    lateinit var interaction: Interaction

    /**
     * Each refresh posts the whole list for one field, not a delta, so observers replace what they
     * show for that id.
     */
    val formItemsLiveData = MutableLiveData<Pair<String, List<MediaUploadData>>>()
    /**
     * First in, first out: add appends and remove takes the head. Reads and writes happen under
     * this helper's monitor.
     */
    private val uploadQueue = ArrayDeque<FileUploadData>()
    /**
     * Set true when processNextUpload starts a file and false only when it finds the queue empty.
     * Enqueuers check it so that at most one upload is started per drain. Example: with A
     * uploading, adding B only appends; B starts on the next processNextUpload call.
     */
    var isProcessing = false
    /**
     * Ids of files cancelled while not the current upload. Each id is removed when its queued
     * entry is dequeued, so that entry is dropped once. An id added before its file reaches the
     * queue still causes the later entry to be skipped.
     */
    private val cancelledFileIds = HashSet<String>()
    /**
     * setValue is used throughout, which LiveData allows only on the main thread, so the methods
     * that publish here are expected to run on Main.
     */
    val inputIdLiveData = MutableLiveData<String>()

    /** The form's page (snippets of a ticket and the load state) for the new-ticket screen. */
    val dataLiveData = MutableLiveData<DynamicFormPageData>()

    /** A message to show when the form's request fails; blank shows the generic retry text. */
    val errorLiveData = MutableLiveData<String?>()
    /**
     * Used here only to cancel a transcode by fileId; while it is null, cancelling skips that
     * step. Nothing in this class assigns it.
     */
    var transcoder: com.linkedin.android.litr.MediaTransformer? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Observes the repository's uploadLiveData (field id, file): LiveDataObserver's upload branch. */
    val zeusTask = LiveDataObserver(this, 6)

    /** Handles the result of an upload task: a failed one is marked, a finished one takes its url. */
    val uploadTaskObserver: (UploadTask?) -> Unit = {
        when (it?.data) {
            is FileUploadData -> {
                // The when branch has already matched FileUploadData, so this cast cannot fail.
                val uploadData = it.data as FileUploadData
                when (it.status) {
                    // The upload data is tracked as JSON, then the file becomes PROCESSING_FAILED,
                    // which the UI shows as TO_BE_UPLOADED and retryAllFailedUploads picks up
                    // again.
                    TaskStatus.Failed -> {
                        ChatEventTracker.trackEventWithDetails(
                            "IMAGE_UPLOAD_FAILED",
                            ChatJsonUtils.toJson(uploadData),
                            null,
                            null,
                        )
                        markUploadFailed(uploadData.fileId, uploadData.inputId)
                    }

                    TaskStatus.Success -> {
                        val item = it?.data as? FileUploadData
                        // responseData is read as the uploaded file's url; it must be a String or
                        // null, since any other type makes this cast throw.
                        val s3Url = it?.responseData as String?
                        if (item != null && s3Url != null) {
                            (
                                findFileField(
                                    item.inputId,
                                ))
                                ?.uploadedItems
                                ?.find { mediaFile ->
                                    mediaFile.fileId == item.fileId
                                }?.updateStatusData(s3Url)
                            // Runs only when both the file and the url are present. The field is
                            // refreshed and marked changed even when its file list no longer holds
                            // this id, for example after a cancel.
                            refreshFilesStatusInUi(item.inputId)
                            notifyFormChanged(item.inputId)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Null both for an unknown id and for a field whose content is not an attachment.
     */
    fun findFileField(id: String): ChatInputAttachmentData? = findFormItem(id)?.content as? ChatInputAttachmentData

    /**
     * Linear search over categories in order; the first field with a matching id wins if ids
     * repeat. Returns null while mediaList is null.
     */
    fun findFormItem(inputId: String): BaseChatInputField? {
        repo.mediaList?.forEach { category ->
            category.inputFields?.find { it.id == inputId }?.let { return it }
        }
        return null
    }

    /**
     * Does not stop at the first invalid field: every field is marked selected and has its id
     * published, so all of them re-render with their error state.
     */
    fun areAllFieldsValid(): Boolean {
        var allValid = true
        // Without a media list the form counts as not valid
        repo.mediaList?.forEach { category ->
            category.inputFields?.forEach { field ->
                field.isSelected = true
                field.id?.let { inputIdLiveData.value = it }
                val content = field.content as? Validatable
                // A null isOptional is not false, so it counts as optional. Content that is not
                // Validatable yields null, which also passes. Only a required field whose content
                // reports invalid fails the form.
                if (field.isOptional == false && content?.isValid() == false) {
                    allValid = false
                }
            }
        } ?: return false
        return allValid
    }

    /**
     * The form holds files that are not uploaded yet: each attachment field with such a file is
     * marked selected and re-rendered (inputIdLiveData), so it shows its upload state as
     * areAllFieldsValid shows invalid fields.
     */
    fun showValidationErrors() {
        // A field with a null or empty file list is not pending, because any on an empty list is
        // false and null compared with true is false.
        repo.mediaList?.forEach { category ->
            category.inputFields?.forEach { field ->
                val pending = (field.content as? ChatInputAttachmentData)?.uploadedItems
                    ?.any { it.status != FileUploadStatus.COMPLETED } == true
                if (pending) {
                    field.isSelected = true
                    field.id?.let { inputIdLiveData.value = it }
                }
            }
        }
    }

    /**
     * Locks the helper instance, the same monitor the synchronized blocks in uploadFiles and
     * enqueueVideo use, so the queue and isProcessing change together.
     */
    @Synchronized
    fun processNextUpload() {
        if (uploadQueue.isEmpty()) {
            isProcessing = false
            interaction.onQueueEmpty()
            return
        }
        isProcessing = true
        // The empty check above guarantees remove cannot throw NoSuchElementException here.
        val next = uploadQueue.remove()

        // If this file was cancelled, skip and move to next
        if (cancelledFileIds.contains(next.fileId)) {
            cancelledFileIds.remove(next.fileId)
            // The lock is re-entrant, so the recursive call is allowed. Each cancelled entry at
            // the head costs one extra stack frame before a live entry or the empty case is
            // reached.
            processNextUpload()
            return
        }

        // Starts exactly one file. The next entry starts only when processNextUpload is called
        // again, since this method does not loop.
        repo.startUpload(next)
    }

    /**
     * Returns quietly when the field, its list or the file is missing, for example after
     * cancelFileUpload has removed the file.
     */
    fun markUploadFailed(
        fileId: String,
        inputId: String,
    ) {
        val field = findFileField(inputId) ?: return
        val uploadedItems = field.uploadedItems ?: return
        val item = uploadedItems.find { it.fileId == fileId } ?: return
        item.status = FileUploadStatus.PROCESSING_FAILED
        refreshFilesStatusInUi(inputId)
    }

    /**
     * Launched on Main so callers on IO can use it, because the LiveData is set with setValue. The
     * list is read when the coroutine runs, not at call time. Thrown errors go to the exception
     * handler instead of the scope.
     */
    fun refreshFilesStatusInUi(inputId: String) {
        interaction.getViewModelScope().launch(
            Dispatchers.Main +
                CoroutineExceptionHandler { _, throwable ->
                    l0.reportChatError(throwable, null, "new_ticket_file_status_in_ui", 2)
                },
        ) {
            val inputField = findFileField(inputId)
            // An unknown field or a null list posts an empty list, which clears what the UI shows
            // for that id.
            formItemsLiveData.value =
                (inputId to (inputField?.uploadedItems?.map { uploadedFile ->
                    val mediaSource =
                        when (uploadedFile.status) {
                            // PROCESSING and PROCESSING_FAILED both show as TO_BE_UPLOADED, so a
                            // failed file looks the same as one waiting. FAILED gives a null
                            // source, and any status not listed maps to UPLOADING.
                            FileUploadStatus.PROCESSING -> MediaSource.TO_BE_UPLOADED
                            FileUploadStatus.UPLOADING -> MediaSource.UPLOADING
                            FileUploadStatus.PROCESSING_FAILED -> MediaSource.TO_BE_UPLOADED
                            FileUploadStatus.FAILED -> null
                            else -> MediaSource.UPLOADING
                        }

                    MediaUploadData(uploadedFile.fileId, uploadedFile.uriString, mediaSource)
                } ?: listOf()))
        }
    }

    /**
     * Order matters: stop the transcode, then stop or skip the network upload, then drop the file
     * from the field and refresh, so the posted list no longer contains it.
     */
    fun cancelFileUpload(
        inputId: String,
        fileId: String,
    ) {
        // 1. Cancel LITR transcoding if in progress
        val transcoderInstance = transcoder
        if (transcoderInstance != null) {
            // Transcodes are looked up by fileId, the same key passed to
            // VideoCompressor.transcode.
            // Cancelling a finished or already cancelled task is skipped; cancel(true) may
            // interrupt the running transcode.
            transcoderInstance.cancel(fileId)
        }

        // 2. Cancel network upload if currently uploading
        if (repo.uploadLiveData.value?.first == inputId &&
            repo.uploadLiveData.value?.second?.fileId == fileId
        ) {
            // Only the repository's current upload, matched on both field id and file id, is
            // stopped here. Any other file is recorded so processNextUpload drops its queue entry.
            repo.uploadJob?.cancel()
        } else {
            cancelledFileIds.add(fileId)
        }

        // 3. Remove from uploadedItems
        findFileField(inputId)?.uploadedItems?.removeAll { it.fileId == fileId }
        // Both calls run after the removal, so the UI and the form state see the list without the
        // cancelled file.
        refreshFilesStatusInUi(inputId)
        notifyFormChanged(inputId)
    }

    /** The picker closed without files: the field is shown again with the files it holds. */
    fun cancelAttachmentPick(inputId: String) {
        refreshFilesStatusInUi(inputId)
    }

    /** The file being uploaded now (the repository's current upload), null when none is. */
    val currentUpload: ChatMediaFile? get() = repo.uploadLiveData.value?.second

    /** [cancelAttachmentPick] under the name the new-ticket screen calls. */
    fun cancelUpload(inputId: String) = cancelAttachmentPick(inputId)

    /**
     * Each uri string gets a random id and PROCESSING status. When the field is missing, nothing
     * is stored, yet uploadFiles still runs for the new entries.
     */
    fun addProcessingFiles(
        inputId: String,
        files: List<String>,
    ) {
        val field: ChatInputAttachmentData? = findFileField(inputId)
        if (field?.uploadedItems == null) {
            field?.uploadedItems = ArrayList()
        }
        val uploadList =
            files.map {
                ChatMediaFile(
                    MediaUtils2.generateRandomId(),
                    FileUploadStatus.PROCESSING,
                    it,
                )
            }
        field?.uploadedItems?.addAll(uploadList)
        // This first refresh shows the new files as TO_BE_UPLOADED before any metadata work
        // starts.
        refreshFilesStatusInUi(inputId)

        // Returns once the IO coroutine is launched, so notifyFormChanged runs before the files
        // are processed.
        uploadFiles(
            inputId,
            uploadList,
        )

        notifyFormChanged(inputId)
    }

    /**
     * Files are handled one after another inside one coroutine. Metadata work runs on IO, while
     * queue changes take the helper's lock because they are also reached from Main callbacks.
     */
    fun uploadFiles(
        inputId: String,
        files: List<ChatMediaFile>,
    ) {
        // Work runs on IO; uploadQueue and isProcessing, also touched from Main callbacks, are
        // guarded by this helper's lock.
        interaction.getViewModelScope().launch(
            Dispatchers.IO +
                CoroutineExceptionHandler { _, throwable ->
                    l0.reportChatError(throwable, null, "new_ticket_file_upload", 2)
                },
        ) {
            files.forEach { mediaFile ->
                val fileUri = Uri.parse(mediaFile.uriString)
                // A file whose MIME type cannot be read is skipped silently, so it stays in
                // PROCESSING with no queue entry.
                val mimeType = FileUtils.getMimeType(ChatCoreManager.context, fileUri) ?: return@forEach
                // Substring tests on the MIME type are made in order: image, audio, video, then
                // any other type. For example, image/png takes the image path.
                if (mimeType.contains("image")) {
                    // Existing metadata is reused, so a retried image does not rebuild it.
                    if (mediaFile.metadata == null) {
                        val result = MediaUtils2.createImageMetaData(mediaFile.uriString)
                        mediaFile.metadata =
                            result?.run {
                                ChatCoreMediaMetadata(
                                    size,
                                    imagePath,
                                    outputImagePath,
                                    createdAt,
                                    modifiedAt,
                                    latitude,
                                    longitude,
                                    height,
                                    width,
                                    displayName,
                                    duration,
                                    source,
                                )
                            }
                    }

                    mediaFile.metadata?.outputImagePath?.let {
                        // The entry now points at the processed output, so a later retry reads the
                        // output file, not the original pick.
                        mediaFile.uriString = it
                    }
                    refreshFilesStatusInUi(inputId)
                    // An image is queued only when both the name and the output path exist;
                    // otherwise it stays listed with no upload. Every image is sent as image/jpeg.
                    if (mediaFile.metadata?.displayName != null &&
                        mediaFile.metadata?.outputImagePath != null
                    ) {
                        synchronized(this@ChatDynamicFormHelper) {
                        uploadQueue.add(
                            FileUploadData(
                                inputId,
                                mediaFile.fileId,
                                mediaFile.metadata?.outputImagePath!!,
                                "image/jpeg",
                                MediaUtils2.createTempFileName(mediaFile.metadata?.displayName!!),
                            ),
                        )
                        if (!isProcessing) {
                            processNextUpload()
                        }
                        }
                    }
                } else if (mimeType.contains("audio")) {
                    // The audio duration is read with the video duration helper and passed to the
                    // audio metadata builder.
                    val duration =
                        FileUtils.getVideoDuration(
                            ChatCoreManager.context,
                            fileUri,
                        )
                    if (mediaFile.metadata == null) {
                        val result =
                            MediaUtils2.createAudioMetaData(duration, mediaFile.uriString)
                        mediaFile.metadata =
                            result?.run {
                                ChatCoreMediaMetadata(
                                    size,
                                    imagePath,
                                    outputImagePath,
                                    createdAt,
                                    modifiedAt,
                                    latitude,
                                    longitude,
                                    height,
                                    width,
                                    displayName,
                                    this.duration,
                                    source,
                                )
                            }
                    }
                    refreshFilesStatusInUi(inputId)

                    // Audio is queued whether or not metadata was built, using the current uri
                    // string, the audio/mpeg type and a temp name made from "aac".
                    synchronized(this@ChatDynamicFormHelper) {
                    uploadQueue.add(
                        FileUploadData(
                            inputId,
                            mediaFile.fileId,
                            mediaFile.uriString,
                            "audio/mpeg",
                            MediaUtils2.createTempFileName("aac"),
                        ),
                    )
                    if (!isProcessing) {
                        processNextUpload()
                    }
                    }
                } else if (mimeType.contains("video")) {
                    val itemUri = mediaFile.uriString
                    val itemDuration =
                        FileUtils.getVideoDuration(
                            ChatCoreManager.context,
                            fileUri,
                        )
                    // Video metadata is rebuilt on every call, including retries.
                    val metaData =
                        MediaUtils2.createVideoMetaData(itemDuration, itemUri)
                    val isFailed = mediaFile.status == FileUploadStatus.FAILED
                    val fileId = mediaFile.fileId
                    // A FAILED video skips transcoding and re-queues the path saved in its
                    // metadata, while PROCESSING_FAILED or a new video goes through the transcode
                    // again.
                    if (isFailed) {
                        mediaFile.metadata?.let { enqueueVideo(it, fileId, inputId) }
                    } else {
                        if (metaData != null) {
                            ChatEventTracker.trackEventWithDetails(
                                "VIDEO_PROCESSING_STARTED",
                                ChatJsonUtils.toJson(metaData),
                                null,
                                null,
                            )
                            // A missing display name becomes an empty string, and that name is
                            // passed to createTempFile.
                            val fileName = metaData.displayName ?: ""
                            val outputFile = MediaUtils2.createTempFile(fileName)
                            if (outputFile != null) {
                                // The transcode is keyed by fileId, the same key cancelFileUpload
                                // passes to the transformer's cancel. The listener is built with
                                // this helper and both ids.
                                VideoCompressor.transcode(
                                    metaData,
                                    outputFile,
                                    fileId,
                                    VideoCompressionListener(
                                        this@ChatDynamicFormHelper,
                                        inputId,
                                        fileId,
                                    ),
                                )
                            } else {
                                // No temp output file could be made, so the video is marked failed
                                // without transcoding.
                                markUploadFailed(fileId, inputId)
                            }
                        } else {
                            // Metadata could not be built, so the video cannot be transcoded and
                            // is marked failed.
                            markUploadFailed(fileId, inputId)
                        }
                    }
                } else {
                    // Other types read metadata from the content resolver; a thrown read is
                    // tracked and leaves metadata null, so the file is not queued and is marked
                    // failed.
                    if (mediaFile.metadata == null) {
                        val application = ChatSdkInitializer.application
                        mediaFile.metadata =
                            try {
                                MediaUtils2
                                    .readMetaData(
                                        application.contentResolver,
                                        Uri.parse(mediaFile.uriString),
                                    )
                            } catch (e: Exception) {
                                ChatEventTracker.logException(e, true)
                                markUploadFailed(mediaFile.fileId, inputId)
                                null
                            }?.run {
                                ChatCoreMediaMetadata(
                                    size,
                                    imagePath,
                                    outputImagePath,
                                    createdAt,
                                    modifiedAt,
                                    latitude,
                                    longitude,
                                    height,
                                    width,
                                    displayName,
                                    duration,
                                    source,
                                )
                            }
                    }
                    // Queued only with both a name and a source path; the detected MIME type is
                    // sent as it is.
                    if (mediaFile.metadata?.displayName != null &&
                        mediaFile.metadata?.imagePath != null
                    ) {
                        synchronized(this@ChatDynamicFormHelper) {
                        uploadQueue.add(
                            FileUploadData(
                                inputId,
                                mediaFile.fileId,
                                mediaFile.metadata?.imagePath!!,
                                mimeType,
                                MediaUtils2.createTempFileName(
                                    mediaFile.metadata?.displayName!!,
                                ),
                            ),
                        )
                        if (!isProcessing) {
                            processNextUpload()
                        }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the same monitor as processNextUpload, so a listener thread can call it while
     * uploadFiles runs.
     */
    @Synchronized
    fun enqueueVideo(
        input: ChatCoreMediaMetadata,
        fileId: String,
        inputId: String,
    ) {
        val name = input.displayName
        val path = input.imagePath
        // Without a name or a path nothing is queued and the file's status is left unchanged.
        if (name != null && path != null) {
            val tempName = MediaUtils2.createTempFileName(name)
            uploadQueue.add(
                FileUploadData(
                    inputId,
                    fileId,
                    path,
                    "video/mp4",
                    tempName,
                ),
            )
            if (!isProcessing) {
                processNextUpload()
            }
        }
    }

    /**
     * Reuses the stored entry and its metadata without resetting its status; an unknown field or
     * file id does nothing.
     */
    fun retryFileUpload(
        inputId: String,
        fileId: String,
    ) {
        findFileField(inputId)?.uploadedItems?.find { it.fileId == fileId }?.let { mediaFile ->
            uploadFiles(inputId, listOf(mediaFile))
        }
    }

    /**
     * The text is stored even when it is longer than maxTextLength; it only marks the field
     * selected. Example: with a limit of 10, an 11-character text sets isSelected. A non-text
     * field stores nothing, but its id is still published.
     */
    fun updateTextField(
        inputId: String,
        content: String,
    ) {
        val inputField = findFormItem(inputId)
        val textData = inputField?.content as? ChatInputTextData
        textData?.currentText = content
        textData?.maxTextLength?.let {
            if (content.length > it) {
                inputField?.isSelected = true
            }
        }
        inputIdLiveData.value = inputId
    }

    /**
     * The id is published even when no field matches it.
     */
    fun notifyFormChanged(inputId: String) {
        findFormItem(inputId)?.isSelected = true
        inputIdLiveData.value = inputId
    }

    /**
     * Collects FAILED and PROCESSING_FAILED files per field and starts one uploadFiles coroutine
     * per field. A field whose list holds no failures still starts a coroutine with nothing to do.
     * Fields without an id or without attachment content are skipped.
     */
    fun retryAllFailedUploads() {
        val mediaList = repo.mediaList ?: return
        mediaList.forEach { category ->
            category.inputFields?.forEach { inputField ->
                val data = inputField.content as? ChatInputAttachmentData ?: return@forEach
                data.uploadedItems
                    ?.filter { item ->
                        item.status == FileUploadStatus.FAILED ||
                            item.status == FileUploadStatus.PROCESSING_FAILED
                    }?.let { failedFiles ->
                        inputField.id?.let { inputId ->
                            uploadFiles(inputId, failedFiles)
                        }
                    }
            }
        }
    }
}
