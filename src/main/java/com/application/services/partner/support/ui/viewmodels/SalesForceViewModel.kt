package com.application.services.partner.support.ui.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.AttachmentList
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest
import com.application.services.partner.support.model.requests.ScheduleAppointmentRequest
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.requests.UpdateSFTicketRequest
import com.application.services.partner.support.model.responses.ReopenTicketConfig
import com.application.services.partner.support.model.responses.SupportFeedbackResponse
import com.application.services.partner.support.model.responses.SupportWidget
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.FileSizeQuery
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the state for raising and updating tickets and for picking an attachment; fileNameResolver
 * may be null, and then the picked file's name is null.
 */
open class SalesForceViewModel(val supportRepository: SupportRepository,
                          val fileNameResolver: FileHelper? = null,
                          val fileUploadHelper: FileUploadHelper): BaseViewModel() {
    var selectedUri : Uri? = null

    companion object

    fun createDefaultFileChooserIntent(): Intent {
        return createFileChooserIntent(null)
    }

    fun createFileChooserIntent(mimeTypes: Array<String>?): Intent {
        val AllTypes = arrayOf(
            "image/*",
            "application/pdf",
            "video/*",
            *FileHelper.EXTRA_MIME_TYPES,
            *FileHelper.OTHER_MIME_TYPES
        )
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        // A null mimeTypes falls back to the full list of images, PDFs, videos and the FileHelper
        // types.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes ?: AllTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return intent
    }

    val submitResult = SingleLiveEvent<Resource<Any>>()
    val feedbackResult = SingleLiveEvent<Resource<Any>>()
    val widget = MutableLiveData<SupportWidget>()
    val widgetLiveData = widget
    val supportDetails = MutableLiveData<ReopenTicketConfig>()
    val supportDetailsLiveData = supportDetails
    val listItems = MutableLiveData<List<ListItem>>(emptyList())
    val listItemsLiveData = listItems
    val ticketResult = SingleLiveEvent<Resource<Any>>()
    val selectedFileName = MutableLiveData<String?>()
    val selectedFileNameLiveData = selectedFileName
    var maxFileSizeMb = 5
    val curatorLazy = lazy {CommonSupportCurator()}
    val status = MutableLiveData<Resource<SupportFeedbackResponse>>()
    val statusLiveData = status
    val tracking = MutableLiveData<Resource<SupportFeedbackResponse>>()
    val trackingLiveData = tracking

    /**
     * A cancelled picker gives no data URI, so nothing is launched and the current selection
     * stays.
     */
    val activityResultCallback = ActivityResultCallback<ActivityResult> { activityResult ->
        activityResult.data?.data?.let { uri ->
            viewModelScope.launch {
                activityResultCoroutine(uri)
            }
        }
    }

    /**
     * uri and fileUrl default to the current selection, so a caller who passes neither sends the
     * picked file.
     */
    fun uploadFile(ticketType: String? = null, comments: String? = null,
                   creditRelatedto: String? = null,
                   subCategory: String? = null,
                   uri: Uri? = selectedUri,
                   fileUrl: String? = selectedFileName.value,
                   latitude: String? = null,
                   details: String?,
                   longitude: Boolean? = null,
                   imageUri: String? = null,
                   videoUri: String? = null) {
        // Loading is set before the coroutine starts, so observers see it before any result.
        submitResult.value = Resource.loading()

        viewModelScopeRaiseTicketCoroutine(imageUri, uri, ticketType, creditRelatedto,
            comments, subCategory, fileUrl, latitude, details, longitude, videoUri)
    }

    /**
     * Raises a ticket from a support form: issue, subject, sub-issue and the typed description, for
     * an order when one is given, with the picked attachment (uploadedPath when the screen has
     * already uploaded it, else selectedUri, uploaded first) and its name. The ticket request has no
     * field for the support option, so optionId is not sent.
     */
    fun uploadFile(
        issue: String?,
        subject: String?,
        subIssue: String?,
        ticketDesc: String?,
        orderId: String? = null,
        optionId: String? = null,
        uploadedPath: String? = null
    ) {
        submitResult.value = Resource.loading()
        viewModelScope.launch {
            raiseTicket(
                ticketType = issue, comments = null, creditRelatedTo = null, subCategory = subIssue,
                subject = subject, description = ticketDesc, attachmentUrl = uploadedPath ?: selectedUri?.let { uploadPickedFile(it) }, imageUrl = null,
                videoUrl = null, fileName = selectedFileName.value, orderId = orderId
            )
        }
    }

    /**
     * Raises a ticket for a support action (actionName is the issue) with its subject and
     * description. The attachment is the file at attachmentUri, uploaded first and sent with its
     * name (attachmentPath is only the screen's local copy of it, which the server cannot read). The
     * ticket request has no fields for optionId or isOneSupport, so they are not sent.
     */
    fun uploadFile(
        actionName: String?,
        subject: String?,
        description: String?,
        attachmentUri: Uri?,
        attachmentPath: String?,
        optionId: String?,
        isOneSupport: Boolean?,
    ) {
        submitResult.value = Resource.loading()
        viewModelScope.launch {
            val path = attachmentUri?.let { uploadPickedFile(it) }
            raiseTicket(
                ticketType = actionName, comments = null, creditRelatedTo = null, subCategory = null,
                subject = subject, description = description, attachmentUrl = path, imageUrl = null,
                videoUrl = null, fileName = attachmentUri?.let { fileNameResolver?.getFileName(it) }
            )
        }
    }

    internal suspend fun raiseTicket(ticketType: String?, comments: String?, creditRelatedTo: String?,
                                     subCategory: String?, subject: String?, description: String?,
                                     attachmentUrl: String?, imageUrl: String?, videoUrl: String?,
                                     fileName: String?, orderId: String? = null) {
        // The request has no field for creditRelatedTo; comments stand in for a missing description.
        val request = CreateSalesForceTicketRequest(
            issueSubject = subject,
            issueDescription = description ?: comments,
            issue = ticketType,
            subIssue = subCategory,
            attachmentPath = attachmentUrl,
            attachmentList = listOfNotNull(
                imageUrl?.let { AttachmentList(it, "image") },
                videoUrl?.let { AttachmentList(it, "video") }
            ),
            attachmentName = fileName,
            orderId = orderId
        )
        supportRepository.raiseSFTicket(request).apply {
            if (isSuccess) {
                submitResult.value = Resource.success(getOrThrow())
            }
            // exceptionOrNull is null on success, so only one of the two values is set.
            exceptionOrNull()?.let {
                submitResult.value = Resource.error(message = it.message)
            }
        }
    }

    /**
     * On success the ticket result reports success (the reply was taken), then stays loading and
     * sendFeedback is called with a null comment; any later state comes from that call.
     */
    internal suspend fun updateTicket(request: UpdateSFTicketRequest?) {
        supportRepository.updateTicketDetail(request ?: return, null).apply {
            if (isSuccess) {
                ticketResult.value = Resource.success(null)
                ticketResult.value = Resource.loading()
                sendFeedback(null, request?.ticketId, null)
            }
            exceptionOrNull()?.let {
                ticketResult.value = Resource.error(message = it.message)
            }
        }
    }

    /**
     * Clears the URI and the shown name together so they never point to different files.
     */
    fun clearSelectedFile() {
        selectedUri = null
        selectedFileName.value = null
    }

    fun submitSelectedFile(imageUri: String?, videoUrl: String?) {
        // The selection is read here, before the coroutine starts, so a later clear does not
        // change what is sent.
        val uri = selectedUri
        val fileUrl = selectedFileName.value
        ticketResult.value = Resource.loading()
        viewModelScopeSalesForceUpdateTicketCoroutine(imageUri = imageUri, uri = uri, videoUrl = videoUrl, fileUrl = fileUrl)
    }

    fun sendFeedback(isReopen: Boolean?, ticketId: String?, comment: String?) {
        feedbackResult.value = Resource.loading()
        viewModelScopeSalesForceTicketDetailsCoroutine(ticketId, isReopen, comment)

    }

    /**
     * Posts a support option's feedback: the option (its text and id), the button's feedback type,
     * the typed description and the picked item ids; status reports loading, then the response or
     * the error message. The request has no field for the source screen, so it is not sent.
     */
    fun postSupportFeedback(
        orderId: String?,
        source: String?,
        feedbackType: String?,
        userOption: String?,
        description: String?,
        optionId: String?,
        pNs: List<String>?,
    ) {
        status.value = Resource.loading()
        val request = SupportFeedbackRequest(
            orderId = orderId,
            supportOption = feedbackType,
            feedback = userOption,
            description = description,
            categoryId = optionId,
            selectedOptionIds = pNs,
        )
        viewModelScope.launch {
            supportRepository.postSupportFeedback(request)
                .onSuccess { status.value = Resource.success(it) }
                .onFailure { status.value = Resource.error(it.message) }
        }
    }

    /**
     * Books the picked appointment: the day (sent as yyyy-MM-dd), the slot id and the contact user;
     * tracking reports loading, then the response or the error message. A slot id that is not a
     * number is sent as null.
     */
    fun scheduleAppointment(date: Date?, id: String?, user: ScheduleAppointmentUser?) {
        tracking.value = Resource.loading()
        val request = ScheduleAppointmentRequest(
            date = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) },
            slotId = id?.toIntOrNull(),
            user = user,
        )
        viewModelScope.launch {
            supportRepository.scheduleAppointment(request)
                .onSuccess { tracking.value = Resource.success(it) }
                .onFailure { tracking.value = Resource.error(it.message) }
        }
    }

    /**
     * The name is read before the size query runs on the IO dispatcher, and the check goes back to
     * Main because it sets LiveData values.
     */
    private suspend fun activityResultCoroutine(result: Uri) {
        val fileName = fileNameResolver?.getFileName(result)
        withContext(Dispatchers.IO) {
            FileSizeQuery(result).execute()
        }.let {
            // The size is divided by 1E6, in decimal megabytes; for example 5,200,000 bytes gives
            // 5.2 and goes over the default limit of 5.
            val fileSizeInMb:Double = it.toDouble() / 1E6
            withContext(Dispatchers.Main) {
                fileSizeCheck(fileSizeInMb, result, fileName)
            }
        }
    }

    private fun fileSizeCheck(
        fileSizeInMb: Double,
        result: Uri,
        fileName: String?
    ) {
        // A file of exactly maxFileSizeMb is accepted; a larger one leaves the earlier selection
        // unchanged and only shows a message.
        if (fileSizeInMb <= maxFileSizeMb) {
            selectedUri = result
            selectedFileName.value = fileName
        } else {
            val mb = maxFileSizeMb
            snackbarMessageEvents.value = AppContextHolder.mContext
                .resources.getString(R.string.file_size_limit, mb)
        }
    }
}
