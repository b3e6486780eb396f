/*
 * Uploads dynamic-form media files on the IO dispatcher and reports each file's state through
 * uploadLiveData as pairs of form input id and ChatMediaFile. startUpload first posts UPLOADING,
 * then runs the upload through MediaUploadHelperImpl and posts COMPLETED with the returned media
 * or FAILED. Failures reach FAILED by three routes: no result, an Exception caught inside the
 * coroutine, or anything else that reaches UploadExceptionHandler, which also reports the error.
 * Every state change goes through updateUploadLiveData on the main dispatcher, so observers
 * receive it on the main thread.
 */
package com.zomato.chatsdk.repositories.shared

import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.response.ChatMediaFile
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadStatus
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService
import com.zomato.chatsdk.repositories.ChatSDKBaseRepo
import com.zomato.chatsdk.repositories.data.FileUploadData
import com.zomato.ui.atomiclib.utils.getOrNull
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatDynamicFormMediaUploadHelperImpl(
    private val chatCoreApiService: TicketCoreApiService,
    private val normalClientService: TicketCoreApiService
) : ChatSDKBaseRepo(),
    ChatDynamicFormMediaUploadHelper {

    override var mediaList: List<TicketFormData>? = null
    /**
     * MediaUploadHelperImpl gets both injected services, while the generic API repo below gets
     * only chatCoreApiService.
     */
    private val mediaUploader = MediaUploadHelperImpl(chatCoreApiService, normalClientService)
    private val genericApiRepo = GenericApiRepoImpl(chatCoreApiService)

    // Sends the form's dynamic requests (the name the form view model's request step reads)
    val requestDataSource: GenericApiRepoImpl get() = genericApiRepo
    /**
     * Each value pairs a form input id with that input's file state, so one upload emits UPLOADING
     * and then either COMPLETED or FAILED for the same input id.
     */
    override val uploadLiveData: MutableLiveData<Pair<String, ChatMediaFile?>> = MutableLiveData()

    /**
     * Overwritten by every startUpload call, so it refers only to the latest upload; earlier
     * uploads keep running in scope.
     */
    override var uploadJob: Job? = null

    override fun startUpload(fileUploadData: FileUploadData) {

        updateUploadLiveData(
            fileUploadData.inputId,
            ChatMediaFile(
                fileId = fileUploadData.fileId,
                status = FileUploadStatus.UPLOADING,
                uriString = fileUploadData.uriString
            )
        )
        // The handler receives whatever escapes the try block below, such as Throwables that are
        // not Exceptions or errors while building the MediaFile.
        uploadJob = scope.launch(Dispatchers.IO + UploadExceptionHandler(fileUploadData)) {
            val mediaFile = MediaFile(fileUploadData.key, fileUploadData.mimeType).apply {
                fileUrl = fileUploadData.uriString
            }
            try {
                // Uses this coroutine's own job as the parent for the upload, so it never depends
                // on when uploadJob is assigned.
                val medias = coroutineContext[Job]?.let {
                    mediaUploader.uploadMediaFile(
                        it, this,
                        arrayListOf(mediaFile)
                    )
                }
                // Only a first returned media marks the file COMPLETED and is attached as
                // mediaSource; any other outcome posts FAILED with the same fileId and uri.
                getOrNull(0, medias)?.let { media ->
                    updateUploadLiveData(
                        fileUploadData.inputId,
                        ChatMediaFile(
                            fileId = fileUploadData.fileId,
                            status = FileUploadStatus.COMPLETED,
                            uriString = fileUploadData.uriString,
                            mediaSource = media
                        )
                    )
                } ?: updateUploadLiveData(
                    fileUploadData.inputId,
                    ChatMediaFile(
                        fileId = fileUploadData.fileId,
                        status = FileUploadStatus.FAILED,
                        uriString = fileUploadData.uriString
                    )
                )
            } catch (e: Exception) {
                // Exceptions from the upload are turned into FAILED here, so they never reach
                // UploadExceptionHandler and are not reported by it.
                updateUploadLiveData(
                    fileUploadData.inputId,
                    ChatMediaFile(
                        fileId = fileUploadData.fileId,
                        status = FileUploadStatus.FAILED,
                        uriString = fileUploadData.uriString
                    )
                )
            }
        }

    }

    fun updateUploadLiveData(inputID: String, file: ChatMediaFile?) {
        // LiveData.setValue must run on the main thread, so each update is launched on
        // Dispatchers.Main instead of being set from the IO coroutine.
        scope.launch(Dispatchers.Main) {
            uploadLiveData.setValue(inputID to file)
        }
    }

    /**
     * Inner class so it can call updateUploadLiveData; it is bound to one FileUploadData so the
     * FAILED state goes to the right input and file.
     */
    private inner class UploadExceptionHandler(
        private val fileUploadData: FileUploadData
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        @Throws(ChatSdkInitializationException::class)
        override fun handleException(context: CoroutineContext, exception: Throwable) {

            updateUploadLiveData(
                fileUploadData.inputId,
                ChatMediaFile(
                    fileId = fileUploadData.fileId,
                    status = FileUploadStatus.FAILED,
                    uriString = fileUploadData.uriString
                )
            )
            // After FAILED is posted, the exception is passed on together with the flow name
            // ticket_media_upload_flow.
            l0.reportChatError(exception, name = "ticket_media_upload_flow")
        }
    }
}
